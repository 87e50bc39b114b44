/*
 * A single view callback reporting only whether a password update succeeded.
 */
package com.ralrivel.iview;

import com.ralrivel.base.BaseMvpView;

public interface IViewEditPassword extends BaseMvpView {
    void finishUpdatePasswordData(Boolean success);
}
