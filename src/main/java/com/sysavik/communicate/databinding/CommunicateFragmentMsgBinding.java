/*
 * Wraps the communicate_fragment_msg layout: a LinearLayout root, four IconWithRedTips views and
 * the rv_session RecyclerView, each exposed as a final public field. inflate creates the tree and
 * passes it to bind. bind looks up the five children in a fixed order and either returns a
 * complete instance or throws with the resource name of the first one it could not find. No
 * instance is ever built with a null field.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_showme.view.widget.IconWithRedTips;

public final class CommunicateFragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconWithRedTips iwrtMsgComments;

  @NonNull
  public final IconWithRedTips iwrtMsgFollow;

  @NonNull
  public final IconWithRedTips iwrtMsgPraise;

  @NonNull
  public final IconWithRedTips iwrtMsgReward;

  @NonNull
  public final RecyclerView rvSession;

  private CommunicateFragmentMsgBinding(@NonNull LinearLayout rootView,
      @NonNull IconWithRedTips iwrtMsgComments, @NonNull IconWithRedTips iwrtMsgFollow,
      @NonNull IconWithRedTips iwrtMsgPraise, @NonNull IconWithRedTips iwrtMsgReward,
      @NonNull RecyclerView rvSession) {
    this.rootView = rootView;
    this.iwrtMsgComments = iwrtMsgComments;
    this.iwrtMsgFollow = iwrtMsgFollow;
    this.iwrtMsgPraise = iwrtMsgPraise;
    this.iwrtMsgReward = iwrtMsgReward;
    this.rvSession = rvSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout parameters for the
    // root's layout_ attributes. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.communicate_fragment_msg, parent, false);
    // Runs only when attachToParent is true, and a null parent at this point throws, so callers
    // that ask for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateFragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. Falling out of it means id still
    // holds the id that returned null.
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

      // The reward icon is required like the other three. A tree without iwrt_msg_reward fails
      // here even if the comments, follow and praise icons are present.
      id = R.id.iwrt_msg_reward;
      IconWithRedTips iwrtMsgReward = ViewBindings.findChildViewById(rootView, id);
      if (iwrtMsgReward == null) {
        break missingId;
      }

      // The list is checked last. If several views are missing, only the earliest one in this
      // order is reported.
      id = R.id.rv_session;
      RecyclerView rvSession = ViewBindings.findChildViewById(rootView, id);
      if (rvSession == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new CommunicateFragmentMsgBinding((LinearLayout) rootView, iwrtMsgComments,
          iwrtMsgFollow, iwrtMsgPraise, iwrtMsgReward, rvSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
