/*
 * Declares the data-binding holder for the main_activity_debug_config layout, whose only exposed
 * view is the rvEnvConfig list. The static inflate methods build a new view tree and binding from
 * that layout, and the bind methods attach a binding to a view that was already inflated. The
 * overloads without a component pass the default component from DataBindingUtil to the
 * component-taking versions. MainActivityDebugConfigBindingImpl does the work of flagging and
 * running bindings.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.module_main.R;

public abstract class MainActivityDebugConfigBinding extends ViewDataBinding {

  /**
   * In MainActivityDebugConfigBindingImpl this list is also the root view of the binding.
   */
  @NonNull
  public final RecyclerView rvEnvConfig;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected MainActivityDebugConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEnvConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEnvConfig = rvEnvConfig;
  }

  @NonNull
  public static MainActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always belongs to main_activity_debug_config; the
    // parent supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<MainActivityDebugConfigBinding>inflateInternal(inflater, R.layout.main_activity_debug_config, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the view is returned unattached and gets no parent layout params.
    return ViewDataBinding.<MainActivityDebugConfigBinding>inflateInternal(inflater, R.layout.main_activity_debug_config, null, false, component);
  }

  public static MainActivityDebugConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDebugConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is this type.
    return (MainActivityDebugConfigBinding)bind(component, view, R.layout.main_activity_debug_config);
  }
}
