/*
 * Binds a chat-session list row from communicate_item_simple_session, exposing the last message,
 * its send date, the peer name, an unread counter and an avatar. inflate builds the row and calls
 * bind, which first takes the root itself as chatArea and then finds five children in order,
 * stopping at the first missing one. rootView and chatArea hold the same ConstraintLayout.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateItemSimpleSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout chatArea;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView lastSendDate;

  @NonNull
  public final TextView peerName;

  @NonNull
  public final TextView unredCount;

  @NonNull
  public final ImageView userHead;

  private CommunicateItemSimpleSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatArea, @NonNull TextView lastMsg, @NonNull TextView lastSendDate,
      @NonNull TextView peerName, @NonNull TextView unredCount, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.chatArea = chatArea;
    this.lastMsg = lastMsg;
    this.lastSendDate = lastSendDate;
    this.peerName = peerName;
    this.unredCount = unredCount;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateItemSimpleSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemSimpleSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attaching happens below so bind receives this row, not
    // parent.
    View root = inflater.inflate(R.layout.communicate_item_simple_session, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemSimpleSessionBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // The root cast runs before id is first assigned; a root that is not a ConstraintLayout
      // throws ClassCastException here, so no lookup runs and the missing-id path below is never
      // reached with id unset.
      ConstraintLayout chatArea = (ConstraintLayout) rootView;

      id = R.id.last_msg;
      TextView lastMsg = ViewBindings.findChildViewById(rootView, id);
      if (lastMsg == null) {
        break missingId;
      }

      id = R.id.last_send_date;
      TextView lastSendDate = ViewBindings.findChildViewById(rootView, id);
      if (lastSendDate == null) {
        break missingId;
      }

      id = R.id.peer_name;
      TextView peerName = ViewBindings.findChildViewById(rootView, id);
      if (peerName == null) {
        break missingId;
      }

      // If unred_count is absent, last_msg, last_send_date and peer_name were found, and the
      // exception names unred_count while user_head is not searched.
      id = R.id.unred_count;
      TextView unredCount = ViewBindings.findChildViewById(rootView, id);
      if (unredCount == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      return new CommunicateItemSimpleSessionBinding((ConstraintLayout) rootView, chatArea, lastMsg,
          lastSendDate, peerName, unredCount, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
