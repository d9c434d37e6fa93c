/*
 * Binds the item_select_area layout, a LinearLayout row holding two TextViews and two plain View
 * children named top and bottom line. inflate builds the row and delegates to bind, which resolves
 * all four children by id and fails on the first one absent. The line fields are typed as plain
 * View, so only View methods are available on them without a cast.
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

public final class ItemSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  private ItemSelectAreaBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View topLine, @NonNull TextView tvCode, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params;
    // attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Children are checked in order bottom_line, top_line, tv_code, tv_country; id is overwritten
    // before each lookup so the throw names the first missing one, e.g. a layout lacking both
    // lines reports bottom_line.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // Success requires all four lookups to be non-null and a LinearLayout root.
      return new ItemSelectAreaBinding((LinearLayout) rootView, bottomLine, topLine, tvCode,
          tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
