/*
 * Declares the data-binding class for the av_liveroom_float_game_champion_content layout, holding
 * eleven view references that a concrete subclass fills in. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id, and the data binding
 * framework chooses the concrete class and maps the views. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(); the deprecated variants take an explicit
 * component.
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

import com.sysavik.lib_common.view.widget.EleImageView;
import com.sysavik.showme.av.R;

/**
 * Abstract because the view mapping and rebinding logic live in a subclass,
 * AvLiveroomFloatGameChampionContentBindingImpl; this type exposes only the fields and factory
 * methods.
 */
public abstract class AvLiveroomFloatGameChampionContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameUnionBattleDefendingState;

  @NonNull
  public final TextView gameUnionBattleGloryDistanceAfter;

  @NonNull
  public final EleImageView gameUnionBattleGloryDistanceAfterTitle;

  @NonNull
  public final TextView gameUnionBattleGloryDistanceBefore;

  @NonNull
  public final EleImageView gameUnionBattleGloryDistanceBeforeTitle;

  @NonNull
  public final TextView gameUnionBattleGloryNumberValue;

  @NonNull
  public final TextView gameUnionBattleGloryNumberValueTitle;

  @NonNull
  public final TextView gameUnionBattleGloryRank;

  @NonNull
  public final ImageView gameUnionBattleGloryTitle;

  @NonNull
  public final TextView gameUnionBattleGloryUntilFinish;

  @NonNull
  public final View viewDivider;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track; the subclass
   * passes 0.
   */
  protected AvLiveroomFloatGameChampionContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameUnionBattleDefendingState,
      TextView gameUnionBattleGloryDistanceAfter,
      EleImageView gameUnionBattleGloryDistanceAfterTitle,
      TextView gameUnionBattleGloryDistanceBefore,
      EleImageView gameUnionBattleGloryDistanceBeforeTitle,
      TextView gameUnionBattleGloryNumberValue, TextView gameUnionBattleGloryNumberValueTitle,
      TextView gameUnionBattleGloryRank, ImageView gameUnionBattleGloryTitle,
      TextView gameUnionBattleGloryUntilFinish, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameUnionBattleDefendingState = gameUnionBattleDefendingState;
    this.gameUnionBattleGloryDistanceAfter = gameUnionBattleGloryDistanceAfter;
    this.gameUnionBattleGloryDistanceAfterTitle = gameUnionBattleGloryDistanceAfterTitle;
    this.gameUnionBattleGloryDistanceBefore = gameUnionBattleGloryDistanceBefore;
    this.gameUnionBattleGloryDistanceBeforeTitle = gameUnionBattleGloryDistanceBeforeTitle;
    this.gameUnionBattleGloryNumberValue = gameUnionBattleGloryNumberValue;
    this.gameUnionBattleGloryNumberValueTitle = gameUnionBattleGloryNumberValueTitle;
    this.gameUnionBattleGloryRank = gameUnionBattleGloryRank;
    this.gameUnionBattleGloryTitle = gameUnionBattleGloryTitle;
    this.gameUnionBattleGloryUntilFinish = gameUnionBattleGloryUntilFinish;
    this.viewDivider = viewDivider;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static AvLiveroomFloatGameChampionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatGameChampionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result with the given component, so the
    // binding's root is the inflated view whether or not it was attached.
    return ViewDataBinding.<AvLiveroomFloatGameChampionContentBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_champion_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the new root detached.
   */
  @NonNull
  public static AvLiveroomFloatGameChampionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvLiveroomFloatGameChampionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvLiveroomFloatGameChampionContentBinding>inflateInternal(inflater, R.layout.av_liveroom_float_game_champion_content, null, false, component);
  }

  /**
   * view must be the root of this layout, and the result is cast to this type.
   */
  public static AvLiveroomFloatGameChampionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGameChampionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding class to build for view.
    return (AvLiveroomFloatGameChampionContentBinding)bind(component, view, R.layout.av_liveroom_float_game_champion_content);
  }
}
