/*
 * Holds typed references to the seven views of the main_activity_change_env layout that carry ids
 * (a checkbox, a radio group, a recycler view and four text views), so callers reach them without
 * findViewById. The static bind and inflate methods pass the layout id and the default binding
 * component to ViewDataBinding, which builds the concrete subclass. The constructor is protected
 * so that only that subclass supplies the views.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.module_main.R;

/**
 * Data-binding base for main_activity_change_env (as the data-binding compiler generates it).
 */
public abstract class MainActivityChangeEnvBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbJsWhiteList;

  @NonNull
  public final RadioGroup murphyAppidGroup;

  @NonNull
  public final RecyclerView rvEnv;

  @NonNull
  public final TextView tvCurrentDeviceId;

  @NonNull
  public final TextView tvCurrentEnv;

  @NonNull
  public final TextView tvCurrentMyuid;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * The views arrive already resolved by the subclass, in the order it reads them from its mapped
   * array. The count of observed local fields passed to super is 0 in the concrete class, because
   * the layout declares no variables.
   */
  protected MainActivityChangeEnvBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbJsWhiteList, RadioGroup murphyAppidGroup, RecyclerView rvEnv, TextView tvCurrentDeviceId, TextView tvCurrentEnv, TextView tvCurrentMyuid, TextView tvCurrentVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbJsWhiteList = cbJsWhiteList;
    this.murphyAppidGroup = murphyAppidGroup;
    this.rvEnv = rvEnv;
    this.tvCurrentDeviceId = tvCurrentDeviceId;
    this.tvCurrentEnv = tvCurrentEnv;
    this.tvCurrentMyuid = tvCurrentMyuid;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one, and
   * casts the generic binding ViewDataBinding returns to this type.
   */
  public static MainActivityChangeEnvBinding bind(@NonNull View view) {
    return (MainActivityChangeEnvBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_change_env);
  }

  @NonNull
  public static MainActivityChangeEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the returned root is detached and the caller must
    // attach it, for example with setContentView.
    return ViewDataBinding.<MainActivityChangeEnvBinding>inflateInternal(inflater, R.layout.main_activity_change_env, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityChangeEnvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MainActivityChangeEnvBinding>inflateInternal(inflater, R.layout.main_activity_change_env, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
