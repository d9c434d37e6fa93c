/*
 * Binds the main_home_list_country layout: a ConstraintLayout root whose single required child, a
 * RegionSelectionBar, bind finds by id before calling the private constructor; a missing bar ends
 * in a NullPointerException naming regionSelectionBar.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.RegionSelectionBar;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListCountryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and assigned only from the null-checked lookup, so a binding never holds it as null.
   */
  @NonNull
  public final RegionSelectionBar regionSelectionBar;

  private MainHomeListCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegionSelectionBar regionSelectionBar) {
    this.rootView = rootView;
    this.regionSelectionBar = regionSelectionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static MainHomeListCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_list_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind, so a failed bind always reports this id through getResourceName.
      id = R.id.regionSelectionBar;
      RegionSelectionBar regionSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (regionSelectionBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // the bar was found.
      return new MainHomeListCountryBinding((ConstraintLayout) rootView, regionSelectionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
