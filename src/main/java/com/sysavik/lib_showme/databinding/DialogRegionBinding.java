/*
 * Binds the region dialog layout: a LinearLayout root holding two BackgroundViews, btCancel and
 * btCheck, and the RecyclerView rvRegion. bind looks up the three children in that order and
 * throws a NullPointerException naming the first missing id. The inflate overloads inflate
 * dialog_region and delegate to bind.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class DialogRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView btCancel;

  @NonNull
  public final BackgroundView btCheck;

  @NonNull
  public final RecyclerView rvRegion;

  /**
   * Reached only from bind, after all three lookups returned non-null.
   */
  private DialogRegionBinding(@NonNull LinearLayout rootView, @NonNull BackgroundView btCancel,
      @NonNull BackgroundView btCheck, @NonNull RecyclerView rvRegion) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCheck = btCheck;
    this.rvRegion = rvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so the returned root is the
    // LinearLayout and not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_region were missing, the two earlier lookups would pass and the break would leave id
    // as R.id.rv_region for the message below.
    missingId: {
      id = R.id.bt_cancel;
      BackgroundView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_check;
      BackgroundView btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRegionBinding((LinearLayout) rootView, btCancel, btCheck, rvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
