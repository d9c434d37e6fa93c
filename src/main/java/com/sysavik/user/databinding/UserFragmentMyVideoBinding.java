/*
 * Binds the two required views of the my-video layout, a frame container and a tab bar, to typed
 * fields under a LinearLayout root. Both inflate overloads pass the inflated root to bind. bind
 * looks up the frame first, then the tabs, and throws a NullPointerException naming the first one
 * not found.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

public final class UserFragmentMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutMyVideo;

  @NonNull
  public final CommonTabLayout tabLayoutMyVideo;

  private UserFragmentMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayoutMyVideo, @NonNull CommonTabLayout tabLayoutMyVideo) {
    this.rootView = rootView;
    this.flLayoutMyVideo = flLayoutMyVideo;
    this.tabLayoutMyVideo = tabLayoutMyVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and attaching is done separately. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMyVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_layout_my_video;
      FrameLayout flLayoutMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutMyVideo == null) {
        break missingId;
      }

      // The result is cast to CommonTabLayout, so another view class carrying this id throws
      // ClassCastException.
      id = R.id.tab_layout_my_video;
      CommonTabLayout tabLayoutMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMyVideo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after both children were found.
      return new UserFragmentMyVideoBinding((LinearLayout) rootView, flLayoutMyVideo,
          tabLayoutMyVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
