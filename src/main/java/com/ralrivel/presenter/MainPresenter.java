/*
 * Binds an IViewMain view to BasePresenter and adds no requests or state.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.iview.IViewMain;

public class MainPresenter extends BasePresenter<IViewMain> {
    public MainPresenter(IViewMain iViewMain) {
        super(iViewMain);
    }

}
