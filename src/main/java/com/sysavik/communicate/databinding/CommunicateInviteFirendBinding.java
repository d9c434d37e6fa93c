/*
 * Wraps the communicate_invite_firend layout: a ConstraintLayout root that is also exposed as
 * clContainer, a jump ImageView, a RecyclerView and a title TextView. inflate creates the tree and
 * hands it to bind. bind takes the container from the root, then resolves the three children by id
 * in order. A missing child makes it throw with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateInviteFirendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final RecyclerView recyclerViewInviteFriends;

  @NonNull
  public final TextView tvTitleInviteFriends;

  private CommunicateInviteFirendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivJump,
      @NonNull RecyclerView recyclerViewInviteFriends, @NonNull TextView tvTitleInviteFriends) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivJump = ivJump;
    this.recyclerViewInviteFriends = recyclerViewInviteFriends;
    this.tvTitleInviteFriends = tvTitleInviteFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateInviteFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateInviteFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only. Attaching happens in the
    // next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.communicate_invite_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateInviteFirendBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup and outside the labelled block. A root of the wrong type
    // throws ClassCastException at once, and the missing-view exception is never reached.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the first of iv_jump,
    // recycler_view_invite_friends or tv_title_invite_friends that was not found.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.recycler_view_invite_friends;
      RecyclerView recyclerViewInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_title_invite_friends;
      TextView tvTitleInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInviteFriends == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and clContainer end up
      // as the same instance.
      return new CommunicateInviteFirendBinding((ConstraintLayout) rootView, clContainer, ivJump,
          recyclerViewInviteFriends, tvTitleInviteFriends);
    }
    // getResourceName makes the message show the id's readable name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
