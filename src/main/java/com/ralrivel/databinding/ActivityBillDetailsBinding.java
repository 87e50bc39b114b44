package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

/**
 * Holds typed references to the date, the total and the order list of activity_bill_details,
 * and the included title.
 */
public abstract class ActivityBillDetailsBinding extends ViewDataBinding {

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final RecyclerView rvBilldetails;

    @NonNull
    public final TextView tvAllMoney;

    @NonNull
    public final TextView tvDatatime;

    protected ActivityBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleYellowBinding layoutTitle, RecyclerView rvBilldetails, TextView tvAllMoney
        , TextView tvDatatime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.rvBilldetails = rvBilldetails;
        this.tvAllMoney = tvAllMoney;
        this.tvDatatime = tvDatatime;
    }

    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBillDetailsBinding>inflateInternal(inflater, R.layout.activity_bill_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBillDetailsBinding>inflateInternal(inflater, R.layout.activity_bill_details, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_bill_details layout.
     */
    public static ActivityBillDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityBillDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityBillDetailsBinding)bind(component, view, R.layout.activity_bill_details);
    }
}
