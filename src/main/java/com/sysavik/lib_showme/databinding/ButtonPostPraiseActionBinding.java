/*
 * Binds a one-view layout whose only required child is a CheckedTextView for a praise action.
 * inflate attaches the layout to a non-null parent and binds that parent, and bind throws if the
 * ctvPraise id cannot be found under the root.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class ButtonPostPraiseActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView ctvPraise;

  private ButtonPostPraiseActionBinding(@NonNull View rootView,
      @NonNull CheckedTextView ctvPraise) {
    this.rootView = rootView;
    this.ctvPraise = ctvPraise;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPostPraiseActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With only one lookup, the break can carry only R.id.ctvPraise, so any failure message names
    // that view.
    missingId: {
      id = R.id.ctvPraise;
      CheckedTextView ctvPraise = ViewBindings.findChildViewById(rootView, id);
      if (ctvPraise == null) {
        break missingId;
      }

      return new ButtonPostPraiseActionBinding(rootView, ctvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ButtonPostPraiseActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views directly, so it cannot be null; null stops here with
    // the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.button_post_praise_action, parent);
    return bind(parent);
  }
}
