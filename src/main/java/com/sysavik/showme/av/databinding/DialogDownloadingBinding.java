/*
 * Binds the dialog_downloading layout, whose root is a BackgroundView, to its ColorProgressBar and
 * two TextViews. inflate produces the view tree and bind resolves pb_down, tv_progress and
 * tv_title in order. bind throws on the first missing child, so a returned object always has all
 * three fields set.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

public final class DialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final ColorProgressBar pbDown;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadingBinding(@NonNull BackgroundView rootView,
      @NonNull ColorProgressBar pbDown, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbDown = pbDown;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is this layout's root. When attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a BackgroundView; that cast runs only after all three children are found.
   */
  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.pb_down;
      // Assigning to ColorProgressBar casts the found view, so a different class under pb_down
      // throws ClassCastException, not the missing-view error.
      ColorProgressBar pbDown = ViewBindings.findChildViewById(rootView, id);
      if (pbDown == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means pb_down, tv_progress and tv_title were all found.
      return new DialogDownloadingBinding((BackgroundView) rootView, pbDown, tvProgress, tvTitle);
    }
    // For example, if tv_progress and tv_title are both missing, the exception names only
    // tv_progress, because the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
