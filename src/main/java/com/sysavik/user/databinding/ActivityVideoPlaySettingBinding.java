/*
 * Binds three required ItemLayout rows of the activity_video_play_setting layout, which sit under
 * a LinearLayout root, to final fields. The inflate overloads pass the root to bind, which checks
 * the three ids in order before building the object. A missing view stops it with a
 * NullPointerException naming that id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

public final class ActivityVideoPlaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout layoutAutoPlay;

  @NonNull
  public final ItemLayout layoutAutoUpload;

  @NonNull
  public final ItemLayout layoutLogoutBackPlay;

  private ActivityVideoPlaySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout layoutAutoPlay, @NonNull ItemLayout layoutAutoUpload,
      @NonNull ItemLayout layoutLogoutBackPlay) {
    this.rootView = rootView;
    this.layoutAutoPlay = layoutAutoPlay;
    this.layoutAutoUpload = layoutAutoUpload;
    this.layoutLogoutBackPlay = layoutLogoutBackPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its XML layout attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null; the root is always added after
    // inflation by the code below, never by the inflater itself.
    View root = inflater.inflate(R.layout.activity_video_play_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlaySettingBinding bind(@NonNull View rootView) {
    int id;
    // If layout_auto_upload is absent, id still holds that id when the block is left, and the
    // message built below names it.
    missingId: {
      id = R.id.layout_auto_play;
      ItemLayout layoutAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoPlay == null) {
        break missingId;
      }

      id = R.id.layout_auto_upload;
      ItemLayout layoutAutoUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoUpload == null) {
        break missingId;
      }

      id = R.id.layout_logout_back_play;
      ItemLayout layoutLogoutBackPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoutBackPlay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, and only
      // after all three lookups have passed.
      return new ActivityVideoPlaySettingBinding((LinearLayout) rootView, layoutAutoPlay,
          layoutAutoUpload, layoutLogoutBackPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
