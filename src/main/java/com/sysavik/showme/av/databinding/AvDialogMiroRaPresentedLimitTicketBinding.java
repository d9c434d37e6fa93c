/*
 * Binds the presented-limit-ticket dialog layout. Its ConstraintLayout root holds a close button,
 * a background image, a RecyclerView and four TextViews for the titles and end-time texts. The
 * inflate overloads create the view tree, and bind resolves each of the seven views once, in a
 * fixed order. A complete set yields a binding with final, non-null fields, while the first
 * missing view ends bind with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogMiroRaPresentedLimitTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeCountDown;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private AvDialogMiroRaPresentedLimitTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView ivBg, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeCountDown,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeCountDown = tvEndTimeCountDown;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMiroRaPresentedLimitTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMiroRaPresentedLimitTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not the parent, is returned and passed to
    // bind. parent only contributes layout params. Asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.av_dialog_magic_divine_presented_limit_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMiroRaPresentedLimitTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups stop at the first view not found. For example, if btnClose, ivBg and recyclerView
    // are found but tvEndTime is not, id stays R.id.tvEndTime, and the three remaining text views
    // are never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to RecyclerView on assignment, so a view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeCountDown;
      TextView tvEndTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new AvDialogMiroRaPresentedLimitTicketBinding((ConstraintLayout) rootView, btnClose,
          ivBg, recyclerView, tvEndTime, tvEndTimeCountDown, tvSubTitle, tvTitle);
    }
    // Runs only after a break. id then holds the missing view's resource, which getResourceName
    // converts to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
