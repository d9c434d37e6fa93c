/*
 * Binds a frame container, a marquee text view, a text view and an image view from one layout.
 * inflate attaches the layout to the parent and passes that parent to bind, which looks up
 * ll_tip2_container, tip2, tp1 and tv_arrows in that order. The binding is built only after all
 * four are found; the first absent ID is turned into its resource name and thrown in a
 * NullPointerException.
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

public final class AvLiveroomViewGiftInfoPrivilegeGiftBinding implements ViewBinding {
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

  private AvLiveroomViewGiftInfoPrivilegeGiftBinding(@NonNull View rootView,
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

  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_tip2_container;
      FrameLayout llTip2Container = ViewBindings.findChildViewById(rootView, id);
      if (llTip2Container == null) {
        break missingId;
      }

      id = R.id.tip2;
      // The result is cast to the declared type, so a tip2 of another view type in the layout
      // would fail here with a ClassCastException rather than the missing-view error.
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

      return new AvLiveroomViewGiftInfoPrivilegeGiftBinding(rootView, llTip2Container, tip2, tp1,
          tvArrows);
    }
    // id holds the ID whose lookup broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_privilege_gift, parent);
    // The parent is used as the root, so getRoot returns the caller's container.
    return bind(parent);
  }
}
