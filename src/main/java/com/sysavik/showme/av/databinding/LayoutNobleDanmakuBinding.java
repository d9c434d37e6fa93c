/*
 * Binds the noble danmaku layout, whose root is a WrapWidthFrameLayout, to typed fields. inflate
 * builds the tree and passes it to bind. bind looks up nine required children, and throws with the
 * resource name of the first one it fails to find. The constructor is private, so a binding exists
 * only after every lookup has succeeded. Callers then use the public fields, such as the avatar
 * images, the nickname views and the InfiniteTextView message, without further lookups.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout;
import com.sysavik.module_av.mlvb.ui.widget.InfiniteTextView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.module_av.mlvb.ui.widget.WrapWidthConstraintLayout;
import com.sysavik.showme.av.R;

public final class LayoutNobleDanmakuBinding implements ViewBinding {
  /**
   * Exposed through getRoot; a separate object from nobleContainer.
   */
  @NonNull
  private final WrapWidthFrameLayout rootView;

  @NonNull
  public final LiveRoomAnimateView animateView;

  @NonNull
  public final WrapWidthConstraintLayout clDanmakuBg;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivNobleAvatar;

  @NonNull
  public final AppCompatImageView ivNobleAvatarBorder;

  @NonNull
  public final LinearLayout llNickname;

  /**
   * Unlike the self-referencing fields in the other bindings, this one is found by id among the
   * root's descendants, so it is a nested container of the same type as the root, not the root
   * itself.
   */
  @NonNull
  public final WrapWidthFrameLayout nobleContainer;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final InfiniteTextView tvNobleMsg;

  /**
   * Takes the custom types (LiveRoomAnimateView, WrapWidthConstraintLayout, InfiniteTextView) as
   * they are, so the layout must declare exactly those classes under the matching ids.
   */
  private LayoutNobleDanmakuBinding(@NonNull WrapWidthFrameLayout rootView,
      @NonNull LiveRoomAnimateView animateView, @NonNull WrapWidthConstraintLayout clDanmakuBg,
      @NonNull AppCompatImageView ivBadge, @NonNull AppCompatImageView ivNobleAvatar,
      @NonNull AppCompatImageView ivNobleAvatarBorder, @NonNull LinearLayout llNickname,
      @NonNull WrapWidthFrameLayout nobleContainer, @NonNull AppCompatTextView tvNickname,
      @NonNull InfiniteTextView tvNobleMsg) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.clDanmakuBg = clDanmakuBg;
    this.ivBadge = ivBadge;
    this.ivNobleAvatar = ivNobleAvatar;
    this.ivNobleAvatarBorder = ivNobleAvatarBorder;
    this.llNickname = llNickname;
    this.nobleContainer = nobleContainer;
    this.tvNickname = tvNickname;
    this.tvNobleMsg = tvNobleMsg;
  }

  @Override
  @NonNull
  public WrapWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNobleDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the explicit addView below does
    // the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_noble_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleDanmakuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Nine lookups run in this fixed order. If ll_nickname and tv_noble_msg were both missing, the
    // fifth step would pass and the sixth would break with id set to R.id.ll_nickname, so that is
    // the name in the exception.
    missingId: {
      id = R.id.animate_view;
      // The lookup is typed by the variable, so a view under this id that is not a
      // LiveRoomAnimateView fails with a ClassCastException rather than with the missing-view
      // error.
      LiveRoomAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.cl_danmaku_bg;
      WrapWidthConstraintLayout clDanmakuBg = ViewBindings.findChildViewById(rootView, id);
      if (clDanmakuBg == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_noble_avatar;
      AppCompatImageView ivNobleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_noble_avatar_border;
      AppCompatImageView ivNobleAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleAvatarBorder == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.noble_container;
      WrapWidthFrameLayout nobleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nobleContainer == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_noble_msg;
      InfiniteTextView tvNobleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNobleMsg == null) {
        break missingId;
      }

      // The root must be a WrapWidthFrameLayout, or this cast throws; no lookup checks the root's
      // type before this point.
      return new LayoutNobleDanmakuBinding((WrapWidthFrameLayout) rootView, animateView, clDanmakuBg,
          ivBadge, ivNobleAvatar, ivNobleAvatarBorder, llNickname, nobleContainer, tvNickname,
          tvNobleMsg);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
