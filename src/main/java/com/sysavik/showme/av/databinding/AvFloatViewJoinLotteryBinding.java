/*
 * Declares the data-binding type for the av_float_view_join_lottery layout, exposing its four ID'd
 * views as final fields. It is abstract: AvFloatViewJoinLotteryBindingImpl supplies the binding
 * logic. Every static factory ends in ViewDataBinding.inflateInternal or bind with this layout's
 * resource ID. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.showme.av.R;

public abstract class AvFloatViewJoinLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconStreamer;

  @NonNull
  public final RoundCornerRelativeLayout layoutBtJoinLottery;

  @NonNull
  public final RoundCornerRelativeLayout layoutLotteryToolsJoinRoot;

  @NonNull
  public final TextView tvLotteryToolsStreamer;

  /**
   * Subclasses pass the views already found in the layout; _localFieldCount is the number of
   * observable fields the binding tracks, and the Impl passes 0.
   */
  protected AvFloatViewJoinLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStreamer, RoundCornerRelativeLayout layoutBtJoinLottery,
      RoundCornerRelativeLayout layoutLotteryToolsJoinRoot, TextView tvLotteryToolsStreamer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStreamer = iconStreamer;
    this.layoutBtJoinLottery = layoutBtJoinLottery;
    this.layoutLotteryToolsJoinRoot = layoutLotteryToolsJoinRoot;
    this.tvLotteryToolsStreamer = tvLotteryToolsStreamer;
  }

  @NonNull
  public static AvFloatViewJoinLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so the result matches calling the component overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFloatViewJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is left
    // detached.
    return ViewDataBinding.<AvFloatViewJoinLotteryBinding>inflateInternal(inflater, R.layout.av_float_view_join_lottery, null, false, component);
  }

  @NonNull
  public static AvFloatViewJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvFloatViewJoinLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, but the returned binding
    // still refers to the layout's own views.
    return ViewDataBinding.<AvFloatViewJoinLotteryBinding>inflateInternal(inflater, R.layout.av_float_view_join_lottery, root, attachToRoot, component);
  }

  public static AvFloatViewJoinLotteryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvFloatViewJoinLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from av_float_view_join_lottery, since that layout ID
    // is what selects the binding class.
    return (AvFloatViewJoinLotteryBinding)bind(component, view, R.layout.av_float_view_join_lottery);
  }
}
