/*
 * Holds the av_item_time_gift_bag_enter_icon layout, whose single required child is an ImageView
 * under a ConstraintLayout root. inflate creates the tree, and bind checks the child and builds
 * the holder.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemTimeGiftBagEnterIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civGiftIcon;

  private AvItemTimeGiftBagEnterIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civGiftIcon) {
    this.rootView = rootView;
    this.civGiftIcon = civGiftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemTimeGiftBagEnterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemTimeGiftBagEnterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView, not by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.av_item_time_gift_bag_enter_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemTimeGiftBagEnterIconBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.civ_gift_icon;
      // Only descendants of rootView are searched, so the root itself is not matched even if it
      // carries this id.
      ImageView civGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (civGiftIcon == null) {
        break missingId;
      }

      return new AvItemTimeGiftBagEnterIconBinding((ConstraintLayout) rootView, civGiftIcon);
    }
    // Reached only when civGiftIcon is absent. The thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
