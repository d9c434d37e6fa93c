/*
 * Binds the official head-guide layout, which consists of one OfficialHeadGuideView acting as its
 * root; ohgvHeadGuideOfficialChannel and getRoot both refer to that same object. Both inflate
 * overloads build the view and hand it to bind, which only checks it for null and casts it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.officialchannel.widge.OfficialHeadGuideView;
import com.sysavik.showme.av.R;

public final class AvLayoutViewstubOfficialHeadGuideBinding implements ViewBinding {
  @NonNull
  private final OfficialHeadGuideView rootView;

  @NonNull
  public final OfficialHeadGuideView ohgvHeadGuideOfficialChannel;

  private AvLayoutViewstubOfficialHeadGuideBinding(@NonNull OfficialHeadGuideView rootView,
      @NonNull OfficialHeadGuideView ohgvHeadGuideOfficialChannel) {
    this.rootView = rootView;
    this.ohgvHeadGuideOfficialChannel = ohgvHeadGuideOfficialChannel;
  }

  @Override
  @NonNull
  public OfficialHeadGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutViewstubOfficialHeadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLayoutViewstubOfficialHeadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The view is added to it below, so the
    // returned binding wraps the inflated view and not the parent.
    View root = inflater.inflate(R.layout.av_layout_viewstub_official_head_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutViewstubOfficialHeadGuideBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would cast without error and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OfficialHeadGuideView ohgvHeadGuideOfficialChannel = (OfficialHeadGuideView) rootView;

    return new AvLayoutViewstubOfficialHeadGuideBinding((OfficialHeadGuideView) rootView, ohgvHeadGuideOfficialChannel);
  }
}
