/*
 * Declares the data-binding holder for the main_activity_debug_mock_api layout and exposes its
 * mock list and title text view. Callers either inflate the layout through the static inflate
 * methods or bind an existing view through bind. The overloads without a component forward the
 * default component from DataBindingUtil to the component-taking versions, which are marked
 * deprecated. MainActivityDebugMockApiBindingImpl fills the two fields through the protected
 * constructor.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.module_main.R;

public abstract class MainActivityDebugMockApiBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvMock;

  @NonNull
  public final TextView tvTitle;

  /**
   * The list comes before the title in the parameter order, and the subclass must keep that order
   * when it passes its mapped views.
   */
  protected MainActivityDebugMockApiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMock, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMock = rvMock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainActivityDebugMockApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDebugMockApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root supplies layout params, and attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<MainActivityDebugMockApiBinding>inflateInternal(inflater, R.layout.main_activity_debug_mock_api, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityDebugMockApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityDebugMockApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the result is unattached and gets no parent layout params.
    return ViewDataBinding.<MainActivityDebugMockApiBinding>inflateInternal(inflater, R.layout.main_activity_debug_mock_api, null, false, component);
  }

  public static MainActivityDebugMockApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDebugMockApiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is this type.
    return (MainActivityDebugMockApiBinding)bind(component, view, R.layout.main_activity_debug_mock_api);
  }
}
