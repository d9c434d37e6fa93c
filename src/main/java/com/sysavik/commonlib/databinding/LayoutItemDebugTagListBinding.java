/*
 * Inflates or wraps the layout_item_debug_tag_list view tree and holds its root LinearLayout and
 * one TextView found by R.id.log_tv. This is the same ID the debug list binding uses, and each
 * lookup only searches below the root passed to bind.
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

public final class LayoutItemDebugTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logTv;

  private LayoutItemDebugTagListBinding(@NonNull LinearLayout rootView, @NonNull TextView logTv) {
    this.rootView = rootView;
    this.logTv = logTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDebugTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDebugTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the addView below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_item_debug_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDebugTagListBinding bind(@NonNull View rootView) {
    // Left at R.id.log_tv when the lookup fails, because that is the only ID assigned.
    int id;
    missingId: {
      id = R.id.log_tv;
      // Searches under rootView only, so a log_tv elsewhere in the window does not count.
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after the child was found.
      return new LayoutItemDebugTagListBinding((LinearLayout) rootView, logTv);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
