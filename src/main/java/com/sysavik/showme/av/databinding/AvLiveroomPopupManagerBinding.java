/*
 * Wraps the manager popup layout, whose RelativeLayout root also serves as its person-detail
 * container, and holds typed references to an action LinearLayout and a triangle ImageView inside
 * it. Both inflate overloads end in bind. bind resolves the two child views by id and throws with
 * the missing id's resource name if either one is absent.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

public final class AvLiveroomPopupManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as liveRoomPersonDetailManagerContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout liveRoomPersonDetailManagerContainer;

  @NonNull
  public final ImageView triangleIcon;

  private AvLiveroomPopupManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer,
      @NonNull RelativeLayout liveRoomPersonDetailManagerContainer,
      @NonNull ImageView triangleIcon) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.liveRoomPersonDetailManagerContainer = liveRoomPersonDetailManagerContainer;
    this.triangleIcon = triangleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, while the parent still shapes the
    // root's layout params. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_popup_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupManagerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // The root itself is this container, so it is cast rather than searched for, and no null
      // check applies. A root of any other type throws a ClassCastException.
      RelativeLayout liveRoomPersonDetailManagerContainer = (RelativeLayout) rootView;

      id = R.id.triangle_icon;
      ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      return new AvLiveroomPopupManagerBinding((RelativeLayout) rootView, actionContainer,
          liveRoomPersonDetailManagerContainer, triangleIcon);
    }
    // Example: if action_container is found but triangle_icon is not, id still equals
    // R.id.triangle_icon here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
