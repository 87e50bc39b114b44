package com.ralrivel.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter, created in onCreate so that it exists before bindViews.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P mvpPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    protected abstract P createPresenter();
}
