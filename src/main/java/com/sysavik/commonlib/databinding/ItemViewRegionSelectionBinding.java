/*
 * Binds the item_view_region_selection layout: a ConstraintLayout root with an ImageView, a
 * BackgroundView and a TextView. inflate creates the tree, optionally attaches it, and calls bind,
 * which looks up those three children by id and takes the root itself as rootItemRegionSelection.
 * getRoot and rootItemRegionSelection hence name one object, and every field is set once in the
 * constructor.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class ItemViewRegionSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemRegionSelection;

  @NonNull
  public final BackgroundView layoutCurrent;

  @NonNull
  public final ConstraintLayout rootItemRegionSelection;

  @NonNull
  public final TextView tvItemRegionSelection;

  private ItemViewRegionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemRegionSelection, @NonNull BackgroundView layoutCurrent,
      @NonNull ConstraintLayout rootItemRegionSelection, @NonNull TextView tvItemRegionSelection) {
    this.rootView = rootView;
    this.imgItemRegionSelection = imgItemRegionSelection;
    this.layoutCurrent = layoutCurrent;
    this.rootItemRegionSelection = rootItemRegionSelection;
    this.tvItemRegionSelection = tvItemRegionSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRegionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRegionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root with its layout params; the view joins parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.item_view_region_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRegionSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Three ids are checked, in order img_item_region_selection, layout_current,
    // tv_item_region_selection; e.g. a layout with only the image reaches the throw with id at
    // R.id.layout_current, so the message names that view.
    missingId: {
      id = R.id.img_item_region_selection;
      ImageView imgItemRegionSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgItemRegionSelection == null) {
        break missingId;
      }

      id = R.id.layout_current;
      BackgroundView layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }

      // The root is itself root_item_region_selection, so it needs no lookup; the cast throws
      // ClassCastException for any other root type, before the text view is checked.
      ConstraintLayout rootItemRegionSelection = (ConstraintLayout) rootView;

      id = R.id.tv_item_region_selection;
      TextView tvItemRegionSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRegionSelection == null) {
        break missingId;
      }

      return new ItemViewRegionSelectionBinding((ConstraintLayout) rootView,
          imgItemRegionSelection, layoutCurrent, rootItemRegionSelection, tvItemRegionSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
