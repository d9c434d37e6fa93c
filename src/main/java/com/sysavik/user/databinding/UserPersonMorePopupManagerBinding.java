/*
 * Wraps the user_person_more_popup_manager layout in typed references to its action container, its
 * triangle icon and its RelativeLayout root. The inflate overloads build the view tree and then
 * call bind, which looks up each child by id and stops at the first one that is missing. The
 * container field is not looked up; it is the root itself.
 */
package com.sysavik.user.databinding;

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

import com.sysavik.user.R;

public final class UserPersonMorePopupManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout liveRoomPersonDetailManagerContainer;

  @NonNull
  public final ImageView triangleIcon;

  private UserPersonMorePopupManagerBinding(@NonNull RelativeLayout rootView,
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
  public static UserPersonMorePopupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPersonMorePopupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent; addView
    // below attaches it only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.user_person_more_popup_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPersonMorePopupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child, used in the error below.
    int id;
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // The root view is used directly as this container, so it is never a missing-id case, and
      // this field and rootView refer to the same object.
      RelativeLayout liveRoomPersonDetailManagerContainer = (RelativeLayout) rootView;

      id = R.id.triangle_icon;
      ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; the constructor runs only when
      // both looked-up children were found.
      return new UserPersonMorePopupManagerBinding((RelativeLayout) rootView, actionContainer,
          liveRoomPersonDetailManagerContainer, triangleIcon);
    }
    // id holds the last id tried, which is the one that was not found, so the exception names
    // exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
