/*
 * Declares the data-binding base type for the av_liveroom_float_game_pendant_layout layout and
 * exposes its one named view, rlContainer, as a final field. Each inflate or bind overload without
 * a component argument passes DataBindingUtil's default component to the deprecated overload that
 * takes one. Those overloads call into ViewDataBinding with this layout's ID. Subclasses supply
 * the binding logic; this class fixes only the view field and the entry points.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGamePendantLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Called by subclasses. _localFieldCount tells ViewDataBinding how many observable fields to
   * track, and rlContainer is stored exactly as given.
   */
  protected AvLiveroomFloatGamePendantLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
  }

  @NonNull
  public static AvLiveroomFloatGamePendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvLiveroomFloatGamePendantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AvLiveroomFloatGamePendantLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGamePendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvLiveroomFloatGamePendantLayoutBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_pendant_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGamePendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned binding's root is not attached
    // to any parent.
    return ViewDataBinding.<AvLiveroomFloatGamePendantLayoutBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_pendant_layout, null, false, component);
  }

  @Deprecated
  public static AvLiveroomFloatGamePendantLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvLiveroomFloatGamePendantLayoutBinding)bind(component, view, R.layout.av_liveroom_float_game_pendant_layout);
  }
}
