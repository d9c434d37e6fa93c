/*
 * Binds the member-enter layout, whose root is a MotionLayout, to typed fields. inflate builds the
 * tree and passes it to bind. bind finds six required children in a fixed order and throws with
 * the resource name of the first one that is missing. mlMemberEnterChild is not looked up; it is
 * the root cast to MotionLayout, so it and getRoot share one instance.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class LayoutMemberEnterChildBinding implements ViewBinding {
  /**
   * Same object as mlMemberEnterChild; typed as MotionLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView frameAvatar;

  @NonNull
  public final ConstraintLayout frameMemberEnter;

  @NonNull
  public final AppCompatImageView frameMemberEnterBg;

  @NonNull
  public final AppCompatImageView ivLevelRight;

  @NonNull
  public final MotionLayout mlMemberEnterChild;

  @NonNull
  public final AppCompatTextView tvEnterTips;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Private; only bind calls it, after each child has been found.
   */
  private LayoutMemberEnterChildBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView frameAvatar, @NonNull ConstraintLayout frameMemberEnter,
      @NonNull AppCompatImageView frameMemberEnterBg, @NonNull AppCompatImageView ivLevelRight,
      @NonNull MotionLayout mlMemberEnterChild, @NonNull AppCompatTextView tvEnterTips,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.frameAvatar = frameAvatar;
    this.frameMemberEnter = frameMemberEnter;
    this.frameMemberEnterBg = frameMemberEnterBg;
    this.ivLevelRight = ivLevelRight;
    this.mlMemberEnterChild = mlMemberEnterChild;
    this.tvEnterTips = tvEnterTips;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberEnterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberEnterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below by hand, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_member_enter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberEnterChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The order of lookups decides which id is reported. If both frame_avatar and tv_nickname are
    // absent, the first break fires on frame_avatar, so only that name appears in the exception.
    missingId: {
      id = R.id.frame_avatar;
      AppCompatImageView frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.frame_member_enter;
      ConstraintLayout frameMemberEnter = ViewBindings.findChildViewById(rootView, id);
      if (frameMemberEnter == null) {
        break missingId;
      }

      id = R.id.frame_member_enter_bg;
      AppCompatImageView frameMemberEnterBg = ViewBindings.findChildViewById(rootView, id);
      if (frameMemberEnterBg == null) {
        break missingId;
      }

      id = R.id.iv_level_right;
      AppCompatImageView ivLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelRight == null) {
        break missingId;
      }

      // Taking the root here does not touch id, so a failure in the next lookup still reports
      // tv_enter_tips.
      MotionLayout mlMemberEnterChild = (MotionLayout) rootView;

      id = R.id.tv_enter_tips;
      AppCompatTextView tvEnterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTips == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Both the root argument and mlMemberEnterChild are the same rootView cast to MotionLayout.
      return new LayoutMemberEnterChildBinding((MotionLayout) rootView, frameAvatar,
          frameMemberEnter, frameMemberEnterBg, ivLevelRight, mlMemberEnterChild, tvEnterTips,
          tvNickname);
    }
    // Reached only through a break; id still holds the last id that was tried, and that id is the
    // one whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
