package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.R;

/**
 * Holds typed references to the category grid of activity_classified__manager, its heading,
 * its empty state and the included title.
 */
public abstract class ActivityClassifiedManagerBinding extends ViewDataBinding {

    /**
     * This is the binding of the included common_title_yellow layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final RelativeLayout rllModel;

    @NonNull
    public final RecyclerView rvClassfiedManager;

    @NonNull
    public final TextView tvClassfiedTitle;

    protected ActivityClassifiedManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleYellowBinding layoutTitle, RelativeLayout rllModel
        , RecyclerView rvClassfiedManager, TextView tvClassfiedTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title asks
        // for runs through this one.
        setContainedBinding(this.layoutTitle);
        this.rllModel = rllModel;
        this.rvClassfiedManager = rvClassfiedManager;
        this.tvClassfiedTitle = tvClassfiedTitle;
    }

    @NonNull
    public static ActivityClassifiedManagerBinding inflate(@NonNull LayoutInflater inflater,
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
    public static ActivityClassifiedManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassifiedManagerBinding>inflateInternal(inflater, R.layout.activity_classified__manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassifiedManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityClassifiedManagerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityClassifiedManagerBinding>inflateInternal(inflater, R.layout.activity_classified__manager, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_classified__manager layout.
     */
    public static ActivityClassifiedManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityClassifiedManagerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (ActivityClassifiedManagerBinding)bind(component, view, R.layout.activity_classified__manager);
    }
}
