/*
 * Binds the dialog_invite_share layout, whose root is a BackgroundView containing two parallel
 * entries, invite and living, each a LinearLayout with an ImageView and a TextView. The inflate
 * overloads create the tree and pass it to bind. bind resolves the six children in a fixed order
 * and constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.sysavik.commonlib.databinding;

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

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class DialogInviteShareBinding implements ViewBinding {
  /**
   * Typed as BackgroundView since bind casts the inflated root to that class; getRoot returns it
   * with that type.
   */
  @NonNull
  private final BackgroundView rootView;

  /**
   * The invite and living fields come in matching triples: llShare*, ivShare* and tvType* under
   * the same suffix.
   */
  @NonNull
  public final ImageView ivShareInvite;

  @NonNull
  public final ImageView ivShareLiving;

  @NonNull
  public final LinearLayout llShareInvite;

  @NonNull
  public final LinearLayout llShareLiving;

  @NonNull
  public final TextView tvTypeInvite;

  @NonNull
  public final TextView tvTypeLiving;

  private DialogInviteShareBinding(@NonNull BackgroundView rootView,
      @NonNull ImageView ivShareInvite, @NonNull ImageView ivShareLiving,
      @NonNull LinearLayout llShareInvite, @NonNull LinearLayout llShareLiving,
      @NonNull TextView tvTypeInvite, @NonNull TextView tvTypeLiving) {
    this.rootView = rootView;
    this.ivShareInvite = ivShareInvite;
    this.ivShareLiving = ivShareLiving;
    this.llShareInvite = llShareInvite;
    this.llShareLiving = llShareLiving;
    this.tvTypeInvite = tvTypeInvite;
    this.tvTypeLiving = tvTypeLiving;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_share_invite;
      // Lookups take both images, then both containers, then both text views, so with
      // iv_share_living and ll_share_invite absent the message names iv_share_living.
      ImageView ivShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivShareInvite == null) {
        break missingId;
      }

      id = R.id.iv_share_living;
      ImageView ivShareLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLiving == null) {
        break missingId;
      }

      id = R.id.ll_share_invite;
      LinearLayout llShareInvite = ViewBindings.findChildViewById(rootView, id);
      if (llShareInvite == null) {
        break missingId;
      }

      id = R.id.ll_share_living;
      LinearLayout llShareLiving = ViewBindings.findChildViewById(rootView, id);
      if (llShareLiving == null) {
        break missingId;
      }

      id = R.id.tv_type_invite;
      TextView tvTypeInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInvite == null) {
        break missingId;
      }

      id = R.id.tv_type_living;
      TextView tvTypeLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLiving == null) {
        break missingId;
      }

      return new DialogInviteShareBinding((BackgroundView) rootView, ivShareInvite, ivShareLiving,
          llShareInvite, llShareLiving, tvTypeInvite, tvTypeLiving);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
