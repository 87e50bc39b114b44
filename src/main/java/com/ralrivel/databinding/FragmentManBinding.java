/*
 * Exposes twenty-three typed view references from the fragment_man layout, plus static ways to
 * obtain them. Inflating goes through ViewDataBinding.inflateInternal with R.layout.fragment_man,
 * and binding an existing tree goes through ViewDataBinding.bind. Either way, the returned object
 * is a subclass that has already resolved every view and handed it to the protected constructor.
 * The fields are public and final, so screen code can read them directly.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;
import com.ralrivel.widght.BetterPtrClassicFrameLayout;

/**
 * Holds typed references to fragment_man: the pull-to-refresh store dashboard (banner, header,
 * figures, menu rows) and the open/pause overlay above it.
 */
public abstract class FragmentManBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rllDgress;

    @NonNull
    public final RelativeLayout rllMb;

    @NonNull
    public final RelativeLayout rllModel;

    @NonNull
    public final RelativeLayout rllNoWifi;

    /**
     * The field is declared with the app's own frame layout type. The view with id
     * rv_message_list_frame must therefore be that class or a subclass of it, or the cast in the
     * subclass constructor fails when the binding is built.
     */
    @NonNull
    public final BetterPtrClassicFrameLayout rvMessageListFrame;

    @NonNull
    public final TextView tvAppout;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvBingingNow;

    @NonNull
    public final TextView tvBingingRoom;

    @NonNull
    public final TextView tvBusiness;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvClickWifi;

    @NonNull
    public final TextView tvCommodity;

    @NonNull
    public final TextView tvDrivingschool;

    @NonNull
    public final TextView tvFinance;

    @NonNull
    public final TextView tvNumTurnoverToday;

    @NonNull
    public final TextView tvNumTurnoverYesterday;

    @NonNull
    public final TextView tvOrderQuantity;

    @NonNull
    public final TextView tvRefreshWifi;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvStatetype;

    @NonNull
    public final TextView tvSure;

    /**
     * Arguments arrive in alphabetical field order. With twenty TextViews of the same type, a
     * wrong position still compiles but could wire tvSure to the tv_back view. A new field must be
     * added to this list and to the subclass call together.
     */
    protected FragmentManBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar, RelativeLayout rllDgress, RelativeLayout rllMb
        , RelativeLayout rllModel, RelativeLayout rllNoWifi
        , BetterPtrClassicFrameLayout rvMessageListFrame, TextView tvAppout, TextView tvBack
        , TextView tvBingingNow, TextView tvBingingRoom, TextView tvBusiness, TextView tvCallPhone
        , TextView tvClickWifi, TextView tvCommodity, TextView tvDrivingschool, TextView tvFinance
        , TextView tvNumTurnoverToday, TextView tvNumTurnoverYesterday, TextView tvOrderQuantity
        , TextView tvRefreshWifi, TextView tvSettings, TextView tvStatetype, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.rllDgress = rllDgress;
        this.rllMb = rllMb;
        this.rllModel = rllModel;
        this.rllNoWifi = rllNoWifi;
        this.rvMessageListFrame = rvMessageListFrame;
        this.tvAppout = tvAppout;
        this.tvBack = tvBack;
        this.tvBingingNow = tvBingingNow;
        this.tvBingingRoom = tvBingingRoom;
        this.tvBusiness = tvBusiness;
        this.tvCallPhone = tvCallPhone;
        this.tvClickWifi = tvClickWifi;
        this.tvCommodity = tvCommodity;
        this.tvDrivingschool = tvDrivingschool;
        this.tvFinance = tvFinance;
        this.tvNumTurnoverToday = tvNumTurnoverToday;
        this.tvNumTurnoverYesterday = tvNumTurnoverYesterday;
        this.tvOrderQuantity = tvOrderQuantity;
        this.tvRefreshWifi = tvRefreshWifi;
        this.tvSettings = tvSettings;
        this.tvStatetype = tvStatetype;
        this.tvSure = tvSure;
    }

    @NonNull
    public static FragmentManBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params. When it is true, the new
        // tree is added to root and the binding is still returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentManBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentManBinding>inflateInternal(inflater, R.layout.fragment_man, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentManBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentManBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Without a parent, the root element's layout_width and layout_height are not applied.
        // This matters if the result is later added to a container.
        return ViewDataBinding.<FragmentManBinding>inflateInternal(inflater, R.layout.fragment_man, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated fragment_man layout.
     */
    public static FragmentManBinding bind(@NonNull View view) {
        // The default component is whatever was last stored with
        // DataBindingUtil.setDefaultComponent, or null if nothing was.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentManBinding bind(@NonNull View view,
        @Nullable Object component) {
        // If the view already carries a binding, that binding is returned instead of a second one
        // being built. The cast assumes that tag came from a fragment_man binding.
        return (FragmentManBinding)bind(component, view, R.layout.fragment_man);
    }
}
