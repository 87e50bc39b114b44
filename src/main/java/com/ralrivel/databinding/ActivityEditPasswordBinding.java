/*
 * Holds typed references to the views of the activity_edit_password layout: three EditTexts, three
 * TextViews, two plain Views, a RelativeLayout and the included title binding. The factories all
 * end in inflateInternal or bind with R.layout.activity_edit_password. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the mapped
 * views to the protected constructor, which assigns each final field once and registers the title
 * as a contained binding.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Instances come only from the static factories, which build a concrete subclass for this layout.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText etNewpassword;

    @NonNull
    public final EditText etNewpasswordSend;

    @NonNull
    public final EditText etOldpassword;

    /**
     * This is the binding object of the included title layout, not a View; its views are reached
     * through its own fields.
     */
    @NonNull
    public final CommonTitleYellowBinding layoutTitle;

    @NonNull
    public final RelativeLayout rllPassword;

    @NonNull
    public final TextView tvNewpassword;

    @NonNull
    public final TextView tvNewpasswordSend;

    @NonNull
    public final TextView tvOldpassword;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine2;

    /**
     * The argument order must match the subclass's positional casts; the three EditTexts share a
     * type and could otherwise be swapped silently.
     */
    protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNewpassword, EditText etNewpasswordSend, EditText etOldpassword
        , CommonTitleYellowBinding layoutTitle, RelativeLayout rllPassword, TextView tvNewpassword
        , TextView tvNewpasswordSend, TextView tvOldpassword, View viewLine, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewpassword = etNewpassword;
        this.etNewpasswordSend = etNewpasswordSend;
        this.etOldpassword = etOldpassword;
        this.layoutTitle = layoutTitle;
        // Makes this binding the title's container, so the title's rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutTitle);
        this.rllPassword = rllPassword;
        this.tvNewpassword = tvNewpassword;
        this.tvNewpasswordSend = tvNewpasswordSend;
        this.tvOldpassword = tvOldpassword;
        this.viewLine = viewLine;
        this.viewLine2 = viewLine2;
    }

    /**
     * With attachToRoot false, the inflated tree stays detached while root still supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_edit_password and returns the binding built for it.
        return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is inflated detached and without container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_edit_password.
     */
    public static ActivityEditPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityEditPasswordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the base bind result down; the view must come from this layout.
        return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
    }
}
