/*
 * Binds the item_reward_rank_title layout, a LinearLayout with three text views, to typed fields.
 * Both inflate overloads feed the inflated root into bind. bind finds tv_rank, tv_tips and tv_vj
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class ItemRewardRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVj;

  private ItemRewardRankTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank,
      @NonNull TextView tvTips, @NonNull TextView tvVj) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvTips = tvTips;
    this.tvVj = tvVj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only LayoutParams here. The separate addView runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardRankTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies which of the three text
    // views was absent.
    missingId: {
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vj;
      TextView tvVj = ViewBindings.findChildViewById(rootView, id);
      if (tvVj == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new ItemRewardRankTitleBinding((LinearLayout) rootView, tvRank, tvTips, tvVj);
    }
    // Maps the numeric ID to a name like package:id/tv_tips for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
