/*
 * Binds the contact-room dialog layout to typed view references. The layout is a ConstraintLayout
 * holding an edit text, a Group, a search image, a RecyclerView, a title and four plain views.
 * inflate loads the layout detached, optionally attaches it to parent, and passes its top view to
 * bind. bind fetches the nine children by id in a fixed order and builds the instance only if none
 * is missing. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogContactRoomBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. It is obtained in bind by casting, so the layout's root must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInputContactRoomAv;

  /**
   * A ConstraintLayout Group has no content of its own. Setting its visibility applies to the
   * views it references in the layout, so the input-related views can be shown or hidden together
   * through this one reference.
   */
  @NonNull
  public final Group groupInputContactRoomAv;

  @NonNull
  public final AppCompatImageView ivSearchContactRoomAv;

  @NonNull
  public final RecyclerView rcvAnchorContactRoomAv;

  @NonNull
  public final AppCompatTextView tvTitleContactRoomAv;

  /**
   * This and the three views below are typed as plain View, so only View methods are available on
   * them without a cast. Any click or background handling is set by the caller.
   */
  @NonNull
  public final View viewCancelContactRoomAv;

  @NonNull
  public final View viewContentBgContactRoomAv;

  @NonNull
  public final View viewInputBgContactRoomAv;

  @NonNull
  public final View viewTopBgContactRoomAv;

  private AvDialogContactRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInputContactRoomAv,
      @NonNull Group groupInputContactRoomAv, @NonNull AppCompatImageView ivSearchContactRoomAv,
      @NonNull RecyclerView rcvAnchorContactRoomAv,
      @NonNull AppCompatTextView tvTitleContactRoomAv, @NonNull View viewCancelContactRoomAv,
      @NonNull View viewContentBgContactRoomAv, @NonNull View viewInputBgContactRoomAv,
      @NonNull View viewTopBgContactRoomAv) {
    this.rootView = rootView;
    this.etInputContactRoomAv = etInputContactRoomAv;
    this.groupInputContactRoomAv = groupInputContactRoomAv;
    this.ivSearchContactRoomAv = ivSearchContactRoomAv;
    this.rcvAnchorContactRoomAv = rcvAnchorContactRoomAv;
    this.tvTitleContactRoomAv = tvTitleContactRoomAv;
    this.viewCancelContactRoomAv = viewCancelContactRoomAv;
    this.viewContentBgContactRoomAv = viewContentBgContactRoomAv;
    this.viewInputBgContactRoomAv = viewInputBgContactRoomAv;
    this.viewTopBgContactRoomAv = viewTopBgContactRoomAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogContactRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogContactRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params and returns this
    // layout's top view, which bind requires.
    View root = inflater.inflate(R.layout.av_dialog_contact_room, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogContactRoomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a null result breaks out with id naming the missing view.
    // Views later in the order are then not checked.
    missingId: {
      id = R.id.et_input_contact_room_av;
      AppCompatEditText etInputContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (etInputContactRoomAv == null) {
        break missingId;
      }

      id = R.id.group_input_contact_room_av;
      Group groupInputContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (groupInputContactRoomAv == null) {
        break missingId;
      }

      id = R.id.iv_search_contact_room_av;
      AppCompatImageView ivSearchContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContactRoomAv == null) {
        break missingId;
      }

      // A RecyclerView found here has no adapter or layout manager yet. The caller must supply
      // both before it shows items.
      id = R.id.rcv_anchor_contact_room_av;
      RecyclerView rcvAnchorContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (rcvAnchorContactRoomAv == null) {
        break missingId;
      }

      id = R.id.tv_title_contact_room_av;
      AppCompatTextView tvTitleContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactRoomAv == null) {
        break missingId;
      }

      id = R.id.view_cancel_contact_room_av;
      View viewCancelContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelContactRoomAv == null) {
        break missingId;
      }

      id = R.id.view_content_bg_contact_room_av;
      View viewContentBgContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBgContactRoomAv == null) {
        break missingId;
      }

      id = R.id.view_input_bg_contact_room_av;
      View viewInputBgContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBgContactRoomAv == null) {
        break missingId;
      }

      id = R.id.view_top_bg_contact_room_av;
      View viewTopBgContactRoomAv = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBgContactRoomAv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The ConstraintLayout cast is the last check,
      // so a wrong root type surfaces as a ClassCastException only after every child has been
      // found.
      return new AvDialogContactRoomBinding((ConstraintLayout) rootView, etInputContactRoomAv,
          groupInputContactRoomAv, ivSearchContactRoomAv, rcvAnchorContactRoomAv,
          tvTitleContactRoomAv, viewCancelContactRoomAv, viewContentBgContactRoomAv,
          viewInputBgContactRoomAv, viewTopBgContactRoomAv);
    }
    // Resolves the failed id to its package:type/name form so the exception identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
