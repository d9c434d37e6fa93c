/*
 * Binds the av_item_viewer_info layout. inflate turns the resource into a view tree and hands it
 * to bind. bind locates three TextViews and a UserPendantAvatar by id and, when all are present,
 * builds the holder around the ConstraintLayout root. Callers that already have the tree call bind
 * directly and get the same result.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

/**
 * The four child fields are final and set once by the private constructor, so a holder never
 * points at a different view later.
 */
public final class AvItemViewerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final UserPendantAvatar userAvatar;

  private AvItemViewerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContribution, @NonNull TextView tvMedal, @NonNull TextView tvUserName,
      @NonNull UserPendantAvatar userAvatar) {
    this.rootView = rootView;
    this.tvContribution = tvContribution;
    this.tvMedal = tvMedal;
    this.tvUserName = tvUserName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemViewerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemViewerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false only gives the root the parent's layout
    // params. The optional addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.av_item_viewer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemViewerInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // The generic lookup result is cast to UserPendantAvatar on assignment, so the view with
      // this id must be that class or a subclass.
      UserPendantAvatar userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new AvItemViewerInfoBinding((ConstraintLayout) rootView, tvContribution, tvMedal,
          tvUserName, userAvatar);
    }
    // id names the failed lookup. For example, with tvMedal and userAvatar both absent, tvMedal is
    // checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
