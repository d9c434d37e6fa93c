/*
 * Gives typed access to the six child views of the av_liveroom_dialog_pk_prop_confirm layout and
 * to its LinearLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by ID in a fixed order, then either constructs the binding or throws
 * naming the first ID it could not find. The references are final and set once in the private
 * constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * View binding for av_liveroom_dialog_pk_prop_confirm.xml.
 */
public final class AvLiveroomDialogPkPropConfirmBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avRoomPkPropCancel;

  @NonNull
  public final BackgroundView avRoomPkPropConfirm;

  @NonNull
  public final TextView avRoomPkPropConfirmTv;

  @NonNull
  public final TextView avRoomPkPropName;

  @NonNull
  public final ImageView avRoomPkPropThumbnail;

  @NonNull
  public final TextView avRoomPkPropTitle;

  private AvLiveroomDialogPkPropConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avRoomPkPropCancel, @NonNull BackgroundView avRoomPkPropConfirm,
      @NonNull TextView avRoomPkPropConfirmTv, @NonNull TextView avRoomPkPropName,
      @NonNull ImageView avRoomPkPropThumbnail, @NonNull TextView avRoomPkPropTitle) {
    this.rootView = rootView;
    this.avRoomPkPropCancel = avRoomPkPropCancel;
    this.avRoomPkPropConfirm = avRoomPkPropConfirm;
    this.avRoomPkPropConfirmTv = avRoomPkPropConfirmTv;
    this.avRoomPkPropName = avRoomPkPropName;
    this.avRoomPkPropThumbnail = avRoomPkPropThumbnail;
    this.avRoomPkPropTitle = avRoomPkPropTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogPkPropConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes in the XML are dropped and the caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkPropConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand below so that inflate
    // returns the new root itself, not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_prop_confirm, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogPkPropConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step stores its ID in id before searching, so a break leaves id holding the missing
      // one; since the checks run in this order, the first absent view is the one reported.
      id = R.id.av_room_pk_prop_cancel;
      TextView avRoomPkPropCancel = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropCancel == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_confirm;
      BackgroundView avRoomPkPropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropConfirm == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_confirm_tv;
      TextView avRoomPkPropConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropConfirmTv == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_name;
      TextView avRoomPkPropName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_thumbnail;
      ImageView avRoomPkPropThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropThumbnail == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_title;
      TextView avRoomPkPropTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with a ClassCastException if bind is given a root of another
      // type.
      return new AvLiveroomDialogPkPropConfirmBinding((LinearLayout) rootView, avRoomPkPropCancel,
          avRoomPkPropConfirm, avRoomPkPropConfirmTv, avRoomPkPropName, avRoomPkPropThumbnail,
          avRoomPkPropTitle);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
