/*
 * Gives typed access to the single entrance view of the av_liveroom_float_game_entrance_layout
 * layout and creates bindings for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in the inherited
 * bind, which wraps a view that is already inflated. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.lib_showme.view.widget.MarketingCampaignEntranceView;
import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGameEntranceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MarketingCampaignEntranceView marketingCampaignEntrance;

  /**
   * Hands the root view and the count of observed fields to ViewDataBinding. The subclass resolves
   * the entrance view from its mapped slots and passes it in.
   */
  protected AvLiveroomFloatGameEntranceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarketingCampaignEntranceView marketingCampaignEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketingCampaignEntrance = marketingCampaignEntrance;
  }

  @NonNull
  public static AvLiveroomFloatGameEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters until a container
   * adds it.
   */
  @NonNull
  public static AvLiveroomFloatGameEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters. With
   * attachToRoot true, the new hierarchy is added to it.
   */
  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AvLiveroomFloatGameEntranceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_entrance_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AvLiveroomFloatGameEntranceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_entrance_layout, null, false, component);
  }

  public static AvLiveroomFloatGameEntranceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @Deprecated
  public static AvLiveroomFloatGameEntranceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvLiveroomFloatGameEntranceLayoutBinding)bind(component, view, R.layout.av_liveroom_float_game_entrance_layout);
  }
}
