/*
 * Binds a small dialog layout whose LinearLayout root holds a route text field and a button. Both
 * inflate methods lead into bind, which checks the two ids in a fixed order. If either is missing,
 * bind throws a NullPointerException naming the first one not found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

public final class AvDialogAppEnvConfigBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJumpRoute;

  @NonNull
  public final EditText etRoute;

  private AvDialogAppEnvConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnJumpRoute,
      @NonNull EditText etRoute) {
    this.rootView = rootView;
    this.btnJumpRoute = btnJumpRoute;
    this.etRoute = etRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogAppEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and does not attach, so the root comes back detached and placing it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogAppEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because attaching is done by addView on it,
    // after inflation.
    View root = inflater.inflate(R.layout.av_dialog_app_env_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogAppEnvConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The button is checked first and then the text field, so if both are absent the message names
    // btnJumpRoute.
    missingId: {
      id = R.id.btnJumpRoute;
      Button btnJumpRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpRoute == null) {
        break missingId;
      }

      id = R.id.etRoute;
      EditText etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the binding is
      // built.
      return new AvDialogAppEnvConfigBinding((LinearLayout) rootView, btnJumpRoute, etRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
