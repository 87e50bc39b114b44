/*
 * Holds typed references to the views of the activity_finance layout: three ImageViews, three
 * RelativeLayouts, a RecyclerView and eight TextViews. Every field is a plain view, so the
 * protected constructor only assigns fields and registers no contained binding. The static inflate
 * and bind factories all end in inflateInternal or bind with R.layout.activity_finance. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

/**
 * Built only through the static factories, which return a concrete subclass for this layout; the
 * root view has no field here.
 */
public abstract class ActivityFinanceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAnnouncementBack;

    @NonNull
    public final ImageView ivFinanceMoney;

    @NonNull
    public final ImageView ivShopfinance;

    @NonNull
    public final RelativeLayout rllBanlce;

    @NonNull
    public final RelativeLayout rllHistory;

    @NonNull
    public final RelativeLayout rllInput;

    /**
     * Only the view is held; no adapter or layout manager is set by this binding, so the caller
     * must attach them.
     */
    @NonNull
    public final RecyclerView rvFianceList;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceDouble;

    @NonNull
    public final TextView tvCashWithdrawal;

    @NonNull
    public final TextView tvClickWhole;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvExplainTime;

    @NonNull
    public final TextView tvFinaceMoney;

    @NonNull
    public final TextView tvShopfinance;

    /**
     * _localFieldCount is passed through unchanged. The arguments must keep this order because the
     * subclass casts array slots by position, and same-typed views such as the eight TextViews
     * would otherwise be swapped silently.
     */
    protected ActivityFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAnnouncementBack, ImageView ivFinanceMoney, ImageView ivShopfinance
        , RelativeLayout rllBanlce, RelativeLayout rllHistory, RelativeLayout rllInput
        , RecyclerView rvFianceList, TextView tvBalance, TextView tvBalanceDouble
        , TextView tvCashWithdrawal, TextView tvClickWhole, TextView tvExplain, TextView tvExplainTime
        , TextView tvFinaceMoney, TextView tvShopfinance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnnouncementBack = ivAnnouncementBack;
        this.ivFinanceMoney = ivFinanceMoney;
        this.ivShopfinance = ivShopfinance;
        this.rllBanlce = rllBanlce;
        this.rllHistory = rllHistory;
        this.rllInput = rllInput;
        this.rvFianceList = rvFianceList;
        this.tvBalance = tvBalance;
        this.tvBalanceDouble = tvBalanceDouble;
        this.tvCashWithdrawal = tvCashWithdrawal;
        this.tvClickWhole = tvClickWhole;
        this.tvExplain = tvExplain;
        this.tvExplainTime = tvExplainTime;
        this.tvFinaceMoney = tvFinaceMoney;
        this.tvShopfinance = tvShopfinance;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the tree stays detached.
     */
    @NonNull
    public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_finance and returns the binding built for it.
        return ViewDataBinding.<ActivityFinanceBinding>inflateInternal(inflater, R.layout.activity_finance, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is inflated detached and without container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityFinanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFinanceBinding>inflateInternal(inflater, R.layout.activity_finance, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_finance.
     */
    public static ActivityFinanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityFinanceBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the base bind result down; a view from another layout would not yield this type.
        return (ActivityFinanceBinding)bind(component, view, R.layout.activity_finance);
    }
}
