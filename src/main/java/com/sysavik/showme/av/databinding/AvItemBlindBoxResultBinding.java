/*
 * Binds the blind-box result item, holding typed references to its ConstraintLayout root, a
 * FrameLayout, an ImageView, a CircleImageView and four TextViews. inflate creates the view tree,
 * adds it to the parent only when asked, and passes it to bind. bind looks up the seven children
 * by id in a fixed order and either returns a binding with all fields non-null or throws, naming
 * the first absent id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.showme.av.R;

public final class AvItemBlindBoxResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGiftHead;

  @NonNull
  public final ImageView ivGiftHead;

  @NonNull
  public final CircleImageView ivGiftHeadBorder;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftVaule;

  @NonNull
  public final TextView tvStreamer;

  /**
   * Private constructor; it is reached only from bind, after all seven lookups have passed their
   * null checks.
   */
  private AvItemBlindBoxResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGiftHead, @NonNull ImageView ivGiftHead,
      @NonNull CircleImageView ivGiftHeadBorder, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiftVaule, @NonNull TextView tvStreamer) {
    this.rootView = rootView;
    this.flGiftHead = flGiftHead;
    this.ivGiftHead = ivGiftHead;
    this.ivGiftHeadBorder = ivGiftHeadBorder;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftVaule = tvGiftVaule;
    this.tvStreamer = tvStreamer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only shapes the root's layout params; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.av_item_blind_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemBlindBoxResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its id first, so after a break, id names the view that failed; if both
    // tv_gift_name and tv_streamer are absent, the error reports tv_gift_name, which is searched
    // first.
    missingId: {
      id = R.id.fl_gift_head;
      FrameLayout flGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (flGiftHead == null) {
        break missingId;
      }

      id = R.id.iv_gift_head;
      ImageView ivGiftHead = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHead == null) {
        break missingId;
      }

      id = R.id.iv_gift_head_border;
      // The lookup result is cast to CircleImageView on assignment, so a view with this id of a
      // different class throws a ClassCastException rather than taking the missing-id path.
      CircleImageView ivGiftHeadBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHeadBorder == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_vaule;
      TextView tvGiftVaule = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftVaule == null) {
        break missingId;
      }

      id = R.id.tv_streamer;
      TextView tvStreamer = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamer == null) {
        break missingId;
      }

      // Only reached when all seven children were found; the cast requires the item's root element
      // to be a ConstraintLayout.
      return new AvItemBlindBoxResultBinding((ConstraintLayout) rootView, flGiftHead, ivGiftHead,
          ivGiftHeadBorder, tvGiftName, tvGiftNum, tvGiftVaule, tvStreamer);
    }
    // getResourceName turns the integer id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
