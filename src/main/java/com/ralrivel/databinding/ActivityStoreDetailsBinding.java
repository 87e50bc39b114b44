/*
 * Declares the typed binding for activity_store_details. A generated subclass maps the inflated
 * tree into slots and calls the protected constructor, which stores each view and registers the
 * included title binding as contained. The static inflate overloads create a new tree and its
 * binding. The bind overloads return the binding for a view that is already inflated. All fields
 * are final and set only once, in the constructor.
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
 * Holds typed references to activity_store_details: the store form (inputs, label list, five
 * pictures, save button) under the included title; the root has an id, so it is a field too.
 */
public abstract class ActivityStoreDetailsBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAddressInput;

    @NonNull
    public final EditText etDetailsName;

    @NonNull
    public final EditText etPersion;

    @NonNull
    public final EditText etPersonCharge;

    @NonNull
    public final EditText etShopLabel;

    @NonNull
    public final ImageView ivBusiness;

    @NonNull
    public final ImageView ivBusinessBottom;

    @NonNull
    public final ImageView ivNationalEmblem;

    @NonNull
    public final ImageView ivPortrait;

    @NonNull
    public final ImageView ivSelectPictures;

    /**
     * This is the same object as getRoot(), because the subclass casts slot 0, the root, into this
     * field.
     */
    @NonNull
    public final RelativeLayout layoutAll;

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    /**
     * The binding sets no adapter or layout manager on this list, so the code that owns it must
     * supply both before items can appear.
     */
    @NonNull
    public final RecyclerView rvAllBillslist;

    @NonNull
    public final TextView tvGoodsCategoriesadd;

    @NonNull
    public final TextView tvMessageSave;

    /**
     * Arguments come in alphabetical field order, not layout order. The subclass picks each one
     * from its slot, for example etAddress from slot 11 and tvMessageSave from slot 15.
     */
    protected ActivityStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etAddress, EditText etAddressInput, EditText etDetailsName, EditText etPersion
        , EditText etPersonCharge, EditText etShopLabel, ImageView ivBusiness
        , ImageView ivBusinessBottom, ImageView ivNationalEmblem, ImageView ivPortrait
        , ImageView ivSelectPictures, RelativeLayout layoutAll, CommonTitleYellowBinding layoutTitle
        , RecyclerView rvAllBillslist, TextView tvGoodsCategoriesadd, TextView tvMessageSave) {
        // Stores the root and the count of observed fields, which is 1 from the subclass, for the
        // included title.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etAddressInput = etAddressInput;
        this.etDetailsName = etDetailsName;
        this.etPersion = etPersion;
        this.etPersonCharge = etPersonCharge;
        this.etShopLabel = etShopLabel;
        this.ivBusiness = ivBusiness;
        this.ivBusinessBottom = ivBusinessBottom;
        this.ivNationalEmblem = ivNationalEmblem;
        this.ivPortrait = ivPortrait;
        this.ivSelectPictures = ivSelectPictures;
        this.layoutAll = layoutAll;
        this.layoutTitle = layoutTitle;
        // This call must come after the assignment. After it, the title sends its rebind requests
        // to this parent, whose pass then runs the title's bindings.
        setContainedBinding(this.layoutTitle);
        this.rvAllBillslist = rvAllBillslist;
        this.tvGoodsCategoriesadd = tvGoodsCategoriesadd;
        this.tvMessageSave = tvMessageSave;
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_store_details and builds the binding through the generated
        // mapper. If attachToRoot is true, the new tree is also added to root.
        return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params on the XML root element are not applied and
        // the caller attaches getRoot().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching to the shared inflateInternal path.
        return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_store_details layout.
     */
    public static ActivityStoreDetailsBinding bind(@NonNull View view) {
        // Uses the default component to get or create the binding for an inflated
        // activity_store_details view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityStoreDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already tagged on the view if one exists; otherwise it maps a new
        // one for this layout id.
        return (ActivityStoreDetailsBinding)bind(component, view, R.layout.activity_store_details);
    }
}
