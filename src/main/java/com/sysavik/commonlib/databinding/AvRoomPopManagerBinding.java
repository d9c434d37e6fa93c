/*
 * Binds the av_room_pop_manager layout to typed fields for a background view, an item container, a
 * triangle icon and the RelativeLayout root. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind checks the required children in order
 * and throws with the resource name of the first missing id.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class AvRoomPopManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundView itemBack;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Holds the same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout liveRoomPersonDetailManagerContainer;

  @NonNull
  public final ImageView triangleIcon;

  private AvRoomPopManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundView itemBack, @NonNull LinearLayout itemContainer,
      @NonNull RelativeLayout liveRoomPersonDetailManagerContainer,
      @NonNull ImageView triangleIcon) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemContainer = itemContainer;
    this.liveRoomPersonDetailManagerContainer = liveRoomPersonDetailManagerContainer;
    this.triangleIcon = triangleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRoomPopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvRoomPopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value. Attaching, when asked for,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_room_pop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvRoomPopManagerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_back;
      BackgroundView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // This field needs no lookup, so id keeps R.id.item_container and this step cannot break
      // out. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout liveRoomPersonDetailManagerContainer = (RelativeLayout) rootView;

      id = R.id.triangle_icon;
      ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      return new AvRoomPopManagerBinding((RelativeLayout) rootView, itemBack, itemContainer,
          liveRoomPersonDetailManagerContainer, triangleIcon);
    }
    // Example: if item_back and item_container are found but triangle_icon is missing, id is left
    // at R.id.triangle_icon, which is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
