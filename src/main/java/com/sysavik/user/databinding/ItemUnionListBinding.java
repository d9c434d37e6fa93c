/*
 * Binds the item_union_list layout: a ConstraintLayout root holding an AvatarWithLiving view and
 * three TextViews. inflate creates the tree and calls bind. bind resolves the four children in the
 * order avatar, iv_recommend_states, tv_code, tv_title, and builds the binding only if all four
 * are present. Callers then read the public final fields directly.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.user.R;

public final class ItemUnionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithLiving avatar;

  /**
   * Typed as TextView, so the layout must declare iv_recommend_states on a TextView or a subclass.
   * Any other view type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextView ivRecommendStates;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  private ItemUnionListBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarWithLiving avatar,
      @NonNull TextView ivRecommendStates, @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivRecommendStates = ivRecommendStates;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching, when requested, happens through
    // addView, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_union_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarWithLiving avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_recommend_states;
      TextView ivRecommendStates = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendStates == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four lookups have succeeded.
      return new ItemUnionListBinding((ConstraintLayout) rootView, avatar, ivRecommendStates,
          tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
