/*
 * Inflates or wraps the layout_item_debug_list view tree and holds its root LinearLayout plus one
 * TextView found under R.id.log_tv. bind returns the holder once that child is found and otherwise
 * throws a NullPointerException naming the ID.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class LayoutItemDebugListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logTv;

  private LayoutItemDebugListBinding(@NonNull LinearLayout rootView, @NonNull TextView logTv) {
    this.rootView = rootView;
    this.logTv = logTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDebugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDebugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, which keeps parent-derived layout params while leaving
    // attachment to the explicit step below.
    View root = inflater.inflate(R.layout.layout_item_debug_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDebugListBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.log_tv when the throw is reached.
    int id;
    missingId: {
      id = R.id.log_tv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the TextView check has already
      // passed by this point.
      return new LayoutItemDebugListBinding((LinearLayout) rootView, logTv);
    }
    // The resource name comes from the root's own Resources, so it resolves in whatever context
    // the view was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
