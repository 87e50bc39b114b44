/*
 * Exposes the order details screen's views as typed final fields. These cover the order's text
 * lines, the goods and operation lists, a row of buttons, five action texts and the included
 * title. The protected constructor takes all sixteen in alphabetical field order and stores each
 * once, and a generated subclass supplies them from the inflated tree. Static inflate overloads
 * create the views from activity_order_details, and bind attaches to a view already inflated from
 * it.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

/**
 * Holds typed references to the views of activity_order_details: the order texts, the goods and
 * operation lists, the action buttons and the included title.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {

    /**
     * Holds a binding object, not a view. The title's root view comes from its getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final LinearLayout llOrderButtons;

    /**
     * The goods list and the operation list below both arrive as plain RecyclerViews. Setting an
     * adapter and a layout manager is left to the caller.
     */
    @NonNull
    public final RecyclerView rvOrderGoods;

    @NonNull
    public final RecyclerView rvOrderOperation;

    @NonNull
    public final TextView tvOrderAddress;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvOrderComplete;

    @NonNull
    public final TextView tvOrderDelivery;

    @NonNull
    public final TextView tvOrderName;

    @NonNull
    public final TextView tvOrderPaymoney;

    @NonNull
    public final TextView tvOrderPhone;

    @NonNull
    public final TextView tvOrderReceipt;

    @NonNull
    public final TextView tvOrderRefund;

    @NonNull
    public final TextView tvOrderRefuse;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvOrderTime;

    /**
     * The subclass casts must line up with these parameters one for one. Eleven of them are
     * TextViews, so a swapped pair would still compile but would bind the wrong views, for example
     * tvOrderRefund and tvOrderRefuse.
     */
    protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleYellowBinding layoutTitle, LinearLayout llOrderButtons, RecyclerView rvOrderGoods
        , RecyclerView rvOrderOperation, TextView tvOrderAddress, TextView tvOrderCode
        , TextView tvOrderComplete, TextView tvOrderDelivery, TextView tvOrderName
        , TextView tvOrderPaymoney, TextView tvOrderPhone, TextView tvOrderReceipt
        , TextView tvOrderRefund, TextView tvOrderRefuse, TextView tvOrderState, TextView tvOrderTime) {
        // _localFieldCount sizes the table of fields the subclass observes for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        // Registered right after assignment, so the title's rebind requests go through this
        // binding.
        setContainedBinding(this.layoutTitle);
        this.llOrderButtons = llOrderButtons;
        this.rvOrderGoods = rvOrderGoods;
        this.rvOrderOperation = rvOrderOperation;
        this.tvOrderAddress = tvOrderAddress;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderComplete = tvOrderComplete;
        this.tvOrderDelivery = tvOrderDelivery;
        this.tvOrderName = tvOrderName;
        this.tvOrderPaymoney = tvOrderPaymoney;
        this.tvOrderPhone = tvOrderPhone;
        this.tvOrderReceipt = tvOrderReceipt;
        this.tvOrderRefund = tvOrderRefund;
        this.tvOrderRefuse = tvOrderRefuse;
        this.tvOrderState = tvOrderState;
        this.tvOrderTime = tvOrderTime;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root may be null, and when attachToRoot is true the result
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Matches the four-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_order_details layout.
     */
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        // Pairs the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityOrderDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding type.
        return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
    }
}
