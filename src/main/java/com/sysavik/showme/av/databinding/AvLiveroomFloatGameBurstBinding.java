/*
 * Binds the av_liveroom_float_game_burst layout. inflate adds the layout directly into a
 * caller-supplied parent, and then bind resolves seventeen child views beneath that parent. bind
 * looks the views up one at a time in a fixed order and exits its labeled block on the first null,
 * so the exception names the earliest missing id in that order. The views include a
 * TouchMoveLayout container, a progress bar, several layout groups and a set of TextViews. The
 * binding only holds references and sets no content.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout;
import com.sysavik.showme.av.R;

public final class AvLiveroomFloatGameBurstBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate, or whatever view bind received; it is not one of the
   * seventeen looked-up views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView bgvBottomLayout;

  @NonNull
  public final TouchMoveLayout gameContainer;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llyGameEndBottom;

  @NonNull
  public final LinearLayout llyGameEndTop;

  @NonNull
  public final LinearLayout llyGameIngBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlyGameIngTop;

  @NonNull
  public final LinearLayout rlyRank;

  @NonNull
  public final TextView tvBoomUpdate;

  @NonNull
  public final TextView tvGameEndBoomNum;

  @NonNull
  public final TextView tvGameIngBoom;

  @NonNull
  public final TextView tvGameIngBoomNext;

  @NonNull
  public final TextView tvHourRankValue;

  @NonNull
  public final TextView tvRoomBanner;

  @NonNull
  public final TextView tvSweetValue;

  @NonNull
  public final TextView tvTotalRankValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AvLiveroomFloatGameBurstBinding(@NonNull View rootView,
      @NonNull BackgroundView bgvBottomLayout, @NonNull TouchMoveLayout gameContainer,
      @NonNull ImageView ivHeadBg, @NonNull LinearLayout llyGameEndBottom,
      @NonNull LinearLayout llyGameEndTop, @NonNull LinearLayout llyGameIngBottom,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlyGameIngTop,
      @NonNull LinearLayout rlyRank, @NonNull TextView tvBoomUpdate,
      @NonNull TextView tvGameEndBoomNum, @NonNull TextView tvGameIngBoom,
      @NonNull TextView tvGameIngBoomNext, @NonNull TextView tvHourRankValue,
      @NonNull TextView tvRoomBanner, @NonNull TextView tvSweetValue,
      @NonNull TextView tvTotalRankValue) {
    // Every field is final and set once here; the binding never reassigns them.
    this.rootView = rootView;
    this.bgvBottomLayout = bgvBottomLayout;
    this.gameContainer = gameContainer;
    this.ivHeadBg = ivHeadBg;
    this.llyGameEndBottom = llyGameEndBottom;
    this.llyGameEndTop = llyGameEndTop;
    this.llyGameIngBottom = llyGameIngBottom;
    this.progressBar = progressBar;
    this.rlyGameIngTop = rlyGameIngTop;
    this.rlyRank = rlyRank;
    this.tvBoomUpdate = tvBoomUpdate;
    this.tvGameEndBoomNum = tvGameEndBoomNum;
    this.tvGameIngBoom = tvGameIngBoom;
    this.tvGameIngBoomNext = tvGameIngBoomNext;
    this.tvHourRankValue = tvHourRankValue;
    this.tvRoomBanner = tvRoomBanner;
    this.tvSweetValue = tvSweetValue;
    this.tvTotalRankValue = tvTotalRankValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById skips rootView itself and searches beneath it, so each required
   * id must sit on a descendant.
   */
  @NonNull
  public static AvLiveroomFloatGameBurstBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // bgv_bottom_layout is checked first, so when the whole layout is absent the error names
      // this id.
      id = R.id.bgv_bottom_layout;
      BackgroundView bgvBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgvBottomLayout == null) {
        break missingId;
      }

      id = R.id.game_container;
      // The view found for game_container must be a TouchMoveLayout. If a different view
      // type carries this id, the assignment fails with a ClassCastException rather than the
      // missing-view exception.
      TouchMoveLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.lly_game_end_bottom;
      LinearLayout llyGameEndBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyGameEndBottom == null) {
        break missingId;
      }

      id = R.id.lly_game_end_top;
      LinearLayout llyGameEndTop = ViewBindings.findChildViewById(rootView, id);
      if (llyGameEndTop == null) {
        break missingId;
      }

      id = R.id.lly_game_ing_bottom;
      LinearLayout llyGameIngBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyGameIngBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rly_game_ing_top;
      RelativeLayout rlyGameIngTop = ViewBindings.findChildViewById(rootView, id);
      if (rlyGameIngTop == null) {
        break missingId;
      }

      // rly_rank is bound as a LinearLayout, unlike rly_game_ing_top, which is a RelativeLayout,
      // so the view carrying rly_rank must be a LinearLayout.
      id = R.id.rly_rank;
      LinearLayout rlyRank = ViewBindings.findChildViewById(rootView, id);
      if (rlyRank == null) {
        break missingId;
      }

      id = R.id.tv_boom_update;
      TextView tvBoomUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBoomUpdate == null) {
        break missingId;
      }

      id = R.id.tv_game_end_boom_num;
      TextView tvGameEndBoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameEndBoomNum == null) {
        break missingId;
      }

      id = R.id.tv_game_ing_boom;
      TextView tvGameIngBoom = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIngBoom == null) {
        break missingId;
      }

      id = R.id.tv_game_ing_boom_next;
      TextView tvGameIngBoomNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIngBoomNext == null) {
        break missingId;
      }

      id = R.id.tv_hour_rank_value;
      TextView tvHourRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHourRankValue == null) {
        break missingId;
      }

      id = R.id.tv_room_banner;
      TextView tvRoomBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBanner == null) {
        break missingId;
      }

      id = R.id.tv_sweet_value;
      TextView tvSweetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSweetValue == null) {
        break missingId;
      }

      // tv_total_rank_value is the last lookup; reaching the return means all seventeen views were
      // found.
      id = R.id.tv_total_rank_value;
      TextView tvTotalRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRankValue == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Many of them share the TextView or
      // LinearLayout type, so a swap would still compile and bind the wrong view to a field.
      return new AvLiveroomFloatGameBurstBinding(rootView, bgvBottomLayout, gameContainer, ivHeadBg,
          llyGameEndBottom, llyGameEndTop, llyGameIngBottom, progressBar, rlyGameIngTop, rlyRank,
          tvBoomUpdate, tvGameEndBoomNum, tvGameIngBoom, tvGameIngBoomNext, tvHourRankValue,
          tvRoomBanner, tvSweetValue, tvTotalRankValue);
    }
    // id still holds the value set just before the failed lookup; for example, it is
    // R.id.tv_sweet_value when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required, because the layout's views are added straight into it and it becomes the
   * binding root.
   */
  @NonNull
  public static AvLiveroomFloatGameBurstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check exists because the @NonNull annotation does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, and bind then searches parent. Calling this twice on
    // one parent therefore adds the views twice.
    inflater.inflate(R.layout.av_liveroom_float_game_burst, parent);
    return bind(parent);
  }
}
