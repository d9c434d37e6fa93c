/*
 * Exposes the seven views of the av_liveroom_float_game_glory_lottery layout, including the
 * GameTouchMoveLayout container, as final fields assigned once in the constructor. Instances come
 * from four inflate overloads that create a new hierarchy from this layout id, or from two bind
 * overloads that attach to a view already inflated from it. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The subclass decides which inflated view
 * goes into each field.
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
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;

public abstract class AvLiveroomFloatGameGloryLotteryBinding extends ViewDataBinding {
  @NonNull
  public final GameTouchMoveLayout gameGloryLotteryContainer;

  @NonNull
  public final TextView gameGloryLotteryCountDown;

  @NonNull
  public final TextView gameGloryLotteryItemCount;

  @NonNull
  public final ImageView gameGloryLotteryItemImg;

  @NonNull
  public final RoundCornerRelativeLayout gameGloryLotteryItemImgParent;

  @NonNull
  public final TextView gameGloryLotteryItemName;

  /**
   * Typed as a plain ImageView here, while the finish binding exposes the view with the same id as
   * EleImageView.
   */
  @NonNull
  public final ImageView gameGloryLotteryTitle;

  /**
   * The subclass fills these parameters from slots in a different order: container 0, count-down
   * 6, item count 5, image 3, image parent 2, name 4, title 1. Any reordering here must be
   * mirrored there.
   */
  protected AvLiveroomFloatGameGloryLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GameTouchMoveLayout gameGloryLotteryContainer,
      TextView gameGloryLotteryCountDown, TextView gameGloryLotteryItemCount,
      ImageView gameGloryLotteryItemImg,
      RoundCornerRelativeLayout gameGloryLotteryItemImgParent, TextView gameGloryLotteryItemName,
      ImageView gameGloryLotteryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameGloryLotteryContainer = gameGloryLotteryContainer;
    this.gameGloryLotteryCountDown = gameGloryLotteryCountDown;
    this.gameGloryLotteryItemCount = gameGloryLotteryItemCount;
    this.gameGloryLotteryItemImg = gameGloryLotteryItemImg;
    this.gameGloryLotteryItemImgParent = gameGloryLotteryItemImgParent;
    this.gameGloryLotteryItemName = gameGloryLotteryItemName;
    this.gameGloryLotteryTitle = gameGloryLotteryTitle;
  }

  @NonNull
  public static AvLiveroomFloatGameGloryLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout parameters until a
   * container adds it.
   */
  @NonNull
  public static AvLiveroomFloatGameGloryLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameGloryLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AvLiveroomFloatGameGloryLotteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_glory_lottery, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AvLiveroomFloatGameGloryLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AvLiveroomFloatGameGloryLotteryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.av_liveroom_float_game_glory_lottery, null, false, component);
  }

  public static AvLiveroomFloatGameGloryLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvLiveroomFloatGameGloryLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AvLiveroomFloatGameGloryLotteryBinding)bind(component, view, R.layout.av_liveroom_float_game_glory_lottery);
  }
}
