/*
 * Inflates or wraps the about-screen layout and exposes its logo, five ItemLayout rows, tips text
 * and version text as typed, non-null fields. Both inflate overloads funnel into bind, which looks
 * up each required child by ID under the given root. It builds the holder only once all eight
 * lookups succeed. The root itself must be a LinearLayout, because bind casts it before handing it
 * to the private constructor.
 */
package com.sysavik.user.databinding;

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

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class UserActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ItemLayout layoutClipGuidelines;

  @NonNull
  public final ItemLayout layoutCommunityGuidelines;

  @NonNull
  public final ItemLayout layoutCopyrightGuideline;

  @NonNull
  public final ItemLayout layoutPrivacyProtocol;

  @NonNull
  public final ItemLayout layoutRegisterProtocol;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  private UserActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ItemLayout layoutClipGuidelines, @NonNull ItemLayout layoutCommunityGuidelines,
      @NonNull ItemLayout layoutCopyrightGuideline, @NonNull ItemLayout layoutPrivacyProtocol,
      @NonNull ItemLayout layoutRegisterProtocol, @NonNull TextView tvTips,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutClipGuidelines = layoutClipGuidelines;
    this.layoutCommunityGuidelines = layoutCommunityGuidelines;
    this.layoutCopyrightGuideline = layoutCopyrightGuideline;
    this.layoutPrivacyProtocol = layoutPrivacyProtocol;
    this.layoutRegisterProtocol = layoutRegisterProtocol;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still used to build layout params, but the add is done explicitly below, so when
    // attachToParent is true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching. A break out of this labeled
    // block therefore leaves id naming the first missing view in the order listed here, and the
    // throw below reports it.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_clip_guidelines;
      ItemLayout layoutClipGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (layoutClipGuidelines == null) {
        break missingId;
      }

      id = R.id.layout_community_guidelines;
      ItemLayout layoutCommunityGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityGuidelines == null) {
        break missingId;
      }

      id = R.id.layout_copyright_guideline;
      ItemLayout layoutCopyrightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyrightGuideline == null) {
        break missingId;
      }

      id = R.id.layout_privacy_protocol;
      ItemLayout layoutPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.layout_register_protocol;
      ItemLayout layoutRegisterProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      return new UserActivityAboutBinding((LinearLayout) rootView, ivLogo, layoutClipGuidelines,
          layoutCommunityGuidelines, layoutCopyrightGuideline, layoutPrivacyProtocol,
          layoutRegisterProtocol, tvTips, tvVersion);
    }
    // For example, a layout lacking iv_logo fails on the very first lookup and reports that ID by
    // resource name without checking the remaining seven.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
