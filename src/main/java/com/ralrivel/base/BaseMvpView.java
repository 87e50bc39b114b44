package com.ralrivel.base;

import android.app.Activity;

/**
 * The one method every MVP view offers its presenter: the Activity it lives in.
 */
public interface BaseMvpView {
    Activity getSelfActivity();
}
