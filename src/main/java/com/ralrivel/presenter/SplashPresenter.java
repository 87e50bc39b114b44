/*
 * Binds an IViewSplash view to BasePresenter and adds no requests or state of its own.
 */
package com.ralrivel.presenter;

import com.ralrivel.base.BasePresenter;
import com.ralrivel.iview.IViewSplash;

/*
* 闪屏类
* */
public class SplashPresenter extends BasePresenter<IViewSplash> {
    public SplashPresenter(IViewSplash view) {
        super(view);
    }
}
