/*
 * Holds direct references to the views of the av_item_cover_list layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind checks each required child id in a fixed order, casts the root
 * itself to serve as coverContainer, and returns a binding whose fields never change afterwards. A
 * missing child stops bind with a NullPointerException naming that id's resource.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.showme.av.R;

public final class AvItemCoverListBinding implements ViewBinding {
  /**
   * Same object as coverContainer, and getRoot returns it.
   */
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final BackgroundView bvStatus;

  @NonNull
  public final BackgroundView coverContainer;

  @NonNull
  public final ImageView coverDelete;

  @NonNull
  public final View coverDeleteClick;

  @NonNull
  public final ClipRoundImageView coverIv;

  @NonNull
  public final ImageView coverPreview;

  @NonNull
  public final ImageView coverSelect;

  @NonNull
  public final TextView coverStatusTv;

  private AvItemCoverListBinding(@NonNull BackgroundView rootView, @NonNull BackgroundView bvStatus,
      @NonNull BackgroundView coverContainer, @NonNull ImageView coverDelete,
      @NonNull View coverDeleteClick, @NonNull ClipRoundImageView coverIv,
      @NonNull ImageView coverPreview, @NonNull ImageView coverSelect,
      @NonNull TextView coverStatusTv) {
    this.rootView = rootView;
    this.bvStatus = bvStatus;
    this.coverContainer = coverContainer;
    this.coverDelete = coverDelete;
    this.coverDeleteClick = coverDeleteClick;
    this.coverIv = coverIv;
    this.coverPreview = coverPreview;
    this.coverSelect = coverSelect;
    this.coverStatusTv = coverStatusTv;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemCoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root can take layout params from
   * parent without being added to it. The root is added below only when attachToParent is true,
   * and in that case parent must not be null.
   */
  @NonNull
  public static AvItemCoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_cover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemCoverListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, for use in the error message.
    int id;
    missingId: {
      id = R.id.bv_status;
      BackgroundView bvStatus = ViewBindings.findChildViewById(rootView, id);
      if (bvStatus == null) {
        break missingId;
      }

      // The root view is itself the coverContainer, so this cast, like the one on the return line,
      // throws ClassCastException if the layout root is not a BackgroundView.
      BackgroundView coverContainer = (BackgroundView) rootView;

      id = R.id.cover_delete;
      ImageView coverDelete = ViewBindings.findChildViewById(rootView, id);
      if (coverDelete == null) {
        break missingId;
      }

      id = R.id.cover_delete_click;
      View coverDeleteClick = ViewBindings.findChildViewById(rootView, id);
      if (coverDeleteClick == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ClipRoundImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.cover_preview;
      ImageView coverPreview = ViewBindings.findChildViewById(rootView, id);
      if (coverPreview == null) {
        break missingId;
      }

      id = R.id.cover_select;
      ImageView coverSelect = ViewBindings.findChildViewById(rootView, id);
      if (coverSelect == null) {
        break missingId;
      }

      id = R.id.cover_status_tv;
      TextView coverStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (coverStatusTv == null) {
        break missingId;
      }

      return new AvItemCoverListBinding((BackgroundView) rootView, bvStatus, coverContainer,
          coverDelete, coverDeleteClick, coverIv, coverPreview, coverSelect, coverStatusTv);
    }
    // Turns the failed numeric id into its full resource name, in the package:type/entry form, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
