/*
 * Binds five views of one layout: a frame container, a marquee text view, two text views and an
 * image view. inflate attaches the layout to the given parent and bind searches that parent for
 * ll_tip2_container, tip2, tp1, tv_arrows and tv_now_add in that order. Each lookup that comes
 * back null breaks out to a single error path, so the constructor runs only with all five views
 * and no field is ever null.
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
 * 贵族礼物
 */
public final class AvLiveroomViewGiftInfoPrivilegeGiftNobilitySystemBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the caller's parent, which may hold other views
   * besides these.
   */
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

  @NonNull
  public final TextView tvNowAdd;

  /**
   * Private, so the only way in is bind, which has already checked every argument.
   */
  private AvLiveroomViewGiftInfoPrivilegeGiftNobilitySystemBinding(@NonNull View rootView,
      @NonNull FrameLayout llTip2Container, @NonNull MarqueeTextView tip2, @NonNull TextView tp1,
      @NonNull ImageView tvArrows, @NonNull TextView tvNowAdd) {
    this.rootView = rootView;
    this.llTip2Container = llTip2Container;
    this.tip2 = tip2;
    this.tp1 = tp1;
    this.tvArrows = tvArrows;
    this.tvNowAdd = tvNowAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftNobilitySystemBinding bind(
      @NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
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

      // Checked last, so a layout lacking only tv_now_add still runs the four earlier lookups
      // before failing on this one.
      id = R.id.tv_now_add;
      TextView tvNowAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNowAdd == null) {
        break missingId;
      }

      return new AvLiveroomViewGiftInfoPrivilegeGiftNobilitySystemBinding(rootView, llTip2Container,
          tip2, tp1, tvArrows, tvNowAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoPrivilegeGiftNobilitySystemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit null check gives a clear "parent" message before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_privilege_gift_nobility_system, parent);
    return bind(parent);
  }
}
