/*
 * Binds the official-channel follow-guide views, which are inflated straight into the supplied
 * parent so that parent serves as root. inflate checks parent, adds the layout, then calls bind on
 * parent. bind resolves the bubble, two images, tip text and guide line by id, and throws if any
 * is absent, naming the first checked one that was missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLayoutOfficialChannelFollowGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * BackgroundView comes from the shared widget library; bind only finds and types it, and every
   * field here is non-null once constructed.
   */
  @NonNull
  public final BackgroundView bvBubbleOfficialGuideLayout;

  @NonNull
  public final AppCompatImageView ivEleOfficialGuideLayout;

  @NonNull
  public final AppCompatImageView ivTriangleOfficialGuideLayout;

  @NonNull
  public final AppCompatTextView tvTipOfficialGuideLayout;

  /**
   * Plain View, typed no further, so only View methods are available on it.
   */
  @NonNull
  public final View viewGuideLine;

  private AvLayoutOfficialChannelFollowGuideBinding(@NonNull View rootView,
      @NonNull BackgroundView bvBubbleOfficialGuideLayout,
      @NonNull AppCompatImageView ivEleOfficialGuideLayout,
      @NonNull AppCompatImageView ivTriangleOfficialGuideLayout,
      @NonNull AppCompatTextView tvTipOfficialGuideLayout, @NonNull View viewGuideLine) {
    this.rootView = rootView;
    this.bvBubbleOfficialGuideLayout = bvBubbleOfficialGuideLayout;
    this.ivEleOfficialGuideLayout = ivEleOfficialGuideLayout;
    this.ivTriangleOfficialGuideLayout = ivTriangleOfficialGuideLayout;
    this.tvTipOfficialGuideLayout = tvTipOfficialGuideLayout;
    this.viewGuideLine = viewGuideLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with parent as root attaches the guide's views to it at once; repeating this on one
   * parent adds a second set with the same ids, and bind may then pick up the first set.
   */
  @NonNull
  public static AvLayoutOfficialChannelFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.av_layout_official_channel_follow_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLayoutOfficialChannelFollowGuideBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: with both the triangle image and the tip text gone, the third check
    // breaks out and the message names iv_triangle_official_guide_layout.
    missingId: {
      id = R.id.bv_bubble_official_guide_layout;
      BackgroundView bvBubbleOfficialGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (bvBubbleOfficialGuideLayout == null) {
        break missingId;
      }

      id = R.id.iv_ele_official_guide_layout;
      AppCompatImageView ivEleOfficialGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivEleOfficialGuideLayout == null) {
        break missingId;
      }

      id = R.id.iv_triangle_official_guide_layout;
      AppCompatImageView ivTriangleOfficialGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleOfficialGuideLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip_official_guide_layout;
      AppCompatTextView tvTipOfficialGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOfficialGuideLayout == null) {
        break missingId;
      }

      id = R.id.view_guide_line;
      View viewGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the View cast has no runtime effect.
      return new AvLayoutOfficialChannelFollowGuideBinding((View) rootView,
          bvBubbleOfficialGuideLayout, ivEleOfficialGuideLayout, ivTriangleOfficialGuideLayout,
          tvTipOfficialGuideLayout, viewGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
