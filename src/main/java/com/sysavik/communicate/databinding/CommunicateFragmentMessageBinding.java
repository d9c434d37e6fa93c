/*
 * Wraps the view tree of the communicate_fragment_message layout: a LinearLayout root and three
 * IconWithRedTips children. Either inflate overload builds the tree and hands it to bind, which
 * resolves each child by id and builds the instance; bind can also wrap a tree inflated elsewhere.
 * The fields are final and set once in the constructor, so an instance stays tied to the one tree
 * it was bound to.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_showme.view.widget.IconWithRedTips;

public final class CommunicateFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconWithRedTips iwrtMsgComments;

  @NonNull
  public final IconWithRedTips iwrtMsgFollow;

  @NonNull
  public final IconWithRedTips iwrtMsgPraise;

  private CommunicateFragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IconWithRedTips iwrtMsgComments, @NonNull IconWithRedTips iwrtMsgFollow,
      @NonNull IconWithRedTips iwrtMsgPraise) {
    this.rootView = rootView;
    this.iwrtMsgComments = iwrtMsgComments;
    this.iwrtMsgFollow = iwrtMsgFollow;
    this.iwrtMsgPraise = iwrtMsgPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it for layout
    // parameters without attaching the view. Attachment, when asked for, happens on the next line,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.communicate_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found, checked in the order comments, follow, praise.
    missingId: {
      id = R.id.iwrt_msg_comments;
      IconWithRedTips iwrtMsgComments = ViewBindings.findChildViewById(rootView, id);
      if (iwrtMsgComments == null) {
        break missingId;
      }

      id = R.id.iwrt_msg_follow;
      IconWithRedTips iwrtMsgFollow = ViewBindings.findChildViewById(rootView, id);
      if (iwrtMsgFollow == null) {
        break missingId;
      }

      id = R.id.iwrt_msg_praise;
      IconWithRedTips iwrtMsgPraise = ViewBindings.findChildViewById(rootView, id);
      if (iwrtMsgPraise == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a tree whose root is not a
      // LinearLayout throws ClassCastException here, not the missing-view exception.
      return new CommunicateFragmentMessageBinding((LinearLayout) rootView, iwrtMsgComments,
          iwrtMsgFollow, iwrtMsgPraise);
    }
    // getResourceName turns the integer id into its readable resource name, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
