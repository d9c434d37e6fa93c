/*
 * Binds the im_un_add_rank_tips layout, a ConstraintLayout root holding two TextViews, btnKnow and
 * tvTips; inflate builds the tree, and bind fills the fields only when both are found.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ImUnAddRankTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView tvTips;

  private ImUnAddRankTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUnAddRankTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUnAddRankTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView below, so the parent only supplies LayoutParams and
    // bind receives this layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.im_un_add_rank_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUnAddRankTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      // Checked only after btnKnow is found, so if both are absent the exception names btnKnow,
      // since the block exits at the first miss.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ImUnAddRankTipsBinding((ConstraintLayout) rootView, btnKnow, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
