/*
 * Gives typed access to the views of the activity_cash_withdrawal layout. Each inflate overload
 * ends in inflateInternal with that layout id, and each bind overload looks up the binding for an
 * already inflated root. The overloads without a component pass DataBindingUtil's default
 * component, so all paths build the same kind of binding. ActivityCashWithdrawalBindingImpl finds
 * the views by id and hands them to the constructor, which sets every field once.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds typed references to the views of activity_cash_withdrawal. This layout draws its own
 * title row and includes no other layout, so there is no contained binding to manage.
 */
public abstract class ActivityCashWithdrawalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAnnouncementBack;

    @NonNull
    public final ImageView ivCollCancle;

    @NonNull
    public final RelativeLayout rllInput;

    @NonNull
    public final RecyclerView rvRecordList;

    @NonNull
    public final TextView tvBalanceDouble;

    @NonNull
    public final TextView tvExcess;

    @NonNull
    public final TextView tvFinaceMoney;

    /**
     * Typed as EditText despite its tv prefix, so this one takes input, unlike the TextView
     * fields.
     */
    @NonNull
    public final EditText tvMoneyDouble;

    protected ActivityCashWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAnnouncementBack, ImageView ivCollCancle, RelativeLayout rllInput
        , RecyclerView rvRecordList, TextView tvBalanceDouble, TextView tvExcess
        , TextView tvFinaceMoney, EditText tvMoneyDouble) {
        // ActivityCashWithdrawalBindingImpl passes 0 here, as this layout has no observed fields
        // to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnnouncementBack = ivAnnouncementBack;
        this.ivCollCancle = ivCollCancle;
        this.rllInput = rllInput;
        this.rvRecordList = rvRecordList;
        this.tvBalanceDouble = tvBalanceDouble;
        this.tvExcess = tvExcess;
        this.tvFinaceMoney = tvFinaceMoney;
        this.tvMoneyDouble = tvMoneyDouble;
    }

    @NonNull
    public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Filling in the default component here keeps this shortcut identical to the deprecated
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters for the layout's top view.
        return ViewDataBinding.<ActivityCashWithdrawalBinding>inflateInternal(inflater, R.layout.activity_cash_withdrawal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the top view's layout attributes are not resolved against one
        // until the caller attaches it.
        return ViewDataBinding.<ActivityCashWithdrawalBinding>inflateInternal(inflater, R.layout.activity_cash_withdrawal, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_cash_withdrawal layout.
     */
    public static ActivityCashWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityCashWithdrawalBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds because the lookup is keyed by this layout's id.
        return (ActivityCashWithdrawalBinding)bind(component, view, R.layout.activity_cash_withdrawal);
    }
}
