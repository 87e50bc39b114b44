/*
 * Holds typed references to the views of the activity_create_commodity layout so a screen can
 * reach them without lookups. The static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind, called with R.layout.activity_create_commodity. The overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent() and pass it on. A concrete subclass
 * maps the inflated views into an array and hands them to the protected constructor. That
 * constructor stores them in the final fields and registers the included title binding with
 * setContainedBinding, and no field is reassigned afterwards.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

/**
 * Abstract, so instances come only from the static factories below, which return an instance built
 * for this layout; callers see only this type and its public view fields.
 */
public abstract class ActivityCreateCommodityBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCllorInput;

    @NonNull
    public final EditText etCommodityDetailsInput;

    @NonNull
    public final EditText etShoppName;

    @NonNull
    public final ImageView ivAddto;

    @NonNull
    public final ImageView ivSelectPictures;

    @NonNull
    public final RelativeLayout layoutAll;

    /**
     * This is the binding object of the included title layout, not a View; the title's own views
     * are reached through this object's fields.
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final LinearLayout llInputParameter;

    @NonNull
    public final LinearLayout llParameter;

    @NonNull
    public final RelativeLayout rllDgress;

    @NonNull
    public final RecyclerView rvClassCation;

    @NonNull
    public final RecyclerView rvParmeterSelect;

    @NonNull
    public final RecyclerView rvShopList;

    @NonNull
    public final TextView tvBusiness;

    @NonNull
    public final TextView tvCalssifiCation;

    @NonNull
    public final TextView tvCheckClassfied;

    @NonNull
    public final TextView tvCommodityDetails;

    @NonNull
    public final TextView tvCommodityName;

    @NonNull
    public final TextView tvParameterName;

    @NonNull
    public final TextView tvParameterPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSpecificationName;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    @NonNull
    public final View viewLine5;

    @NonNull
    public final View viewLine6;

    /**
     * _localFieldCount tells the base class how many observable fields this binding tracks. The
     * view arguments must arrive in exactly this order, because the subclass casts each array slot
     * to the type in that position. A mismatch throws ClassCastException, or silently wires the
     * wrong view when two parameters share a type.
     */
    protected ActivityCreateCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etCllorInput, EditText etCommodityDetailsInput, EditText etShoppName
        , ImageView ivAddto, ImageView ivSelectPictures, RelativeLayout layoutAll
        , CommonTitleYellowBinding layoutTitle, LinearLayout llInputParameter
        , LinearLayout llParameter, RelativeLayout rllDgress, RecyclerView rvClassCation
        , RecyclerView rvParmeterSelect, RecyclerView rvShopList, TextView tvBusiness
        , TextView tvCalssifiCation, TextView tvCheckClassfied, TextView tvCommodityDetails
        , TextView tvCommodityName, TextView tvParameterName, TextView tvParameterPrice
        , TextView tvPrice, TextView tvSelect, TextView tvSpecificationName, TextView tvStock
        , View viewLine, View viewLine2, View viewLine3, View viewLine4, View viewLine5
        , View viewLine6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCllorInput = etCllorInput;
        this.etCommodityDetailsInput = etCommodityDetailsInput;
        this.etShoppName = etShoppName;
        this.ivAddto = ivAddto;
        this.ivSelectPictures = ivSelectPictures;
        this.layoutAll = layoutAll;
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so rebind requests raised by the
        // title are routed through this binding rather than scheduled on their own.
        setContainedBinding(this.layoutTitle);
        this.llInputParameter = llInputParameter;
        this.llParameter = llParameter;
        this.rllDgress = rllDgress;
        this.rvClassCation = rvClassCation;
        this.rvParmeterSelect = rvParmeterSelect;
        this.rvShopList = rvShopList;
        this.tvBusiness = tvBusiness;
        this.tvCalssifiCation = tvCalssifiCation;
        this.tvCheckClassfied = tvCheckClassfied;
        this.tvCommodityDetails = tvCommodityDetails;
        this.tvCommodityName = tvCommodityName;
        this.tvParameterName = tvParameterName;
        this.tvParameterPrice = tvParameterPrice;
        this.tvPrice = tvPrice;
        this.tvSelect = tvSelect;
        this.tvSpecificationName = tvSpecificationName;
        this.tvStock = tvStock;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewLine6 = viewLine6;
    }

    /**
     * Inflates the layout for root. With attachToRoot false, root only supplies layout parameters
     * and the returned binding's root view is not yet added to it.
     */
    @NonNull
    public static ActivityCreateCommodityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateCommodityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_create_commodity and builds the binding
        // through DataBindingUtil, so the result can be typed to this class.
        return ViewDataBinding.<ActivityCreateCommodityBinding>inflateInternal(inflater, R.layout.activity_create_commodity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the tree is inflated detached and gets
        // no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateCommodityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateCommodityBinding>inflateInternal(inflater, R.layout.activity_create_commodity, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_create_commodity instead of inflating a
     * new one.
     */
    public static ActivityCreateCommodityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityCreateCommodityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Asks for a binding of this layout id around view and casts it down; the view must come
        // from this layout for the lookup and the cast to succeed.
        return (ActivityCreateCommodityBinding)bind(component, view, R.layout.activity_create_commodity);
    }
}
