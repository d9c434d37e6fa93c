/*
 * Binds the official follow-guide layout, whose single view is its own root, so bind does no child
 * lookups. The root and ohgvFollowGuideOfficialChannel are the same OfficialFollowGuideView
 * object, and both inflate overloads end by passing the freshly inflated root to bind.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.officialchannel.widge.OfficialFollowGuideView;
import com.sysavik.showme.av.R;

public final class AvLayoutViewstubOfficialFollowGuideBinding implements ViewBinding {
  @NonNull
  private final OfficialFollowGuideView rootView;

  @NonNull
  public final OfficialFollowGuideView ohgvFollowGuideOfficialChannel;

  private AvLayoutViewstubOfficialFollowGuideBinding(@NonNull OfficialFollowGuideView rootView,
      @NonNull OfficialFollowGuideView ohgvFollowGuideOfficialChannel) {
    this.rootView = rootView;
    this.ohgvFollowGuideOfficialChannel = ohgvFollowGuideOfficialChannel;
  }

  @Override
  @NonNull
  public OfficialFollowGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutViewstubOfficialFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLayoutViewstubOfficialFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent. When
    // attachToParent is true, the root is then added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.av_layout_viewstub_official_follow_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutViewstubOfficialFollowGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if rootView itself is an OfficialFollowGuideView; any other view type
    // fails with ClassCastException.
    OfficialFollowGuideView ohgvFollowGuideOfficialChannel = (OfficialFollowGuideView) rootView;

    return new AvLayoutViewstubOfficialFollowGuideBinding((OfficialFollowGuideView) rootView, ohgvFollowGuideOfficialChannel);
  }
}
