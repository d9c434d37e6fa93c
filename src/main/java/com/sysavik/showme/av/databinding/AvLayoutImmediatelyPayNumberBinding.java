/*
 * Binds the pay-number layout, a ConstraintLayout root with an icon and two text views, to typed
 * fields. inflate builds the view from its resource, optionally adds it to a parent, and delegates
 * to bind. bind works on any inflated copy of that layout and either returns a fully populated
 * instance or throws, so callers never receive a partly bound object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLayoutImmediatelyPayNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root: bind stores the same cast view here and in rootView.
   */
  @NonNull
  public final ConstraintLayout cslContainPayLayout;

  @NonNull
  public final AppCompatImageView ivIconPayLayout;

  @NonNull
  public final AppCompatTextView tvImmediatelyPayLayout;

  @NonNull
  public final AppCompatTextView tvNumberPayLayout;

  private AvLayoutImmediatelyPayNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainPayLayout, @NonNull AppCompatImageView ivIconPayLayout,
      @NonNull AppCompatTextView tvImmediatelyPayLayout, @NonNull AppCompatTextView tvNumberPayLayout) {
    this.rootView = rootView;
    this.cslContainPayLayout = cslContainPayLayout;
    this.ivIconPayLayout = ivIconPayLayout;
    this.tvImmediatelyPayLayout = tvImmediatelyPayLayout;
    this.tvNumberPayLayout = tvNumberPayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so no container supplies layout params during inflation and the root is
   * left unattached.
   */
  @NonNull
  public static AvLayoutImmediatelyPayNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView keeps bind working on the inflated
   * root rather than on parent; passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static AvLayoutImmediatelyPayNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_layout_immediately_pay_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutImmediatelyPayNumberBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon first, then the two text views in field order; the first null breaks out
    // with id still holding that child's id, which getResourceName turns into the exception text.
    // A root that is not a ConstraintLayout throws ClassCastException before any lookup.
    missingId: {
      ConstraintLayout cslContainPayLayout = (ConstraintLayout) rootView;

      id = R.id.iv_icon_pay_layout;
      AppCompatImageView ivIconPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPayLayout == null) {
        break missingId;
      }

      id = R.id.tv_immediately_pay_layout;
      AppCompatTextView tvImmediatelyPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediatelyPayLayout == null) {
        break missingId;
      }

      id = R.id.tv_number_pay_layout;
      AppCompatTextView tvNumberPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPayLayout == null) {
        break missingId;
      }

      return new AvLayoutImmediatelyPayNumberBinding((ConstraintLayout) rootView,
          cslContainPayLayout, ivIconPayLayout, tvImmediatelyPayLayout, tvNumberPayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
