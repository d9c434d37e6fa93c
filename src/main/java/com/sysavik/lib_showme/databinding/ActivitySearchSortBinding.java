/*
 * Binds the activity_search_sort layout, a LinearLayout root with a FrameLayout and a TextView
 * found by id. The root doubles as llList, so getRoot and llList return the same view. inflate
 * creates the views and hands the root to bind, which checks fly_local_country and then
 * tv_local_country, and throws a NullPointerException naming the first one missing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ActivitySearchSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyLocalCountry;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvLocalCountry;

  private ActivitySearchSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyLocalCountry, @NonNull LinearLayout llList,
      @NonNull TextView tvLocalCountry) {
    this.rootView = rootView;
    this.flyLocalCountry = flyLocalCountry;
    this.llList = llList;
    this.tvLocalCountry = tvLocalCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root to parent afterwards, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fly_local_country;
      FrameLayout flyLocalCountry = ViewBindings.findChildViewById(rootView, id);
      if (flyLocalCountry == null) {
        break missingId;
      }

      // llList needs no lookup or null check because it is the root view cast to LinearLayout; a
      // root of another type throws ClassCastException here.
      LinearLayout llList = (LinearLayout) rootView;

      // Checked after fly_local_country, so when both views are missing the error names
      // fly_local_country.
      id = R.id.tv_local_country;
      TextView tvLocalCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCountry == null) {
        break missingId;
      }

      return new ActivitySearchSortBinding((LinearLayout) rootView, flyLocalCountry, llList,
          tvLocalCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
