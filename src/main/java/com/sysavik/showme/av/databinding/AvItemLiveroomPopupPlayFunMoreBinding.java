/*
 * Binds the av_item_liveroom_popup_play_fun_more layout, whose root is a RelativeLayout. The
 * layout holds an icon image inside its own RelativeLayout, two BackgroundViews and three text
 * views. inflate produces the tree and passes it to bind, and bind can also be given a view
 * inflated elsewhere. bind resolves seven ids in a fixed order, stopping at the first one it
 * cannot find. It casts the root only after every lookup has succeeded, then stores everything in
 * final public fields.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvItemLiveroomPopupPlayFunMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundView iconRoomElecoinBagIndicator;

  @NonNull
  public final ImageView imageFunMoreIcon;

  /**
   * This is a RelativeLayout found by id among the root's children, so it is a different object
   * from the rootView returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layoutFunMoreIcon;

  @NonNull
  public final BackgroundView liveFishingGame;

  @NonNull
  public final TextView tvFunMoreIcon;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGameTime;

  private AvItemLiveroomPopupPlayFunMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundView iconRoomElecoinBagIndicator, @NonNull ImageView imageFunMoreIcon,
      @NonNull RelativeLayout layoutFunMoreIcon, @NonNull BackgroundView liveFishingGame,
      @NonNull TextView tvFunMoreIcon, @NonNull TextView tvGameNum, @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.iconRoomElecoinBagIndicator = iconRoomElecoinBagIndicator;
    this.imageFunMoreIcon = imageFunMoreIcon;
    this.layoutFunMoreIcon = layoutFunMoreIcon;
    this.liveFishingGame = liveFishingGame;
    this.tvFunMoreIcon = tvFunMoreIcon;
    this.tvGameNum = tvGameNum;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLiveroomPopupPlayFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLiveroomPopupPlayFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true it is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_item_liveroom_popup_play_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLiveroomPopupPlayFunMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order here decides which id the error names. For example, if both tv_game_num and
      // tv_game_time are missing, tv_game_num is reported.
      id = R.id.icon_room_elecoin_bag_indicator;
      BackgroundView iconRoomElecoinBagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (iconRoomElecoinBagIndicator == null) {
        break missingId;
      }

      id = R.id.image_fun_more_icon;
      ImageView imageFunMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFunMoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_fun_more_icon;
      RelativeLayout layoutFunMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunMoreIcon == null) {
        break missingId;
      }

      id = R.id.live_fishing_game;
      BackgroundView liveFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (liveFishingGame == null) {
        break missingId;
      }

      id = R.id.tv_fun_more_icon;
      TextView tvFunMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFunMoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_num;
      TextView tvGameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGameNum == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all seven
      // lookups have already passed.
      return new AvItemLiveroomPopupPlayFunMoreBinding((RelativeLayout) rootView,
          iconRoomElecoinBagIndicator, imageFunMoreIcon, layoutFunMoreIcon, liveFishingGame,
          tvFunMoreIcon, tvGameNum, tvGameTime);
    }
    // id holds the value set just before the failing lookup, so getResourceName turns it into the
    // full resource name of that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
