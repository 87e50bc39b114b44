/*
 * Gives a fragment typed, final references to nine views of the fragment_home layout, plus static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_home, and every bind overload ends in ViewDataBinding.bind. Both paths return
 * an instance of a subclass, because this class is abstract. That subclass has already looked up
 * the views and passed them to the protected constructor. Callers inflate a new layout or bind one
 * that is already inflated; they never construct the binding themselves.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ralrivel.R;

/**
 * Holds typed references to fragment_home: the header (day, store name, new-order badge), the
 * no-network banner and the order tabs with their pager.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlRine;

    @NonNull
    public final RelativeLayout rllNoWifi;

    @NonNull
    public final TabLayout tablayout;

    @NonNull
    public final TextView tvClickWifi;

    @NonNull
    public final TextView tvDayTime;

    @NonNull
    public final TextView tvDetailsName;

    @NonNull
    public final TextView tvRefreshWifi;

    @NonNull
    public final TextView tvRine;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Parameters follow the field names in alphabetical order, not layout order, so a subclass
     * must pass each view in exactly this position. Swapping two TextViews would still compile and
     * would bind the wrong view. _localFieldCount is the number of observed fields the subclass
     * tracks.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlRine, RelativeLayout rllNoWifi, TabLayout tablayout, TextView tvClickWifi
        , TextView tvDayTime, TextView tvDetailsName, TextView tvRefreshWifi, TextView tvRine
        , ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRine = rlRine;
        this.rllNoWifi = rllNoWifi;
        this.tablayout = tablayout;
        this.tvClickWifi = tvClickWifi;
        this.tvDayTime = tvDayTime;
        this.tvDetailsName = tvDetailsName;
        this.tvRefreshWifi = tvRefreshWifi;
        this.tvRine = tvRine;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component held by DataBindingUtil as the default, which is null unless the app
        // has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false gives the inflated tree no parent, so layout params declared on
        // the root element of the XML are dropped.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated fragment_home layout.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
