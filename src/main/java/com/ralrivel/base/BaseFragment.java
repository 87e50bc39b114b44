package com.ralrivel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreateView only inflates (loadViewLayout); bindViews, processLogic and setListener run from
 * onViewCreated, so a subclass that inflates in its own onCreateView still gets them. lazyLoad
 * runs once per created view, on the first onResume after it.
 */
public abstract class BaseFragment extends Fragment {
    /** The host Activity. */
    protected Activity mContext;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return loadViewLayout(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoaded = false;
        bindViews(view);
        processLogic();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment that registered for events and did not unregister stops receiving them here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    /** Called once the views are bound and the fragment is showing. */
    protected void lazyLoad() {
    }

    protected void showCenterToast(String msg) {
        ToastUtil.getInstance().showCenterToast(msg);
    }
}
