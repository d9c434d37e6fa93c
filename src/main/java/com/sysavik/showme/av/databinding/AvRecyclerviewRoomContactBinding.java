/*
 * Binds the av_recyclerview_room_contact layout: a ConstraintLayout root holding one image view
 * and text views for id, name and select. The inflate overloads lead into bind. bind resolves the
 * four children by id in order, then either builds the binding or throws an exception carrying the
 * resource name of the first id it could not resolve.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvRecyclerviewRoomContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeadContactRoomAv;

  @NonNull
  public final AppCompatTextView tvIdContactRoomAv;

  @NonNull
  public final AppCompatTextView tvNameContactRoomAv;

  @NonNull
  public final AppCompatTextView tvSelectContactRoomAv;

  /**
   * The constructor is private, so instances come only from bind, after all four children have
   * been found.
   */
  private AvRecyclerviewRoomContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeadContactRoomAv,
      @NonNull AppCompatTextView tvIdContactRoomAv,
      @NonNull AppCompatTextView tvNameContactRoomAv,
      @NonNull AppCompatTextView tvSelectContactRoomAv) {
    this.rootView = rootView;
    this.ivHeadContactRoomAv = ivHeadContactRoomAv;
    this.tvIdContactRoomAv = tvIdContactRoomAv;
    this.tvNameContactRoomAv = tvNameContactRoomAv;
    this.tvSelectContactRoomAv = tvSelectContactRoomAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvRecyclerviewRoomContactBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvRecyclerviewRoomContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind gets the layout root and not
    // the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.av_recyclerview_room_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvRecyclerviewRoomContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order head, id, name, select. For example, if only
    // tv_select_contact_room_av is absent, the first three lookups succeed, id ends as that id,
    // and the message names it.
    missingId: {
      id = R.id.iv_head_contact_room_av;
      AppCompatImageView ivHeadContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadContactRoomAv == null) {
        break missingId;
      }

      id = R.id.tv_id_contact_room_av;
      AppCompatTextView tvIdContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContactRoomAv == null) {
        break missingId;
      }

      id = R.id.tv_name_contact_room_av;
      AppCompatTextView tvNameContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContactRoomAv == null) {
        break missingId;
      }

      id = R.id.tv_select_contact_room_av;
      AppCompatTextView tvSelectContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContactRoomAv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a root of the wrong type with all
      // children present throws ClassCastException here.
      return new AvRecyclerviewRoomContactBinding((ConstraintLayout) rootView,
          ivHeadContactRoomAv, tvIdContactRoomAv, tvNameContactRoomAv, tvSelectContactRoomAv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
