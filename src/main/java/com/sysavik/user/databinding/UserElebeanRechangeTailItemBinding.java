/*
 * Gives typed access to the views of the user_elebean_rechange_tail_item layout. The inflate
 * overloads build the hierarchy and pass its root to bind, which looks up both required TextView
 * children and stores them with the ConstraintLayout root in an instance whose fields are final;
 * callers then read the public fields and attach getRoot where needed.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserElebeanRechangeTailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView costElecoin;

  @NonNull
  public final TextView elebeanRechange;

  private UserElebeanRechangeTailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView costElecoin, @NonNull TextView elebeanRechange) {
    this.rootView = rootView;
    this.costElecoin = costElecoin;
    this.elebeanRechange = elebeanRechange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserElebeanRechangeTailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserElebeanRechangeTailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_elebean_rechange_tail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserElebeanRechangeTailItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // After a break, id still holds the ID that failed, so the message names the first missing
    // child; with both absent, only cost_elecoin is reported.
    missingId: {
      id = R.id.cost_elecoin;
      TextView costElecoin = ViewBindings.findChildViewById(rootView, id);
      if (costElecoin == null) {
        break missingId;
      }

      id = R.id.elebean_rechange;
      TextView elebeanRechange = ViewBindings.findChildViewById(rootView, id);
      if (elebeanRechange == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new UserElebeanRechangeTailItemBinding((ConstraintLayout) rootView, costElecoin,
          elebeanRechange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
