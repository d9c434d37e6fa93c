/*
 * Binds the av_liveroom_dialog_fans_intimate_alert layout, exposing a close image, a container and
 * two text views. inflate produces the root from the resource and passes it to bind. bind finds
 * four ids in sequence and throws on the first one absent. A fully bound instance keeps the root
 * LinearLayout for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * tag：亲密度提示
 */

public final class AvLiveroomDialogFansIntimateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed LinearLayout here, while rly_send_gift_bg is a RelativeLayout in the send-gift binding.
   * The two layouts are separate files, so the same id can carry different view types.
   */
  @NonNull
  public final LinearLayout rlySendGiftBg;

  @NonNull
  public final TextView tvIntimateDesc;

  @NonNull
  public final TextView tvIntimateValue;

  private AvLiveroomDialogFansIntimateAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout rlySendGiftBg,
      @NonNull TextView tvIntimateDesc, @NonNull TextView tvIntimateValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlySendGiftBg = rlySendGiftBg;
    this.tvIntimateDesc = tvIntimateDesc;
    this.tvIntimateValue = tvIntimateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogFansIntimateAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogFansIntimateAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fans_intimate_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogFansIntimateAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so it always names the view that broke out.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rly_send_gift_bg;
      LinearLayout rlySendGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (rlySendGiftBg == null) {
        break missingId;
      }

      id = R.id.tv_intimate_desc;
      TextView tvIntimateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimateDesc == null) {
        break missingId;
      }

      id = R.id.tv_intimate_value;
      TextView tvIntimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimateValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AvLiveroomDialogFansIntimateAlertBinding((LinearLayout) rootView, ivClose,
          rlySendGiftBg, tvIntimateDesc, tvIntimateValue);
    }
    // Reported as a NullPointerException with the resource name appended, for example for a
    // missing tv_intimate_value after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
