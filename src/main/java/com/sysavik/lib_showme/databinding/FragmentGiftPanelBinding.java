/*
 * Binds fragment_gift_panel, a ConstraintLayout root holding one RecyclerView. inflate builds the
 * view tree and calls bind, which looks up the RecyclerView and returns the holder, or throws if
 * it is absent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class FragmentGiftPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGiftPanel;

  private FragmentGiftPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGiftPanel) {
    this.rootView = rootView;
    this.rvGiftPanel = rvGiftPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_panel, parent, false);
    // A true attachToParent requires a non-null parent; the inflater itself never attaches, so the
    // view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftPanelBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, and the missing check throws
    // directly.
    int id = R.id.rv_gift_panel;
    RecyclerView rvGiftPanel = ViewBindings.findChildViewById(rootView, id);
    if (rvGiftPanel == null) {
      // getResourceName maps the int id back to its name for the message, which ends in
      // id/rv_gift_panel.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new FragmentGiftPanelBinding((ConstraintLayout) rootView, rvGiftPanel);
  }
}
