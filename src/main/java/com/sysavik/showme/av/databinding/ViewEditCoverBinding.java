/*
 * Binds the view_edit_cover layout, whose RelativeLayout root contains a cover thumbnail strip, a
 * cover preview and cancel and confirm texts. The two custom widget fields use classes from the
 * shortvideo cover-editing packages, so lookups return those exact types. Inflation always happens
 * detached, with optional attachment afterwards, and bind checks the four children in order before
 * casting the root. A missing child produces a NullPointerException naming the first absent id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.shortvideo.videorecord.edit.cover.CoverThumbView;
import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.showme.av.R;

public final class ViewEditCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CoverThumbView, so the view with id cover_thumb must be that class, or a
   * ClassCastException is raised at the assignment in bind.
   */
  @NonNull
  public final CoverThumbView coverThumb;

  @NonNull
  public final CoverView coverView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ViewEditCoverBinding(@NonNull RelativeLayout rootView, @NonNull CoverThumbView coverThumb,
      @NonNull CoverView coverView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.coverThumb = coverThumb;
    this.coverView = coverView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back from this call because attaching is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.view_edit_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditCoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Order is cover_thumb, cover_view, tv_cancel, tv_confirm. The first one missing is the one
    // reported.
    missingId: {
      id = R.id.cover_thumb;
      CoverThumbView coverThumb = ViewBindings.findChildViewById(rootView, id);
      if (coverThumb == null) {
        break missingId;
      }

      id = R.id.cover_view;
      CoverView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The RelativeLayout cast is the final requirement on the tree. Only roots of that class
      // yield a binding.
      return new ViewEditCoverBinding((RelativeLayout) rootView, coverThumb, coverView, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
