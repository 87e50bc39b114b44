/*
 * Provides typed access to four views of fragment_neworder: the app's own frame layout, a
 * RecyclerView, an ImageView and a TextView. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind, all fixed to
 * R.layout.fragment_neworder. Each returns a subclass that has found the views and passed them to
 * the protected constructor.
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
 * Holds typed references to fragment_neworder: the pull-to-refresh order list and its empty-state
 * picture and text.
 */
public abstract class FragmentNeworderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNull;

    @NonNull
    public final BetterPtrClassicFrameLayout rvMessageListFrame;

    /**
     * The binding only holds this reference and sets no adapter or other state on the view.
     */
    @NonNull
    public final RecyclerView rvOrderView;

    @NonNull
    public final TextView tvNull;

    /**
     * Parameters follow alphabetical field order, so a subclass must pass ivNull,
     * rvMessageListFrame, rvOrderView and tvNull in that sequence.
     */
    protected FragmentNeworderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNull, BetterPtrClassicFrameLayout rvMessageListFrame, RecyclerView rvOrderView
        , TextView tvNull) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNull = ivNull;
        this.rvMessageListFrame = rvMessageListFrame;
        this.rvOrderView = rvOrderView;
        this.tvNull = tvNull;
    }

    @NonNull
    public static FragmentNeworderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil. root supplies layout params,
        // and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentNeworderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNeworderBinding>inflateInternal(inflater, R.layout.fragment_neworder, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNeworderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentNeworderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root element's layout params are not applied.
        return ViewDataBinding.<FragmentNeworderBinding>inflateInternal(inflater, R.layout.fragment_neworder, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated fragment_neworder layout.
     */
    public static FragmentNeworderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentNeworderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // A binding already stored on the view is reused; otherwise a new one is created for
        // fragment_neworder.
        return (FragmentNeworderBinding)bind(component, view, R.layout.fragment_neworder);
    }
}
