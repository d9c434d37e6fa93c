/*
 * Gives typed access to the views of the av_dialog_view_beauty layout, so callers read fields
 * instead of searching by ID. Either inflate method creates the layout without attaching it, adds
 * it to the parent only when asked, then hands the root to bind. bind is the only path to the
 * private constructor. It looks up all fifteen child views in a fixed order and stops at the first
 * one that is absent. It then throws a NullPointerException naming that ID, so a binding either
 * holds every child view or is never created.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogViewBeautyBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout at the return in bind; a
   * root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avBeautyContainer;

  @NonNull
  public final ImageView cbColor;

  @NonNull
  public final ConstraintLayout cbColorContainer;

  @NonNull
  public final ImageView cbFaceLift;

  @NonNull
  public final ConstraintLayout cbFaceLiftContainer;

  @NonNull
  public final ImageView cbFilter;

  @NonNull
  public final ConstraintLayout cbFilterContainer;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView sbProgressTv;

  @NonNull
  public final SeekBar sbShape;

  @NonNull
  public final SeekBar sbShapeDefault;

  @NonNull
  public final RecyclerView sbTypeRv;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFaceLift;

  @NonNull
  public final TextView tvFilter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AvDialogViewBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avBeautyContainer, @NonNull ImageView cbColor,
      @NonNull ConstraintLayout cbColorContainer, @NonNull ImageView cbFaceLift,
      @NonNull ConstraintLayout cbFaceLiftContainer, @NonNull ImageView cbFilter,
      @NonNull ConstraintLayout cbFilterContainer, @NonNull RecyclerView rvFilter,
      @NonNull TextView sbProgressTv, @NonNull SeekBar sbShape, @NonNull SeekBar sbShapeDefault,
      @NonNull RecyclerView sbTypeRv, @NonNull TextView tvColor, @NonNull TextView tvFaceLift,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.avBeautyContainer = avBeautyContainer;
    this.cbColor = cbColor;
    this.cbColorContainer = cbColorContainer;
    this.cbFaceLift = cbFaceLift;
    this.cbFaceLiftContainer = cbFaceLiftContainer;
    this.cbFilter = cbFilter;
    this.cbFilterContainer = cbFilterContainer;
    this.rvFilter = rvFilter;
    this.sbProgressTv = sbProgressTv;
    this.sbShape = sbShape;
    this.sbShapeDefault = sbShapeDefault;
    this.sbTypeRv = sbTypeRv;
    this.tvColor = tvColor;
    this.tvFaceLift = tvFaceLift;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogViewBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // to nothing; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogViewBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot stays
    // false. With true, LayoutInflater would return the parent instead of the layout's root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.av_dialog_view_beauty, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogViewBeautyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Every failed lookup breaks out of this labeled block, so reaching the return inside it means
    // all fifteen views were found.
    missingId: {
      id = R.id.av_beauty_container;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and gives
      // null when none matches.
      LinearLayout avBeautyContainer = ViewBindings.findChildViewById(rootView, id);
      if (avBeautyContainer == null) {
        break missingId;
      }

      id = R.id.cb_color;
      ImageView cbColor = ViewBindings.findChildViewById(rootView, id);
      if (cbColor == null) {
        break missingId;
      }

      id = R.id.cb_color_container;
      ConstraintLayout cbColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbColorContainer == null) {
        break missingId;
      }

      id = R.id.cb_face_lift;
      ImageView cbFaceLift = ViewBindings.findChildViewById(rootView, id);
      if (cbFaceLift == null) {
        break missingId;
      }

      id = R.id.cb_face_lift_container;
      ConstraintLayout cbFaceLiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbFaceLiftContainer == null) {
        break missingId;
      }

      id = R.id.cb_filter;
      ImageView cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.cb_filter_container;
      ConstraintLayout cbFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterContainer == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.sb_progress_tv;
      TextView sbProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (sbProgressTv == null) {
        break missingId;
      }

      id = R.id.sb_shape;
      SeekBar sbShape = ViewBindings.findChildViewById(rootView, id);
      if (sbShape == null) {
        break missingId;
      }

      id = R.id.sb_shape_default;
      SeekBar sbShapeDefault = ViewBindings.findChildViewById(rootView, id);
      if (sbShapeDefault == null) {
        break missingId;
      }

      id = R.id.sb_type_rv;
      RecyclerView sbTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (sbTypeRv == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_face_lift;
      TextView tvFaceLift = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceLift == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // For example, if the layout lacks sb_shape, the nine lookups before it succeed, id is set
      // to R.id.sb_shape, the null check breaks out, and the exception names that resource.
      return new AvDialogViewBeautyBinding((LinearLayout) rootView, avBeautyContainer, cbColor,
          cbColorContainer, cbFaceLift, cbFaceLiftContainer, cbFilter, cbFilterContainer, rvFilter,
          sbProgressTv, sbShape, sbShapeDefault, sbTypeRv, tvColor, tvFaceLift, tvFilter);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
