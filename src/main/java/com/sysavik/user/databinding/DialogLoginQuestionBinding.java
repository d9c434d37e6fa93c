/*
 * Binds the one required BackgroundView, bgv_close, of the dialog_login_question layout to a final
 * field, with a FrameLayout root returned by getRoot. inflate forwards to bind, which throws a
 * NullPointerException naming bgv_close if that view is absent.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class DialogLoginQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView bgvClose;

  private DialogLoginQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView bgvClose) {
    this.rootView = rootView;
    this.bgvClose = bgvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; it is also used during inflation to
    // build the root's layout params without attaching it.
    View root = inflater.inflate(R.layout.dialog_login_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgv_close;
      BackgroundView bgvClose = ViewBindings.findChildViewById(rootView, id);
      if (bgvClose == null) {
        break missingId;
      }

      // Reached only when bgv_close was found; a root that is not a FrameLayout then fails the
      // cast with a ClassCastException.
      return new DialogLoginQuestionBinding((FrameLayout) rootView, bgvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
