/*
 * Declares no callbacks of its own; it only extends BaseMvpView.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;

public interface IViewMain extends BaseMvpView {
}
