package com.ralrivel.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen with a presenter. The presenter exists once super.onCreate returns, before the
 * subclass sets its content view.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseMvpView {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
    }

    protected abstract P bindPresenter();

    @Override
    public Activity getSelfActivity() {
        return this;
    }
}
