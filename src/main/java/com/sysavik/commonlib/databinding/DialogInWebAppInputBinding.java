/*
 * Binds the dialog_in_web_app_input layout: a ConstraintLayout root containing a second
 * ConstraintLayout, an EditText and a BackgroundView under btnSend. The inflate overloads build
 * the tree and call bind. bind resolves btnSend, clRoot and etInput in that order and throws
 * naming the first one it cannot find.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class DialogInWebAppInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView btnSend;

  /**
   * Distinct from rootView: it is looked up by id beneath the root and kept as its own field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etInput;

  private DialogInWebAppInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView btnSend, @NonNull ConstraintLayout clRoot, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clRoot = clRoot;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInWebAppInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInWebAppInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with attachment by hand below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_in_web_app_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInWebAppInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSend;
      BackgroundView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Reached only if btnSend was found; a missing clRoot ends lookup before etInput is tried.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Both the root and clRoot are ConstraintLayouts, but only the root is cast here.
      return new DialogInWebAppInputBinding((ConstraintLayout) rootView, btnSend, clRoot, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
