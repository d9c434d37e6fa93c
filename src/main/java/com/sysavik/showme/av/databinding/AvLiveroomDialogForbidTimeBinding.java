/*
 * Binds the layout av_liveroom_dialog_forbid_time: inflate loads it, and bind checks for on_hour,
 * then keeps that view and the LinearLayout root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogForbidTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onHour;

  private AvLiveroomDialogForbidTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onHour) {
    this.rootView = rootView;
    this.onHour = onHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogForbidTimeBinding bind(@NonNull View rootView) {
    int id = R.id.on_hour;
    TextView onHour = ViewBindings.findChildViewById(rootView, id);
    if (onHour == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AvLiveroomDialogForbidTimeBinding((LinearLayout) rootView, onHour);
  }

  @NonNull
  public static AvLiveroomDialogForbidTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogForbidTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the lines below while parent still shapes the root's
    // layout params; attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_forbid_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
