/*
 * Binds the av_liveroom_popup_gift_quantity layout, whose RelativeLayout root contains a single
 * required LinearLayout, count_tv_container. inflate builds the tree and calls bind, which either
 * returns the holder or throws an exception naming the missing ID.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomPopupGiftQuantityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countTvContainer;

  private AvLiveroomPopupGiftQuantityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout countTvContainer) {
    this.rootView = rootView;
    this.countTvContainer = countTvContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPopupGiftQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPopupGiftQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's own root, which bind casts
    // to RelativeLayout. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.av_liveroom_popup_gift_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPopupGiftQuantityBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so when the break is taken the exception always names
    // count_tv_container.
    missingId: {
      id = R.id.count_tv_container;
      LinearLayout countTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (countTvContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if a view passed to bind is not a RelativeLayout.
      return new AvLiveroomPopupGiftQuantityBinding((RelativeLayout) rootView, countTvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
