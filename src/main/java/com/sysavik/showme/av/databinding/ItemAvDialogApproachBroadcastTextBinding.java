/*
 * Gives typed access to the views of the item_av_dialog_approach_broadcast_text layout, whose
 * ConstraintLayout root also serves as the clContainer field. The other fields hold a
 * BackgroundView, two ImageViews, a TextView and a MyNoPaddingTextView. Either inflate overload
 * creates the views and passes the root to bind. bind finds each child by id in order, throws a
 * NullPointerException naming the first one that is missing, and otherwise builds the binding.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MyNoPaddingTextView;
import com.sysavik.showme.av.R;

public final class ItemAvDialogApproachBroadcastTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvCheckStates;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReason;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MyNoPaddingTextView tvStates;

  private ItemAvDialogApproachBroadcastTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvCheckStates, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivReason, @NonNull TextView tvContent,
      @NonNull MyNoPaddingTextView tvStates) {
    this.rootView = rootView;
    this.bvCheckStates = bvCheckStates;
    this.clContainer = clContainer;
    this.ivDelete = ivDelete;
    this.ivReason = ivReason;
    this.tvContent = tvContent;
    this.tvStates = tvStates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvDialogApproachBroadcastTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvDialogApproachBroadcastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params that match the
    // parent's type while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_av_dialog_approach_broadcast_text, parent, false);
    // Attaching is manual here; true with a null parent fails at addView, so true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvDialogApproachBroadcastTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, the break reports that view; for example, if iv_reason
    // is absent the message names it, and tv_content and tv_states are not searched.
    missingId: {
      id = R.id.bv_check_states;
      BackgroundView bvCheckStates = ViewBindings.findChildViewById(rootView, id);
      if (bvCheckStates == null) {
        break missingId;
      }

      // The container is the root, taken by a cast rather than a search; a root of any other type
      // throws ClassCastException here, after bv_check_states has been found but before the later
      // lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_states;
      MyNoPaddingTextView tvStates = ViewBindings.findChildViewById(rootView, id);
      if (tvStates == null) {
        break missingId;
      }

      // This repeats the cast of the same root done for clContainer, so it cannot fail once that
      // cast has succeeded.
      return new ItemAvDialogApproachBroadcastTextBinding((ConstraintLayout) rootView, bvCheckStates,
          clContainer, ivDelete, ivReason, tvContent, tvStates);
    }
    // Turns the missing numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
