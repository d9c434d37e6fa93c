/*
 * Binds the av_item_presented_limit_ticket_task layout to seven typed fields: an icon, a nested
 * progress LinearLayout, a ProgressBar and four TextViews. Its root is a LinearLayout rather than
 * a ConstraintLayout. Both inflate overloads inflate the layout and give its root to bind. bind
 * resolves each view by id in declaration order and leaves the labelled block at the first null,
 * throwing a NullPointerException that names the id. Otherwise it casts the root to LinearLayout
 * and returns the binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemPresentedLimitTicketTaskBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A LinearLayout found by id among the root's descendants; it is a separate view from rootView
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTitle;

  private AvItemPresentedLimitTicketTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStatus, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTaskTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTaskTips = tvTaskTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemPresentedLimitTicketTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root whose layout params come from
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemPresentedLimitTicketTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent, if any, only shapes layout params, and the separate
    // addView keeps root as the inflated view for bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_item_presented_limit_ticket_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemPresentedLimitTicketTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskTips;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which can only
      // happen after all seven lookups succeed.
      return new AvItemPresentedLimitTicketTaskBinding((LinearLayout) rootView, ivIcon, llProgress,
          progressBar, tvStatus, tvSubTitle, tvTaskTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
