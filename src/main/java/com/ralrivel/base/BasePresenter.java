package com.ralrivel.base;

/**
 * Holds the view the presenter reports to. The view is never cleared, so a response that arrives
 * after the screen is gone still finds a (finished) view instead of null.
 */
public class BasePresenter<V extends BaseMvpView> {
    protected V mvpView;

    public BasePresenter(V view) {
        this.mvpView = view;
    }
}
