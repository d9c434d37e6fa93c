/*
 * Binds a bubble dialog layout whose root is a RelativeLayout containing an ImageView background.
 * inflate builds a new root, optionally attaches it to a parent, and passes it to bind. bind
 * requires iv_bg under the root and reuses the root as rlyBubbleBg, so getRoot and rlyBubbleBg
 * return the same object.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class DialogAlertBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlyBubbleBg;

  private DialogAlertBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlyBubbleBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlyBubbleBg = rlyBubbleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor sized from a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to addView below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_alert_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this role; if the root is not a
      // RelativeLayout, this cast throws a ClassCastException.
      RelativeLayout rlyBubbleBg = (RelativeLayout) rootView;

      return new DialogAlertBubbleBinding((RelativeLayout) rootView, ivBg, rlyBubbleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
