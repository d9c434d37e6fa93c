/*
 * Binds the layout av_liveroom_dialog_game_burst_result under a RelativeLayout root, exposing one
 * ImageView and one TextView found by id. inflate loads the layout and calls bind. bind looks up
 * game_result_avatar, then game_result_rank, and returns a binding only if both are present.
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

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogGameBurstResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameResultAvatar;

  @NonNull
  public final TextView gameResultRank;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private AvLiveroomDialogGameBurstResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameResultAvatar, @NonNull TextView gameResultRank) {
    this.rootView = rootView;
    this.gameResultAvatar = gameResultAvatar;
    this.gameResultRank = gameResultRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogGameBurstResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.game_result_avatar;
      ImageView gameResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gameResultAvatar == null) {
        break missingId;
      }

      id = R.id.game_result_rank;
      TextView gameResultRank = ViewBindings.findChildViewById(rootView, id);
      if (gameResultRank == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new AvLiveroomDialogGameBurstResultBinding((RelativeLayout) rootView,
          gameResultAvatar, gameResultRank);
    }
    // getResourceName turns the int id back into text, for example package:id/game_result_rank
    // when only the rank view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogGameBurstResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogGameBurstResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root to parent while still letting parent
    // supply layout params. The add happens below only when asked for, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_game_burst_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
