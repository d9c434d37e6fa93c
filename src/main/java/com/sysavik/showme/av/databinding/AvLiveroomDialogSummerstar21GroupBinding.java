/*
 * Gives typed access to an ImageView and two TextViews inside the
 * av_liveroom_dialog_summerstar21_group layout, whose root is a LinearLayout. The inflate
 * overloads produce the view tree, and bind checks each child in order. The binding is built only
 * when all three exist; otherwise bind throws with the first missing ID.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * View binding for av_liveroom_dialog_summerstar21_group.xml.
 */
public final class AvLiveroomDialogSummerstar21GroupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spring21GroupIvAvatar;

  @NonNull
  public final TextView spring21GroupTvName;

  @NonNull
  public final TextView spring21GroupTvRank;

  private AvLiveroomDialogSummerstar21GroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spring21GroupIvAvatar, @NonNull TextView spring21GroupTvName,
      @NonNull TextView spring21GroupTvRank) {
    this.rootView = rootView;
    this.spring21GroupIvAvatar = spring21GroupIvAvatar;
    this.spring21GroupTvName = spring21GroupTvName;
    this.spring21GroupTvRank = spring21GroupTvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21GroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root without LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21GroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the new root, which bind needs,
    // while still applying its layout attributes.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_summerstar21_group, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogSummerstar21GroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exit path after the block can report exactly which of
      // the three views was absent.
      id = R.id.spring21_group_iv_avatar;
      ImageView spring21GroupIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupIvAvatar == null) {
        break missingId;
      }

      id = R.id.spring21_group_tv_name;
      TextView spring21GroupTvName = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupTvName == null) {
        break missingId;
      }

      id = R.id.spring21_group_tv_rank;
      TextView spring21GroupTvRank = ViewBindings.findChildViewById(rootView, id);
      if (spring21GroupTvRank == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a LinearLayout.
      return new AvLiveroomDialogSummerstar21GroupBinding((LinearLayout) rootView,
          spring21GroupIvAvatar, spring21GroupTvName, spring21GroupTvRank);
    }
    // Only a break reaches this point; successful binds return from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
