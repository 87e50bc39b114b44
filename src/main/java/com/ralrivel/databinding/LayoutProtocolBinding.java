/*
 * Exposes the protocol layout's check box and two text views as public final fields and offers
 * static factories that produce a binding. The shorter inflate overloads and bind(View) supply
 * DataBindingUtil's default component and delegate to the deprecated forms. Those forms either
 * inflate R.layout.layout_protocol through inflateInternal or bind a view that already exists.
 */
package com.ralrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivel.R;

public abstract class LayoutProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUserProtocol;

  @NonNull
  public final TextView tvUserPicity;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the three views
   * are stored exactly as passed.
   */
  protected LayoutProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbUserProtocol, TextView tvUserPicity, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserProtocol = cbUserProtocol;
    this.tvUserPicity = tvUserPicity;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProtocolBinding>inflateInternal(inflater, R.layout.layout_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<LayoutProtocolBinding>inflateInternal(inflater, R.layout.layout_protocol, null, false, component);
  }

  public static LayoutProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout_protocol id, and its result is cast to this type.
    return (LayoutProtocolBinding)bind(component, view, R.layout.layout_protocol);
  }
}
