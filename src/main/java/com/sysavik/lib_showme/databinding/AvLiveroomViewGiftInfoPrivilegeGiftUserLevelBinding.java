/*
 * Binds four views of one layout, a frame container, a marquee text view, a text view and an image
 * view, to fields. inflate attaches the layout to the given parent and bind looks them up under
 * that parent in a fixed order, throwing a NullPointerException that names the first absent ID so
 * a finished binding never holds a null view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.MarqueeTextView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

/**
 * 用户等级礼物
 */
public final class AvLiveroomViewGiftInfoPrivilegeGiftUserLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout llTip2Container;

  @NonNull
  public final MarqueeTextView tip2;

  @NonNull
  public final TextView tp1;

  @NonNull
  public final ImageView tvArrows;

  private AvLiveroomViewGiftInfoPrivilegeGiftUserLevelBinding(@NonNull View rootView,
      @NonNull FrameLayout llTip2Container, @NonNull MarqueeTextView tip2, @NonNull TextView tp1,
      @NonNull ImageView tvArrows) {
    this.rootView = rootView;
    this.llTip2Container = llTip2Container;
    this.tip2 = tip2;
    this.tp1 = tp1;
    this.tvArrows = tvArrows;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is ll_tip2_container, tip2, tp1, tv_arrows; with tp1 and tv_arrows both absent,
   * the message names only tp1.
   */
  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftUserLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Breaking out of this block skips the constructor and leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.ll_tip2_container;
      FrameLayout llTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Container == null) {
        break missingId;
      }

      id = R.id.tip2;
      MarqueeTextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tp1;
      TextView tp1 = ViewBindings.findChildViewById(rootView, id);
      if (tp1 == null) {
        break missingId;
      }

      id = R.id.tv_arrows;
      ImageView tvArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvArrows == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoPrivilegeGiftUserLevelBinding(rootView, llTip2Container,
          tip2, tp1, tvArrows);
    }
    // The resource name, not the raw number, goes into the message so the absent view can be
    // recognised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftUserLevelBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent here is what lets the following bind call find the new views under it.
    inflater.inflate(R.layout.av_liveroom_view_gift_info_privilege_gift_user_level, parent);
    return bind(parent);
  }
}
