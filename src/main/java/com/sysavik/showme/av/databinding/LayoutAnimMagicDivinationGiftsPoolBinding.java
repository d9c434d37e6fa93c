/*
 * Builds a typed handle over the layout_anim_magic_divination_gifts_pool layout: inflate creates
 * the views, optionally adds the root to a parent, then hands the root to bind. bind finds the
 * four required descendants in a fixed order. It then either returns a binding holding them
 * alongside the ConstraintLayout root or throws, naming the first id not found.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class LayoutAnimMagicDivinationGiftsPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout layoutAnim;

  @NonNull
  public final MotionLayout motionGiftsPool;

  @NonNull
  public final TextView tvGoodName;

  private LayoutAnimMagicDivinationGiftsPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGood, @NonNull LinearLayout layoutAnim,
      @NonNull MotionLayout motionGiftsPool, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.layoutAnim = layoutAnim;
    this.motionGiftsPool = motionGiftsPool;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimMagicDivinationGiftsPoolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimMagicDivinationGiftsPoolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is always the
    // inflated layout root.
    View root = inflater.inflate(R.layout.layout_anim_magic_divination_gifts_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimMagicDivinationGiftsPoolBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and landing on the throw with id
    // still set to the missing view.
    missingId: {
      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.layout_anim;
      LinearLayout layoutAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnim == null) {
        break missingId;
      }

      id = R.id.motion_gifts_pool;
      MotionLayout motionGiftsPool = ViewBindings.findChildViewById(rootView, id);
      if (motionGiftsPool == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all four children were found.
      return new LayoutAnimMagicDivinationGiftsPoolBinding((ConstraintLayout) rootView, imgGood,
          layoutAnim, motionGiftsPool, tvGoodName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_good_name is
    // reported ending in :id/tv_good_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
