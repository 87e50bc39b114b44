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

/**
 * Holds typed references to the month picker, the month's total, the bill list and its
 * empty state of activity_all_bills, and the included title.
 */
public abstract class ActivityAllBillsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivShopfinance;

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final RecyclerView rvAllBillslist;

    @NonNull
    public final TextView tvAllMoney;

    /**
     * The month picker. Its view carries the id me_item_tv_right_text (not tv_datatime), so
     * tvDatatime.findViewById(R.id.me_item_tv_right_text) returns the view itself.
     */
    @NonNull
    public final TextView tvDatatime;

    @NonNull
    public final TextView tvShopfinance;

    protected ActivityAllBillsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivShopfinance, CommonTitleYellowBinding layoutTitle, RecyclerView rvAllBillslist
        , TextView tvAllMoney, TextView tvDatatime, TextView tvShopfinance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShopfinance = ivShopfinance;
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.rvAllBillslist = rvAllBillslist;
        this.tvAllMoney = tvAllMoney;
        this.tvDatatime = tvDatatime;
        this.tvShopfinance = tvShopfinance;
    }

    @NonNull
    public static ActivityAllBillsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityAllBillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllBillsBinding>inflateInternal(inflater, R.layout.activity_all_bills, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAllBillsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityAllBillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAllBillsBinding>inflateInternal(inflater, R.layout.activity_all_bills, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_all_bills layout.
     */
    public static ActivityAllBillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityAllBillsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityAllBillsBinding)bind(component, view, R.layout.activity_all_bills);
    }
}
