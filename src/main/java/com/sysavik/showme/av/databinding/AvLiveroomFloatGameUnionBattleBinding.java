/*
 * Data-binding base type for the av_liveroom_float_game_union_battle layout. It exposes a
 * GameTouchMoveLayout container, a ViewPager2 and an IndicatorView as final fields. The static
 * bind and inflate overloads fix the layout id and go through ViewDataBinding's helpers, which
 * return the concrete subclass built for this layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it. Every
 * path therefore ends in bind(component, view, layoutId) or inflateInternal.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;
import com.zhpan.indicator.IndicatorView;

public abstract class AvLiveroomFloatGameUnionBattleBinding extends ViewDataBinding {
  @NonNull
  public final GameTouchMoveLayout gameUnionBattleContainer;

  @NonNull
  public final ViewPager2 gameUnionBattleViewpager;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Called by the concrete subclass with the three views it mapped. _localFieldCount is the number
   * of observable fields that subclass tracks, and the subclass in this document passes 0.
   */
  protected AvLiveroomFloatGameUnionBattleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GameTouchMoveLayout gameUnionBattleContainer,
      ViewPager2 gameUnionBattleViewpager, IndicatorView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameUnionBattleContainer = gameUnionBattleContainer;
    this.gameUnionBattleViewpager = gameUnionBattleViewpager;
    this.indicatorView = indicatorView;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static AvLiveroomFloatGameUnionBattleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvLiveroomFloatGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGameUnionBattleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout's id and casts the generic ViewDataBinding that comes back to this
    // type.
    return (AvLiveroomFloatGameUnionBattleBinding)bind(component, view, R.layout.av_liveroom_float_game_union_battle);
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. With a null root, nothing is
    // attached.
    return ViewDataBinding.<AvLiveroomFloatGameUnionBattleBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_union_battle, root, attachToRoot, component);
  }

  @NonNull
  public static AvLiveroomFloatGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<AvLiveroomFloatGameUnionBattleBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_union_battle, null, false, component);
  }
}
