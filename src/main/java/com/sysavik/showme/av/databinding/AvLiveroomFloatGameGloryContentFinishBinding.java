/*
 * Exposes the five views of the av_liveroom_float_game_glory_content_finish layout as final fields
 * and offers the usual ways to obtain a binding for it. Callers inflate a fresh hierarchy through
 * one of four inflate overloads, or wrap an existing view with bind. The convenience overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the component-taking ones, which
 * call into ViewDataBinding with this layout id. The fields are assigned once in the constructor
 * from views the subclass resolves, so they are usable as soon as an instance exists.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGameGloryContentFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameGloryLotteryCountDown;

  /**
   * Typed as EleImageView, while the lottery binding exposes the same id as a plain ImageView. The
   * cast in the subclass succeeds only if this layout declares that widget class.
   */
  @NonNull
  public final com.sysavik.lib_common.view.widget.EleImageView gameGloryLotteryTitle;

  @NonNull
  public final TextView gameUnionBattleGloryUnionFailTips;

  @NonNull
  public final TextView gameUnionBattleGloryUnionName;

  @NonNull
  public final TextView gameUnionBattleGloryUnionRank;

  /**
   * The parameter order differs from the slot order in the subclass, which passes slot 5 first.
   * Each field is matched by parameter position, not by slot number.
   */
  protected AvLiveroomFloatGameGloryContentFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameGloryLotteryCountDown,
      com.sysavik.lib_common.view.widget.EleImageView gameGloryLotteryTitle,
      TextView gameUnionBattleGloryUnionFailTips, TextView gameUnionBattleGloryUnionName,
      TextView gameUnionBattleGloryUnionRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameGloryLotteryCountDown = gameGloryLotteryCountDown;
    this.gameGloryLotteryTitle = gameGloryLotteryTitle;
    this.gameUnionBattleGloryUnionFailTips = gameUnionBattleGloryUnionFailTips;
    this.gameUnionBattleGloryUnionName = gameUnionBattleGloryUnionName;
    this.gameUnionBattleGloryUnionRank = gameUnionBattleGloryUnionRank;
  }

  @NonNull
  public static AvLiveroomFloatGameGloryContentFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters until a container
   * adds it.
   */
  @NonNull
  public static AvLiveroomFloatGameGloryContentFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameGloryContentFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (AvLiveroomFloatGameGloryContentFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_glory_content_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameGloryContentFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (AvLiveroomFloatGameGloryContentFinishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_glory_content_finish, null, false, component);
  }

  public static AvLiveroomFloatGameGloryContentFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new hierarchy.
   */
  @Deprecated
  public static AvLiveroomFloatGameGloryContentFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvLiveroomFloatGameGloryContentFinishBinding)bind(component, view, R.layout.av_liveroom_float_game_glory_content_finish);
  }
}
