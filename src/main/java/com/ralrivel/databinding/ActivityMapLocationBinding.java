/*
 * Gives typed, final access to the map screen's views after inflation. The protected constructor
 * sets each public field once, and a generated subclass supplies the arguments from the inflated
 * tree. The included title is also registered as a contained binding. The inflate overloads end in
 * inflateInternal with the activity_map_location layout, and those without a component pass the
 * default one.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ralrivel.R;

/**
 * Holds typed references to activity_map_location: the included title, the map, the refreshable
 * list of nearby places and the view shown when there are none.
 */
public abstract class ActivityMapLocationBinding extends ViewDataBinding {

    @NonNull
    public final MapView idGaodeLocationMap;

    /**
     * Holds the title's binding object, not a view. Its views are reached through its own fields,
     * and its root through getRoot().
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rllAddressDefault;

    @NonNull
    public final RecyclerView rvPoiList;

    protected ActivityMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MapView idGaodeLocationMap, CommonTitleYellowBinding layoutTitle
        , SmartRefreshLayout refreshLayout, RelativeLayout rllAddressDefault, RecyclerView rvPoiList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idGaodeLocationMap = idGaodeLocationMap;
        this.layoutTitle = layoutTitle;
        // Links the title to this binding, so the title's rebind requests go through this one. It
        // must come after the field is assigned.
        setContainedBinding(this.layoutTitle);
        this.refreshLayout = refreshLayout;
        this.rllAddressDefault = rllAddressDefault;
        this.rvPoiList = rvPoiList;
    }

    @NonNull
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When attachToRoot is true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Follows the same path as the four-argument inflate, with a null root and no attaching.
        return ViewDataBinding.<ActivityMapLocationBinding>inflateInternal(inflater, R.layout.activity_map_location, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_map_location layout.
     */
    public static ActivityMapLocationBinding bind(@NonNull View view) {
        // Pairs the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityMapLocationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup is keyed by the layout id. The cast holds only when that id yields this
        // binding type.
        return (ActivityMapLocationBinding)bind(component, view, R.layout.activity_map_location);
    }
}
