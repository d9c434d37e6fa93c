/*
 * Wraps the communicate_holder_session_item layout, whose root is a SwipeMenuLayout. Through the
 * final fields, callers reach the chat area, the name, last message, date and unred_count texts,
 * the head image, and the two delete texts. inflate creates the tree and passes it to bind. bind
 * resolves seven children by id, takes the swipe layout from the root itself, and throws with the
 * first missing id's name if any child is absent.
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
import com.sysavik.lib_common.view.widget.SwipeMenuLayout;

public final class CommunicateHolderSessionItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout chatArea;

  @NonNull
  public final TextView lastMsg;

  @NonNull
  public final TextView lastSendDate;

  @NonNull
  public final TextView peerName;

  /**
   * Refers to the same object as rootView. bind assigns it from the root by cast instead of by an
   * id lookup, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteConfirm;

  @NonNull
  public final TextView unredCount;

  @NonNull
  public final ImageView userHead;

  /**
   * Takes the root and swipeLayout as separate parameters even though bind passes the same view
   * for both.
   */
  private CommunicateHolderSessionItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout chatArea, @NonNull TextView lastMsg,
      @NonNull TextView lastSendDate, @NonNull TextView peerName,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteConfirm, @NonNull TextView unredCount,
      @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.chatArea = chatArea;
    this.lastMsg = lastMsg;
    this.lastSendDate = lastSendDate;
    this.peerName = peerName;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvDeleteConfirm = tvDeleteConfirm;
    this.unredCount = unredCount;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateHolderSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateHolderSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.communicate_holder_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateHolderSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null lookup. After the block, id holds the id
    // that failed, which the exception message uses.
    missingId: {
      id = R.id.chat_area;
      ConstraintLayout chatArea = ViewBindings.findChildViewById(rootView, id);
      if (chatArea == null) {
        break missingId;
      }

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

      // The swipe layout has no lookup and no null check, since it is the root. A root of any
      // other type throws ClassCastException here, but only after chat_area, last_msg,
      // last_send_date and peer_name have all been found.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      // The two delete texts are required like the other children. A tree missing either one fails
      // here before unred_count and user_head are checked.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_confirm;
      TextView tvDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConfirm == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeeded. The root is cast again for the first
      // argument, so the first and sixth arguments are the same view.
      return new CommunicateHolderSessionItemBinding((SwipeMenuLayout) rootView, chatArea, lastMsg,
          lastSendDate, peerName, swipeLayout, tvDelete, tvDeleteConfirm, unredCount, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
