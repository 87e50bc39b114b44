/*
 * Declares the typed binding for activity_splash. A generated subclass maps the inflated tree and
 * passes the one text view to the protected constructor. The static inflate and bind overloads
 * create a new tree and binding, or recover a binding for a view that is already inflated.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Holds the app name text of activity_splash. This layout includes no other layout.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from slot 1 of the subclass's mapping.
     */
    @NonNull
    public final TextView tvSplashName;

    /**
     * _localFieldCount sizes the set of observed fields in the base class. The splash subclass
     * passes 0.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSplashName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSplashName = tvSplashName;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component that DataBindingUtil holds, and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_splash and builds the binding through the generated mapper.
        // With attachToRoot false, the view is returned without being added to root.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, so no layout params from a parent are
        // applied.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_splash layout.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        // Uses the default component and returns the binding for an activity_splash view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding already stored on the view, or creates one, for the activity_splash
        // layout id.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
