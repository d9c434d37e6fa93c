/*
 * Abstract binding for the activity_heng_fu_ui layout that exposes its RecyclerView as list. The
 * static bind and inflate methods build the layout's concrete binding through DataBindingUtil's
 * default component.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Data-binding base for activity_heng_fu_ui (as the data-binding compiler generates it).
 */
public abstract class ActivityHengFuUiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * localFieldCount goes to the base for the observed fields the subclass tracks. list is the view
   * the subclass mapped from the layout.
   */
  protected ActivityHengFuUiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * The view must be the root of a view tree inflated from activity_heng_fu_ui.
   */
  public static ActivityHengFuUiBinding bind(@NonNull View view) {
    return (ActivityHengFuUiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_heng_fu_ui);
  }

  @NonNull
  public static ActivityHengFuUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ params from the XML are
    // not applied.
    return ViewDataBinding.<ActivityHengFuUiBinding>inflateInternal(inflater, R.layout.activity_heng_fu_ui, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHengFuUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityHengFuUiBinding>inflateInternal(inflater, R.layout.activity_heng_fu_ui, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
