/*
 * Data-binding entry point for the main_activity_slog layout. Every static inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind with that layout id, and the result
 * is cast to this type. The concrete object returned holds the layout's RecyclerView. The
 * overloads that take no component pass DataBindingUtil's default component.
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

public abstract class MainActivitySlogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSlog;

  protected MainActivitySlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSlog) {
    // _localFieldCount tells the base class how many observable fields this binding tracks for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSlog = rvSlog;
  }

  @NonNull
  public static MainActivitySlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding, so the returned view tree already carries its
    // binding; when attachToRoot is true the tree is placed inside root.
    return ViewDataBinding.<MainActivitySlogBinding>inflateInternal(inflater, R.layout.main_activity_slog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivitySlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the tree detached, so layout_ attributes on the top view are
    // not resolved against any parent.
    return ViewDataBinding.<MainActivitySlogBinding>inflateInternal(inflater, R.layout.main_activity_slog, null, false, component);
  }

  public static MainActivitySlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_activity_slog, whose layout id is passed
    // so the matching binding class is created.
    return (MainActivitySlogBinding)bind(component, view, R.layout.main_activity_slog);
  }
}
