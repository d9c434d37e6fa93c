/*
 * Binds item_select_gift_num, whose root is a BackgroundView exposed both as the root and as
 * bgContainer, plus one LinearLayout and three TextView children found by ID. inflate routes the
 * new tree through bind, which casts the root first. It then looks up rl_num, tv_gift_custom,
 * tv_num and tv_num_custom in that order. The first missing child makes bind throw a
 * NullPointerException naming it; otherwise every field of the binding is non-null.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class ItemSelectGiftNumBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  /**
   * This is the same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final BackgroundView bgContainer;

  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final TextView tvGiftCustom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumCustom;

  private ItemSelectGiftNumBinding(@NonNull BackgroundView rootView,
      @NonNull BackgroundView bgContainer, @NonNull LinearLayout rlNum,
      @NonNull TextView tvGiftCustom, @NonNull TextView tvNum, @NonNull TextView tvNumCustom) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.rlNum = rlNum;
    this.tvGiftCustom = tvGiftCustom;
    this.tvNum = tvNum;
    this.tvNumCustom = tvNumCustom;
  }

  @NonNull
  @Override
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind sees the BackgroundView root;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGiftNumBinding bind(@NonNull View rootView) {
    // bgContainer is the root itself rather than a child lookup. This cast therefore runs before
    // any ID check and throws ClassCastException for a root that is not a BackgroundView.
    BackgroundView bgContainer = (BackgroundView) rootView;

    int id;
    // Example: if tv_num is absent while rl_num and tv_gift_custom exist, id is R.id.tv_num when
    // the block is left. The exception names tv_num, and tv_num_custom is never checked.
    missingId: {
      id = R.id.rl_num;
      LinearLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_custom;
      TextView tvGiftCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCustom == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_custom;
      TextView tvNumCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCustom == null) {
        break missingId;
      }

      return new ItemSelectGiftNumBinding((BackgroundView) rootView, bgContainer, rlNum,
          tvGiftCustom, tvNum, tvNumCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
