/*
 * Binds the roomgift plugin layout. After inflating, bind checks that the flygift view exists
 * below the root and wraps both in a binding, or throws a NullPointerException naming flygift.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.lantaren.gift.view.FlyGiftView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

/**
 * Binding for av_audience_lantaren_roomgift_plugin, which has one required child, flygift, below
 * a ConstraintLayout root.
 */
public final class AvAudienceLantarenRoomgiftPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlyGiftView flygift;

  private AvAudienceLantarenRoomgiftPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlyGiftView flygift) {
    this.rootView = rootView;
    this.flygift = flygift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvAudienceLantarenRoomgiftPluginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvAudienceLantarenRoomgiftPluginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.av_audience_lantaren_roomgift_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvAudienceLantarenRoomgiftPluginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There is only one lookup, so the single way out through the break always reports flygift.
    missingId: {
      id = R.id.flygift;
      FlyGiftView flygift = ViewBindings.findChildViewById(rootView, id);
      if (flygift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AvAudienceLantarenRoomgiftPluginBinding((ConstraintLayout) rootView, flygift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
