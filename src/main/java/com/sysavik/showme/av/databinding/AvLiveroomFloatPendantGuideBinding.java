/*
 * Binds a layout holding one text view, inflated into a caller-supplied parent that then acts as
 * the binding's root. inflate needs a non-null parent; a null one fails in requireNonNull with the
 * message "parent" before any inflation happens.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatPendantGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvGuideTip;

  private AvLiveroomFloatPendantGuideBinding(@NonNull View rootView,
      @NonNull TextView tvGuideTip) {
    this.rootView = rootView;
    this.tvGuideTip = tvGuideTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatPendantGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_guide_tip;
      // The generic lookup's result is cast to TextView on assignment, so a view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      return new AvLiveroomFloatPendantGuideBinding((View) rootView, tvGuideTip);
    }
    // Reached only through the break; the thrown NullPointerException carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatPendantGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_pendant_guide, parent);
    return AvLiveroomFloatPendantGuideBinding.bind(parent);
  }
}
