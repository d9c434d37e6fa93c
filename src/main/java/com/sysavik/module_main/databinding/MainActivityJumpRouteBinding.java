/*
 * Binds the views of main_activity_jump_route: a LinearLayout root holding a Button and an
 * EditText. inflate builds the tree and hands it to bind, which looks up both children by id and
 * creates the binding only if both exist. If either is missing, bind throws a NullPointerException
 * with the resource name of the first one not found.
 */
package com.sysavik.module_main.databinding;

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

import com.sysavik.module_main.R;

public final class MainActivityJumpRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJumpRoute;

  @NonNull
  public final EditText etRoute;

  private MainActivityJumpRouteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJumpRoute, @NonNull EditText etRoute) {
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
  public static MainActivityJumpRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityJumpRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the addView below does so only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_activity_jump_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityJumpRouteBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error below can name the missing view.
    int id;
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

      // The cast requires the root to be a LinearLayout.
      return new MainActivityJumpRouteBinding((LinearLayout) rootView, btnJumpRoute, etRoute);
    }
    // For example, with btnJumpRoute found but etRoute absent, id is R.id.etRoute, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
