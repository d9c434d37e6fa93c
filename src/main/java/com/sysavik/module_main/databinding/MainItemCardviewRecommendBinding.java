/*
 * Binds the main_item_cardview_recommend layout, a LinearLayout root that contains one FrameLayout
 * named flMore. inflate creates the view tree and delegates to bind. bind resolves flMore by id
 * and throws a NullPointerException with the fl_more resource name if it is absent. If flMore is
 * found, bind casts the root and returns the holder.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainItemCardviewRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  private MainItemCardviewRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMore) {
    this.rootView = rootView;
    this.flMore = flMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCardviewRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give back a detached root. The caller remains responsible for adding
    // it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCardviewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the LinearLayout root is what bind
    // receives. parent is used only when attachToParent is true, and it then must not be null.
    View root = inflater.inflate(R.layout.main_item_cardview_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCardviewRecommendBinding bind(@NonNull View rootView) {
    // Only one child is required, so its id is checked directly. A layout without fl_more never
    // reaches the constructor.
    FrameLayout flMore = ViewBindings.findChildViewById(rootView, R.id.fl_more);
    if (flMore == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.fl_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after flMore is found, so a root of a different type
    // raises a ClassCastException at this step.
    return new MainItemCardviewRecommendBinding((LinearLayout) rootView, flMore);
  }
}
