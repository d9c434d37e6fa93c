/*
 * Binds a ConstraintLayout row holding an ImageView, a BackgroundView from a shared widget library
 * and a TextView, and exposes each as a final field. inflate builds the root with layout params
 * from the parent, optionally adds it, then calls bind. bind resolves the three children by id in
 * field order and either returns the holder or throws naming the first absent id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvItemRouteGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BackgroundView ivRedPoint;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private AvItemRouteGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull BackgroundView ivRedPoint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivRedPoint = ivRedPoint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemRouteGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemRouteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root even though attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.av_item_route_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemRouteGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      // The type returned by findChildViewById is inferred from this declaration. A view with this
      // id but of another class therefore throws ClassCastException here, not a missing-view
      // error.
      BackgroundView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AvItemRouteGameBinding((ConstraintLayout) rootView, imageView, ivRedPoint, tvName);
    }
    // getResourceName on this root's resources gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
