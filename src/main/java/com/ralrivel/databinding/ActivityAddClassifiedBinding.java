package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Holds typed references to the category form of activity_add_classified and the included
 * title.
 */
public abstract class ActivityAddClassifiedBinding extends ViewDataBinding {

    @NonNull
    public final EditText etFiedExplain;

    @NonNull
    public final EditText etFiedName;

    @NonNull
    public final EditText etFiedSort;

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final TextView tvFiedOut;

    protected ActivityAddClassifiedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etFiedExplain, EditText etFiedName, EditText etFiedSort
        , CommonTitleYellowBinding layoutTitle, TextView tvFiedOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFiedExplain = etFiedExplain;
        this.etFiedName = etFiedName;
        this.etFiedSort = etFiedSort;
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.tvFiedOut = tvFiedOut;
    }

    @NonNull
    public static ActivityAddClassifiedBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityAddClassifiedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddClassifiedBinding>inflateInternal(inflater, R.layout.activity_add_classified, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddClassifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityAddClassifiedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAddClassifiedBinding>inflateInternal(inflater, R.layout.activity_add_classified, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_add_classified layout.
     */
    public static ActivityAddClassifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityAddClassifiedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityAddClassifiedBinding)bind(component, view, R.layout.activity_add_classified);
    }
}
