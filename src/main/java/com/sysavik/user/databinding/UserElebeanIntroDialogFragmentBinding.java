/*
 * Binds the user_elebean_intro_dialog_fragment layout: inflate loads it, and bind resolves its
 * five children by id into final fields, keeping the ConstraintLayout root for getRoot. bind
 * throws NullPointerException naming the first missing id, so every field is non-null once
 * construction succeeds.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserElebeanIntroDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bk;

  @NonNull
  public final View close;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ScrollView introTextArea;

  @NonNull
  public final TextView title;

  /**
   * Private. It is reached only from bind after all five lookups succeed, and it only stores the
   * references.
   */
  private UserElebeanIntroDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bk, @NonNull View close, @NonNull TextView intro,
      @NonNull ScrollView introTextArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.bk = bk;
    this.close = close;
    this.intro = intro;
    this.introTextArea = introTextArea;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserElebeanIntroDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserElebeanIntroDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching. parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.user_elebean_intro_dialog_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserElebeanIntroDialogFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The lookup order is bk, close, intro, intro_text_area, title. If close and title are both
    // missing, the message names close.
    missingId: {
      id = R.id.bk;
      View bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.intro_text_area;
      ScrollView introTextArea = ViewBindings.findChildViewById(rootView, id);
      if (introTextArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed, so a missing child
      // is reported before a root of the wrong type would throw ClassCastException.
      return new UserElebeanIntroDialogFragmentBinding((ConstraintLayout) rootView, bk, close,
          intro, introTextArea, title);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
