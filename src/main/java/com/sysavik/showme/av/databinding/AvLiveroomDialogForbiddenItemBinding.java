/*
 * Binds a layout whose root is itself a BackgroundView holding one TextView. bind exposes that
 * root both through getRoot and as bg, and looks up text beneath it.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomDialogForbiddenItemBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final BackgroundView bg;

  @NonNull
  public final TextView text;

  private AvLiveroomDialogForbiddenItemBinding(@NonNull BackgroundView rootView,
      @NonNull BackgroundView bg, @NonNull TextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.text = text;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogForbiddenItemBinding bind(@NonNull View rootView) {
    // bg is the same object as rootView, not a child lookup, so any change made through bg shows
    // on getRoot(). The cast throws ClassCastException for any other root type.
    BackgroundView bg = (BackgroundView) rootView;

    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    // Only text can be missing; its absence raises NullPointerException with the id's resource
    // name.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AvLiveroomDialogForbiddenItemBinding((BackgroundView) rootView, bg, text);
  }

  @NonNull
  public static AvLiveroomDialogForbiddenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogForbiddenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only below, so parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_forbidden_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
