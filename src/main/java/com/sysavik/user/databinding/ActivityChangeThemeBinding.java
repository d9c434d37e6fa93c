/*
 * Holds typed references to the root ConstraintLayout and four child views of the
 * activity_change_theme layout. Instances come only from bind, which inflate calls after
 * inflating. bind looks up each child id in a fixed order and returns a binding only when all four
 * are found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDarkThemem;

  @NonNull
  public final CardView cvNormalThemem;

  @NonNull
  public final ImageView ivDark;

  @NonNull
  public final ImageView ivNormal;

  private ActivityChangeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDarkThemem, @NonNull CardView cvNormalThemem, @NonNull ImageView ivDark,
      @NonNull ImageView ivNormal) {
    this.rootView = rootView;
    this.cvDarkThemem = cvDarkThemem;
    this.cvNormalThemem = cvNormalThemem;
    this.ivDark = ivDark;
    this.ivNormal = ivNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated layout params match it; attaching is done
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup; if
    // cv_dark_themem is found but cv_normal_themem is not, the error names cv_normal_themem.
    missingId: {
      id = R.id.cv_dark_themem;
      CardView cvDarkThemem = ViewBindings.findChildViewById(rootView, id);
      if (cvDarkThemem == null) {
        break missingId;
      }

      id = R.id.cv_normal_themem;
      CardView cvNormalThemem = ViewBindings.findChildViewById(rootView, id);
      if (cvNormalThemem == null) {
        break missingId;
      }

      id = R.id.iv_dark;
      ImageView ivDark = ViewBindings.findChildViewById(rootView, id);
      if (ivDark == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityChangeThemeBinding((ConstraintLayout) rootView, cvDarkThemem,
          cvNormalThemem, ivDark, ivNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
