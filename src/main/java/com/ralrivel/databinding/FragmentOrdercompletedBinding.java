/*
 * Declares the typed handle on the fragment_ordercompleted layout: four public view fields, which
 * the generated subclass fills from its slot array, plus static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default one. Use
 * inflate to create the view tree, and bind when the tree already exists.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;
import com.ralrivel.widght.BetterPtrClassicFrameLayout;

/**
 * Holds typed references to fragment_ordercompleted: the pull-to-refresh order list and its
 * empty-state picture and text.
 */
public abstract class FragmentOrdercompletedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNull;

    @NonNull
    public final BetterPtrClassicFrameLayout rvMessageListFrame;

    @NonNull
    public final RecyclerView rvOrderCompleted;

    @NonNull
    public final TextView tvNull;

    /**
     * _localFieldCount is the number of observed fields, which the subclass passes as 0. The views
     * arrive already cast, in the order the subclass reads slots 3, 1, 2 and 4.
     */
    protected FragmentOrdercompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNull, BetterPtrClassicFrameLayout rvMessageListFrame
        , RecyclerView rvOrderCompleted, TextView tvNull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNull = ivNull;
        this.rvMessageListFrame = rvMessageListFrame;
        this.rvOrderCompleted = rvOrderCompleted;
        this.tvNull = tvNull;
    }

    @NonNull
    public static FragmentOrdercompletedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentOrdercompletedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the new view is not added
        // to it.
        return ViewDataBinding.<FragmentOrdercompletedBinding>inflateInternal(inflater, R.layout.fragment_ordercompleted, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrdercompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentOrdercompletedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view comes back detached, and its root layout_ attributes have no
        // parent to apply to.
        return ViewDataBinding.<FragmentOrdercompletedBinding>inflateInternal(inflater, R.layout.fragment_ordercompleted, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated fragment_ordercompleted layout.
     */
    public static FragmentOrdercompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentOrdercompletedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up the binding for the view's tree under this layout id. The cast narrows the
        // general ViewDataBinding result.
        return (FragmentOrdercompletedBinding)bind(component, view, R.layout.fragment_ordercompleted);
    }
}
