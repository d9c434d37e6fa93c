/*
 * Binds the item_av_liveroom_game layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up each required child by ID and either builds the holder or throws a NullPointerException that
 * names the first view it could not find. The root must be a RelativeLayout, and rlFishingGame
 * refers to that root rather than to a child.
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

public final class ItemAvLiveroomGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFishingGame;

  @NonNull
  public final BackgroundView liveFishingGame;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlFishingGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNum;

  @NonNull
  public final TextView tvGameTime;

  private ItemAvLiveroomGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFishingGame, @NonNull BackgroundView liveFishingGame,
      @NonNull RelativeLayout rlFishingGame, @NonNull TextView tvGameName,
      @NonNull TextView tvGameNum, @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.imgFishingGame = imgFishingGame;
    this.liveFishingGame = liveFishingGame;
    this.rlFishingGame = rlFishingGame;
    this.tvGameName = tvGameName;
    this.tvGameNum = tvGameNum;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvLiveroomGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvLiveroomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_av_liveroom_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvLiveroomGameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check. A break therefore leaves id holding the
    // first missing view in the order checked here: image, background, name, number, time.
    missingId: {
      id = R.id.img_fishing_game;
      ImageView imgFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (imgFishingGame == null) {
        break missingId;
      }

      id = R.id.live_fishing_game;
      BackgroundView liveFishingGame = ViewBindings.findChildViewById(rootView, id);
      if (liveFishingGame == null) {
        break missingId;
      }

      // The root itself fills this field, and a root that is not a RelativeLayout fails here with
      // ClassCastException, before the later lookups run.
      RelativeLayout rlFishingGame = (RelativeLayout) rootView;

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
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

      return new ItemAvLiveroomGameBinding((RelativeLayout) rootView, imgFishingGame,
          liveFishingGame, rlFishingGame, tvGameName, tvGameNum, tvGameTime);
    }
    // Turns the failing ID into its full resource name, for example package:id/tv_game_num, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
