/*
 * Binds a LinearLayout row holding two TextViews and exposes them as final fields. Callers get an
 * instance only through inflate or bind. inflate creates the row from its layout, and bind
 * confirms both text views exist by id, throwing with the missing id's resource name otherwise.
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

public final class AvItemTestroomlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomNameUserid;

  /**
   * Private; its arguments are non-null because bind checks each one first.
   */
  private AvItemTestroomlistBinding(@NonNull LinearLayout rootView, @NonNull TextView roomName,
      @NonNull TextView roomNameUserid) {
    this.rootView = rootView;
    this.roomName = roomName;
    this.roomNameUserid = roomNameUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemTestroomlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemTestroomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_testroomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemTestroomlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // room_name is checked before room_name_userid, so if both are absent only room_name is
    // reported.
    missingId: {
      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_name_userid;
      TextView roomNameUserid = ViewBindings.findChildViewById(rootView, id);
      if (roomNameUserid == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new AvItemTestroomlistBinding((LinearLayout) rootView, roomName, roomNameUserid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate methods pass it straight on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
