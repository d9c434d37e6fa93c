/*
 * Wraps an inflated view_fans_medal_item layout so callers get typed references to its two nested
 * item bindings and its tip text view instead of finding them by ID. Both inflate overloads build
 * the view tree unattached, add it to the parent when asked, and hand it to bind. bind resolves
 * each child in a fixed order and builds the instance, and it can also be called on its own for a
 * tree inflated elsewhere.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.databinding.ViewFansMedalItemItemBinding;
import com.sysavik.showme.av.R;

public final class ViewFansMedalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFansMedalItemItemBinding item1;

  @NonNull
  public final ViewFansMedalItemItemBinding item2;

  @NonNull
  public final TextView tvTip;

  private ViewFansMedalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFansMedalItemItemBinding item1, @NonNull ViewFansMedalItemItemBinding item2,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFansMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params
    // and the returned root is always the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.view_fans_medal_item, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansMedalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first child that was not found.
    missingId: {
      id = R.id.item_1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested binding is built from the child found here, so that child must itself contain
      // every view its own bind requires.
      ViewFansMedalItemItemBinding binding_item1 = ViewFansMedalItemItemBinding.bind(item1);

      id = R.id.item_2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ViewFansMedalItemItemBinding binding_item2 = ViewFansMedalItemItemBinding.bind(item2);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewFansMedalItemBinding((LinearLayout) rootView, binding_item1, binding_item2,
          tvTip);
    }
    // Reached only through a break, this turns the missing integer ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
