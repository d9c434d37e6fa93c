/*
 * Wraps the long-press popup layout in an object that holds typed references to its LinearLayout
 * root and to six TextViews found inside it. Callers can inflate the layout through either inflate
 * overload, which both end in bind, or they can call bind on a view they already have. bind looks
 * up every required child by id, in a fixed order. It builds the object only when all of them are
 * found; otherwise it throws and names the first id that is missing.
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

public final class AvLiveroomPopupLongClickBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avRoomCommentCancel;

  @NonNull
  public final TextView avRoomCommentCopy;

  @NonNull
  public final TextView avRoomCommentCopyAnchor;

  @NonNull
  public final TextView avRoomCommentReply;

  @NonNull
  public final TextView avRoomCommentReplyAnchor;

  @NonNull
  public final TextView avRoomCommentReport;

  private AvLiveroomPopupLongClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avRoomCommentCancel, @NonNull TextView avRoomCommentCopy,
      @NonNull TextView avRoomCommentCopyAnchor, @NonNull TextView avRoomCommentReply,
      @NonNull TextView avRoomCommentReplyAnchor, @NonNull TextView avRoomCommentReport) {
    this.rootView = rootView;
    this.avRoomCommentCancel = avRoomCommentCancel;
    this.avRoomCommentCopy = avRoomCommentCopy;
    this.avRoomCommentCopyAnchor = avRoomCommentCopyAnchor;
    this.avRoomCommentReply = avRoomCommentReply;
    this.avRoomCommentReplyAnchor = avRoomCommentReplyAnchor;
    this.avRoomCommentReport = avRoomCommentReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the XML root are not applied and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view (false), but parent is still passed so the
    // root's layout params are built for that parent type. Attaching, when asked for, happens
    // through addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_liveroom_popup_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupLongClickBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.av_room_comment_cancel;
      TextView avRoomCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentCancel == null) {
        break missingId;
      }

      id = R.id.av_room_comment_copy;
      TextView avRoomCommentCopy = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentCopy == null) {
        break missingId;
      }

      id = R.id.av_room_comment_copy_anchor;
      TextView avRoomCommentCopyAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentCopyAnchor == null) {
        break missingId;
      }

      id = R.id.av_room_comment_reply;
      TextView avRoomCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentReply == null) {
        break missingId;
      }

      id = R.id.av_room_comment_reply_anchor;
      TextView avRoomCommentReplyAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentReplyAnchor == null) {
        break missingId;
      }

      id = R.id.av_room_comment_report;
      TextView avRoomCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (avRoomCommentReport == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast requires the inflated root to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new AvLiveroomPopupLongClickBinding((LinearLayout) rootView, avRoomCommentCancel,
          avRoomCommentCopy, avRoomCommentCopyAnchor, avRoomCommentReply,
          avRoomCommentReplyAnchor, avRoomCommentReport);
    }
    // Example: if the cancel and copy views are found but av_room_comment_copy_anchor is not, the
    // break leaves id at R.id.av_room_comment_copy_anchor, and getResourceName turns it into the
    // full resource name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
