/*
 * Wraps the inflated region-list layout in an object holding typed references to its
 * ConstraintLayout root, five TextViews, a FrameLayout and a DslTabLayout. Both inflate overloads
 * end in bind, which resolves each child by resource id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The references are set once in the
 * private constructor, so callers read the public fields directly instead of searching the view
 * tree again.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.showme.av.R;

public final class AvFragmentSquarePostRegionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnIndonesia;

  @NonNull
  public final TextView btnMalaysia;

  @NonNull
  public final TextView btnSingapore;

  @NonNull
  public final TextView btnTaiwan;

  @NonNull
  public final TextView btnVietnam;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final DslTabLayout tabRegion;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed a null check.
   */
  private AvFragmentSquarePostRegionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnIndonesia, @NonNull TextView btnMalaysia,
      @NonNull TextView btnSingapore, @NonNull TextView btnTaiwan, @NonNull TextView btnVietnam,
      @NonNull FrameLayout frameLayout, @NonNull DslTabLayout tabRegion) {
    this.rootView = rootView;
    this.btnIndonesia = btnIndonesia;
    this.btnMalaysia = btnMalaysia;
    this.btnSingapore = btnSingapore;
    this.btnTaiwan = btnTaiwan;
    this.btnVietnam = btnVietnam;
    this.frameLayout = frameLayout;
    this.tabRegion = tabRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentSquarePostRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentSquarePostRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params, and
    // attaching happens through addView below, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.av_fragment_square_post_region_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentSquarePostRegionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that failed;
    // because lookups run in the listed order, if both btnTaiwan and tabRegion are absent, the
    // error names btnTaiwan.
    missingId: {
      id = R.id.btnIndonesia;
      TextView btnIndonesia = ViewBindings.findChildViewById(rootView, id);
      if (btnIndonesia == null) {
        break missingId;
      }

      id = R.id.btnMalaysia;
      TextView btnMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (btnMalaysia == null) {
        break missingId;
      }

      id = R.id.btnSingapore;
      TextView btnSingapore = ViewBindings.findChildViewById(rootView, id);
      if (btnSingapore == null) {
        break missingId;
      }

      id = R.id.btnTaiwan;
      TextView btnTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (btnTaiwan == null) {
        break missingId;
      }

      id = R.id.btnVietnam;
      TextView btnVietnam = ViewBindings.findChildViewById(rootView, id);
      if (btnVietnam == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tabRegion;
      DslTabLayout tabRegion = ViewBindings.findChildViewById(rootView, id);
      if (tabRegion == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the layout's root
      // element to be a ConstraintLayout, otherwise a ClassCastException is thrown here instead.
      return new AvFragmentSquarePostRegionListBinding((ConstraintLayout) rootView, btnIndonesia,
          btnMalaysia, btnSingapore, btnTaiwan, btnVietnam, frameLayout, tabRegion);
    }
    // getResourceName returns a package:type/entry string, so the message names the view by its
    // resource name rather than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
