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

import com.ralrivel.R;

/**
 * Holds typed references to the title bar that most screens include as layout_title: the bar
 * itself, its back button, the centred title and the optional right-hand action.
 */
public abstract class CommonTitleYellowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAnnouncementBack;

    @NonNull
    public final RelativeLayout rlTitleBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    protected CommonTitleYellowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAnnouncementBack, RelativeLayout rlTitleBack, TextView tvRight
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnnouncementBack = ivAnnouncementBack;
        this.rlTitleBack = rlTitleBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonTitleYellowBinding inflate(@NonNull LayoutInflater inflater,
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
    public static CommonTitleYellowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonTitleYellowBinding>inflateInternal(inflater, R.layout.common_title_yellow, root, attachToRoot, component);
    }

    @NonNull
    public static CommonTitleYellowBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the root element of the XML are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static CommonTitleYellowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommonTitleYellowBinding>inflateInternal(inflater, R.layout.common_title_yellow, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated common_title_yellow layout.
     */
    public static CommonTitleYellowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CommonTitleYellowBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise it maps a new
        // one.
        return (CommonTitleYellowBinding)bind(component, view, R.layout.common_title_yellow);
    }
}
