package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Holds typed references to the views of activity_base_web: the included white title, the
 * floating back button and the container that receives the WebViewFragment.
 */
public abstract class ActivityBaseWebBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBaseBack;

    /**
     * This is the binding of the included base_webview_title_white layout, not a View. Its
     * root is reached through getRoot().
     */
    @NonNull
    public final BaseWebviewTitleWhiteBinding layoutTitle;

    @NonNull
    public final FrameLayout mFrameLayout;

    protected ActivityBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBaseBack, BaseWebviewTitleWhiteBinding layoutTitle, FrameLayout mFrameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBaseBack = ivBaseBack;
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.mFrameLayout = mFrameLayout;
    }

    @NonNull
    public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseWebBinding>inflateInternal(inflater, R.layout.activity_base_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseWebBinding>inflateInternal(inflater, R.layout.activity_base_web, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_base_web layout.
     */
    public static ActivityBaseWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityBaseWebBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityBaseWebBinding)bind(component, view, R.layout.activity_base_web);
    }
}
