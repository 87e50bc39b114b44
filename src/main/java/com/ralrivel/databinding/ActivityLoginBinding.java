package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

/**
 * Holds typed references to the register / login form of activity_login: the two tabs with their
 * sliding indicator, the five inputs, the two eye buttons, the send-code button, the main button
 * and the included protocol row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText etBindphoneNumber;

    @NonNull
    public final EditText etExtension;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final EditText etVerificationConfirmation;

    @NonNull
    public final EditText etVersioncode;

    @NonNull
    public final ImageView ivRegistredTriangle;

    @NonNull
    public final ImageView tvGetConfirmCode;

    @NonNull
    public final ImageView tvGetVerificationCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginSign;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvVerificationCode;

    /**
     * This is the binding of the included layout_protocol layout, not a View. Its root is
     * reached through getRoot().
     */
    @NonNull
    public final LayoutProtocolBinding userProtocolLayout;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etBindphoneNumber, EditText etExtension, EditText etVerificationCode
        , EditText etVerificationConfirmation, EditText etVersioncode, ImageView ivRegistredTriangle
        , ImageView tvGetConfirmCode, ImageView tvGetVerificationCode, TextView tvLogin
        , TextView tvLoginSign, TextView tvRegister, TextView tvVerificationCode
        , LayoutProtocolBinding userProtocolLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBindphoneNumber = etBindphoneNumber;
        this.etExtension = etExtension;
        this.etVerificationCode = etVerificationCode;
        this.etVerificationConfirmation = etVerificationConfirmation;
        this.etVersioncode = etVersioncode;
        this.ivRegistredTriangle = ivRegistredTriangle;
        this.tvGetConfirmCode = tvGetConfirmCode;
        this.tvGetVerificationCode = tvGetVerificationCode;
        this.tvLogin = tvLogin;
        this.tvLoginSign = tvLoginSign;
        this.tvRegister = tvRegister;
        this.tvVerificationCode = tvVerificationCode;
        this.userProtocolLayout = userProtocolLayout;
        setContainedBinding(this.userProtocolLayout);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the tagged root of an inflated activity_login layout.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
