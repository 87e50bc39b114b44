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
 * Holds typed references to the views of activity_commodity: the counts, the category list,
 * the goods of the chosen category, the empty state and the included title.
 */
public abstract class ActivityCommodityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivShopfinance;

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final RecyclerView listOfCommodities;

    @NonNull
    public final RecyclerView rvClassification;

    @NonNull
    public final TextView tvClassifiedManager;

    @NonNull
    public final TextView tvCommodtyMessage;

    @NonNull
    public final TextView tvCommodtyTitle;

    @NonNull
    public final TextView tvGoodsnum;

    @NonNull
    public final TextView tvShopfinance;

    protected ActivityCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivShopfinance, CommonTitleYellowBinding layoutTitle
        , RecyclerView listOfCommodities, RecyclerView rvClassification
        , TextView tvClassifiedManager, TextView tvCommodtyMessage, TextView tvCommodtyTitle
        , TextView tvGoodsnum, TextView tvShopfinance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShopfinance = ivShopfinance;
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.listOfCommodities = listOfCommodities;
        this.rvClassification = rvClassification;
        this.tvClassifiedManager = tvClassifiedManager;
        this.tvCommodtyMessage = tvCommodtyMessage;
        this.tvCommodtyTitle = tvCommodtyTitle;
        this.tvGoodsnum = tvGoodsnum;
        this.tvShopfinance = tvShopfinance;
    }

    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommodityBinding>inflateInternal(inflater, R.layout.activity_commodity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCommodityBinding>inflateInternal(inflater, R.layout.activity_commodity, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_commodity layout.
     */
    public static ActivityCommodityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityCommodityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityCommodityBinding)bind(component, view, R.layout.activity_commodity);
    }
}
