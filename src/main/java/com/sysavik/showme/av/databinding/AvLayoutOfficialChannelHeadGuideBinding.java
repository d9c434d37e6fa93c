/*
 * Binds a guide layout whose views are added straight into a parent the caller supplies, and
 * exposes five of its child views as final fields. inflate adds the layout's views to that parent
 * and then passes the parent itself to bind, so the binding's root is the parent and not a view
 * that this layout creates. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find. It then throws a NullPointerException that names that id, so a
 * binding is only ever built with all five views present.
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

import java.util.Objects;

public final class AvLayoutOfficialChannelHeadGuideBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when the binding comes from inflate, this is the
   * caller's parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView bvBubbleOfficialGuideLayout;

  @NonNull
  public final AppCompatImageView ivEleOfficialGuideLayout;

  @NonNull
  public final AppCompatImageView ivTriangleOfficialGuideLayout;

  @NonNull
  public final AppCompatTextView tvTipOfficialGuideLayout;

  @NonNull
  public final View viewGuideLine;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null once it
   * exists.
   */
  private AvLayoutOfficialChannelHeadGuideBinding(@NonNull View rootView,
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

  @NonNull
  public static AvLayoutOfficialChannelHeadGuideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. For example, if the bubble and icon are found but the triangle is not, id is
    // the triangle id and the message names it.
    int id;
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

      return new AvLayoutOfficialChannelHeadGuideBinding(rootView, bvBubbleOfficialGuideLayout,
          ivEleOfficialGuideLayout, ivTriangleOfficialGuideLayout, tvTipOfficialGuideLayout,
          viewGuideLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLayoutOfficialChannelHeadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent and returns parent, so bind
    // has to search parent for the children.
    inflater.inflate(R.layout.av_layout_official_channel_head_guide, parent);
    return bind(parent);
  }
}
