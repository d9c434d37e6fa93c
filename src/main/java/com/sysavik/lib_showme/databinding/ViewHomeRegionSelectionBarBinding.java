/*
 * Binds the region selection bar: a RoundCornerRelativeLayout root holding a RecyclerView, a title
 * TextView and a divider View. inflate builds the view tree and passes it to bind, which finds the
 * three children by id. bind fails with a NullPointerException naming the first absent id. Callers
 * then use the public fields and getRoot.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_showme.R;

public final class ViewHomeRegionSelectionBarBinding implements ViewBinding {
  @NonNull
  private final RoundCornerRelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRegionSelection;

  @NonNull
  public final TextView tvRegionBarTitle;

  @NonNull
  public final View viewRegionBarDivider;

  private ViewHomeRegionSelectionBarBinding(@NonNull RoundCornerRelativeLayout rootView,
      @NonNull RecyclerView rvRegionSelection, @NonNull TextView tvRegionBarTitle,
      @NonNull View viewRegionBarDivider) {
    this.rootView = rootView;
    this.rvRegionSelection = rvRegionSelection;
    this.tvRegionBarTitle = tvRegionBarTitle;
    this.viewRegionBarDivider = viewRegionBarDivider;
  }

  @Override
  @NonNull
  public RoundCornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRegionSelectionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRegionSelectionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching is done below by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_region_selection_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRegionSelectionBarBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with its id, which names it in the error.
    int id;
    missingId: {
      // Checks run in the order list, title, divider, and that order decides which id the error
      // names when several are missing.
      id = R.id.rv_region_selection;
      RecyclerView rvRegionSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionSelection == null) {
        break missingId;
      }

      id = R.id.tv_region_bar_title;
      TextView tvRegionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionBarTitle == null) {
        break missingId;
      }

      id = R.id.view_region_bar_divider;
      // The divider is declared as a plain View, so a view of any type carrying this id satisfies
      // the lookup.
      View viewRegionBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRegionBarDivider == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after the children are found; a different
      // root type ends in a ClassCastException.
      return new ViewHomeRegionSelectionBarBinding((RoundCornerRelativeLayout) rootView,
          rvRegionSelection, tvRegionBarTitle, viewRegionBarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
