/*
 * Binds the av_liveroom_popup_person_detail layout, whose root is itself a UserCardView, with no
 * child lookups. The root is exposed through getRoot and as avUserCardContainer, and both refer to
 * the same object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.UserCardView;

public final class AvLiveroomPopupPersonDetailBinding implements ViewBinding {
  @NonNull
  private final UserCardView rootView;

  @NonNull
  public final UserCardView avUserCardContainer;

  private AvLiveroomPopupPersonDetailBinding(@NonNull UserCardView rootView,
      @NonNull UserCardView avUserCardContainer) {
    this.rootView = rootView;
    this.avUserCardContainer = avUserCardContainer;
  }

  @Override
  @NonNull
  public UserCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_liveroom_popup_person_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupPersonDetailBinding bind(@NonNull View rootView) {
    // This is the only check in bind, since nothing is looked up by ID; a null argument fails with
    // the message rootView rather than a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast does not check the class first, so a root that is not a UserCardView throws
    // ClassCastException here.
    UserCardView avUserCardContainer = (UserCardView) rootView;

    return new AvLiveroomPopupPersonDetailBinding((UserCardView) rootView, avUserCardContainer);
  }
}
