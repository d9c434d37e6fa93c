/*
 * Binds the view_pk_lucky_wheel layout: six numbered image views, a background image, a
 * ConstraintLayout and a cursor image, all required. inflate creates the tree unattached under the
 * optional parent, adds it when asked and calls bind. bind resolves the nine children by ID in the
 * order of the fields and returns a binding only if every one is found. No array or list of img1
 * to img6 is kept, so callers reach each one through its own field.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class ViewPkLuckyWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgPkWheelBg;

  @NonNull
  public final ConstraintLayout layoutWheelItem;

  @NonNull
  public final ImageView viewCursor;

  /**
   * Private, so instances come only from bind, which has already checked that all nine children
   * are non-null.
   */
  private ViewPkLuckyWheelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView imgPkWheelBg,
      @NonNull ConstraintLayout layoutWheelItem, @NonNull ImageView viewCursor) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgPkWheelBg = imgPkWheelBg;
    this.layoutWheelItem = layoutWheelItem;
    this.viewCursor = viewCursor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; adding happens in the next step,
    // and the inflated root rather than the parent is bound.
    View root = inflater.inflate(R.layout.view_pk_lucky_wheel, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkLuckyWheelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if img_1 to img_4 are found but img_5 is absent, the break
    // leaves id equal to R.id.img_5 and the exception names that ID. Later lookups are skipped, so
    // only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img_pk_wheel_bg;
      ImageView imgPkWheelBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPkWheelBg == null) {
        break missingId;
      }

      id = R.id.layout_wheel_item;
      // A view with this ID that is not a ConstraintLayout throws ClassCastException at this
      // assignment rather than taking the missing-ID path.
      ConstraintLayout layoutWheelItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelItem == null) {
        break missingId;
      }

      id = R.id.view_cursor;
      ImageView viewCursor = ViewBindings.findChildViewById(rootView, id);
      if (viewCursor == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even after
      // all nine lookups have succeeded.
      return new ViewPkLuckyWheelBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5,
          img6, imgPkWheelBg, layoutWheelItem, viewCursor);
    }
    // getResourceName turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
