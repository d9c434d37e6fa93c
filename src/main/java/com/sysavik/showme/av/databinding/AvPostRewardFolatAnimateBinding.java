/*
 * Adds the reward animation layout's views into a parent supplied by the caller and binds the two
 * required children found under it. Unlike the other bindings here, the caller's parent becomes
 * the root, so getRoot returns that container rather than a newly inflated view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

public final class AvPostRewardFolatAnimateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView rewardAnimateView;

  @NonNull
  public final View viewAnimShadow;

  private AvPostRewardFolatAnimateBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView rewardAnimateView, @NonNull View viewAnimShadow) {
    this.rootView = rootView;
    this.rewardAnimateView = rewardAnimateView;
    this.viewAnimShadow = viewAnimShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvPostRewardFolatAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so this explicit check throws before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's content to parent. The
    // returned view is not needed, because bind works from parent.
    inflater.inflate(R.layout.av_post_reward_folat_animate, parent);
    // Because parent itself is the root, the lookups cover everything under parent, not just the
    // views this layout added. If parent already holds a view with one of these ids, the first
    // match in the tree is the one bound.
    return bind(parent);
  }

  @NonNull
  public static AvPostRewardFolatAnimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardAnimateView;
      LiveRoomAnimateView rewardAnimateView = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimateView == null) {
        break missingId;
      }

      id = R.id.view_anim_shadow;
      View viewAnimShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimShadow == null) {
        break missingId;
      }

      // No cast is applied, so any parent type is accepted as the root.
      return new AvPostRewardFolatAnimateBinding(rootView, rewardAnimateView, viewAnimShadow);
    }
    // Names the first id, in lookup order, that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
