/*
 * Exposes eleven child views of a layout as final fields: containers, an avatar widget, icons and
 * text. The container passed to inflate serves as the root. inflate attaches the layout's views to
 * that container and hands it to bind, which finds each child by id in a fixed order. The private
 * constructor runs only after all eleven are present. A missing child stops the scan and raises a
 * NullPointerException naming that id, so a partial binding is never built.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoCommonBinding implements ViewBinding {
  /**
   * The container given to inflate, or whatever view was passed to bind; it is not required to be
   * a particular layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flButtonContainer;

  @NonNull
  public final ImageView imButtonIcon;

  @NonNull
  public final AvatarWithLiving imgAvatar;

  @NonNull
  public final LinearLayout llTextAndImg;

  @NonNull
  public final FrameLayout llTip2Container;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RoundCornerRelativeLayout rrlAvatar;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final ImageView tvArrows;

  @NonNull
  public final ImageView tvButton;

  @NonNull
  public final TextView tvButtonText;

  /**
   * Receives only views that bind has already confirmed non-null, in the same order as the
   * lookups.
   */
  private AvLiveroomViewGiftInfoCommonBinding(@NonNull View rootView,
      @NonNull FrameLayout flButtonContainer, @NonNull ImageView imButtonIcon,
      @NonNull AvatarWithLiving imgAvatar, @NonNull LinearLayout llTextAndImg,
      @NonNull FrameLayout llTip2Container, @NonNull RelativeLayout rlContent,
      @NonNull RoundCornerRelativeLayout rrlAvatar, @NonNull TextView tip1,
      @NonNull ImageView tvArrows, @NonNull ImageView tvButton, @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.flButtonContainer = flButtonContainer;
    this.imButtonIcon = imButtonIcon;
    this.imgAvatar = imgAvatar;
    this.llTextAndImg = llTextAndImg;
    this.llTip2Container = llTip2Container;
    this.rlContent = rlContent;
    this.rrlAvatar = rrlAvatar;
    this.tip1 = tip1;
    this.tvArrows = tvArrows;
    this.tvButton = tvButton;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null container before inflating, since the views must be attached to it and
    // it becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_common, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports which one is missing.
    int id;
    missingId: {
      // Lookups search rootView's descendants, not rootView itself, so the root cannot supply any
      // of these ids.
      id = R.id.fl_button_container;
      FrameLayout flButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flButtonContainer == null) {
        break missingId;
      }

      id = R.id.im_button_icon;
      ImageView imButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (imButtonIcon == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The result is cast to AvatarWithLiving at this assignment, so a view of another class
      // under img_avatar throws ClassCastException instead of breaking out.
      AvatarWithLiving imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_text_and_img;
      LinearLayout llTextAndImg = ViewBindings.findChildViewById(rootView, id);
      if (llTextAndImg == null) {
        break missingId;
      }

      id = R.id.ll_tip2_container;
      FrameLayout llTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Container == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rrl_avatar;
      // The same applies to the RoundCornerRelativeLayout type: a plain RelativeLayout with this
      // id would fail the cast.
      RoundCornerRelativeLayout rrlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rrlAvatar == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      ImageView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      id = R.id.tv_button;
      // Typed ImageView, so the layout's view under tv_button must be an ImageView or a subclass.
      ImageView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoCommonBinding(rootView, flButtonContainer, imButtonIcon,
          imgAvatar, llTextAndImg, llTip2Container, rlContent, rrlAvatar, tip1, tvArrows, tvButton,
          tvButtonText);
    }
    // For example, if rl_content is absent, the scan stops there, id holds R.id.rl_content, and
    // the message ends with that entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
