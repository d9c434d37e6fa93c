/*
 * Holds typed references to the views of the av_dialog_danmaku_intro layout, so callers need no id
 * lookups of their own. Either inflate overload produces a root view and hands it to bind. bind
 * resolves nine required children by id in a fixed order and only then builds the instance through
 * the private constructor. A missing child stops binding with a NullPointerException naming that
 * id, and the root must be a ConstraintLayout for the final cast to succeed. Once built, the
 * object only stores the references; it adds no listeners and keeps no other state.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvDialogDanmakuIntroBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView bvContent;

  @NonNull
  public final BackgroundView bvNobility;

  @NonNull
  public final AppCompatImageView ivDanmakuAvatar;

  @NonNull
  public final AppCompatImageView ivDanmakuAvatarBorder;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivTopBubble;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all nine lookups succeeded; the arguments are
   * stored unchanged and the final fields are never reassigned.
   */
  private AvDialogDanmakuIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView bvContent, @NonNull BackgroundView bvNobility,
      @NonNull AppCompatImageView ivDanmakuAvatar,
      @NonNull AppCompatImageView ivDanmakuAvatarBorder, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView ivTopBubble, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.bvContent = bvContent;
    this.bvNobility = bvNobility;
    this.ivDanmakuAvatar = ivDanmakuAvatar;
    this.ivDanmakuAvatarBorder = ivDanmakuAvatarBorder;
    this.ivTopBg = ivTopBg;
    this.ivTopBubble = ivTopBubble;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogDanmakuIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogDanmakuIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attaching is wanted, so inflate returns
    // the layout's own root rather than the parent; bind needs that root to search for children
    // and to cast it. Passing the parent still lets it supply layout params. When attachToParent
    // is true the parent must be non-null, since it receives addView.
    View root = inflater.inflate(R.layout.av_dialog_danmaku_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogDanmakuIntroBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.bv_content;
      CardView bvContent = ViewBindings.findChildViewById(rootView, id);
      if (bvContent == null) {
        break missingId;
      }

      id = R.id.bvNobility;
      BackgroundView bvNobility = ViewBindings.findChildViewById(rootView, id);
      if (bvNobility == null) {
        break missingId;
      }

      id = R.id.iv_danmaku_avatar;
      AppCompatImageView ivDanmakuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuAvatar == null) {
        break missingId;
      }

      id = R.id.iv_danmaku_avatar_border;
      AppCompatImageView ivDanmakuAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bubble;
      AppCompatImageView ivTopBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBubble == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Nothing is cast until every lookup has succeeded, so a root of another type surfaces as a
      // ClassCastException only after all nine ids check out.
      return new AvDialogDanmakuIntroBinding((ConstraintLayout) rootView, btnClose, bvContent,
          bvNobility, ivDanmakuAvatar, ivDanmakuAvatarBorder, ivTopBg, ivTopBubble, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
