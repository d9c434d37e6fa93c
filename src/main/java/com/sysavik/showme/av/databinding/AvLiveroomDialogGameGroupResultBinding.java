/*
 * Binds the layout av_liveroom_dialog_game_group_result under a RelativeLayout root, with one
 * ImageView and three TextViews. The inflate overloads load the layout and hand it to bind. bind
 * resolves the four children in field order and throws at the first absent id; otherwise it builds
 * an object whose public final fields and getRoot stay fixed.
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

public final class AvLiveroomDialogGameGroupResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameGroupResultAvatar;

  @NonNull
  public final TextView gameGroupResultRank;

  @NonNull
  public final TextView gameGroupResultRankTitle;

  @NonNull
  public final TextView gameGroupResultRankType;

  /**
   * Three parameters share the TextView type, so swapping them here or in bind's call still
   * compiles but binds rank, title and type to the wrong fields.
   */
  private AvLiveroomDialogGameGroupResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameGroupResultAvatar, @NonNull TextView gameGroupResultRank,
      @NonNull TextView gameGroupResultRankTitle, @NonNull TextView gameGroupResultRankType) {
    this.rootView = rootView;
    this.gameGroupResultAvatar = gameGroupResultAvatar;
    this.gameGroupResultRank = gameGroupResultRank;
    this.gameGroupResultRankTitle = gameGroupResultRankTitle;
    this.gameGroupResultRankType = gameGroupResultRankType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogGameGroupResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.game_group_result_avatar;
      ImageView gameGroupResultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupResultAvatar == null) {
        break missingId;
      }

      id = R.id.game_group_result_rank;
      TextView gameGroupResultRank = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupResultRank == null) {
        break missingId;
      }

      id = R.id.game_group_result_rank_title;
      TextView gameGroupResultRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupResultRankTitle == null) {
        break missingId;
      }

      id = R.id.game_group_result_rank_type;
      TextView gameGroupResultRankType = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupResultRankType == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new AvLiveroomDialogGameGroupResultBinding((RelativeLayout) rootView,
          gameGroupResultAvatar, gameGroupResultRank, gameGroupResultRankTitle,
          gameGroupResultRankType);
    }
    // With rank_title missing, the avatar and rank views have already been found and are
    // discarded, and the message names game_group_result_rank_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogGameGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogGameGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_dialog_game_group_result, parent, false);
    // Only reached with attachToParent true, where a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
