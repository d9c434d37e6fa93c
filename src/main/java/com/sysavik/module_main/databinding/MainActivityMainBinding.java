/*
 * Holds typed references to the views of the main_activity_main layout for view binding. inflate
 * always inflates unattached, adds the root to the parent itself when asked, and then calls bind.
 * bind looks up four child views by id in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. The RelativeLayout root is stored twice, as
 * rootView and as rlRoot.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.flutterrouter.FitSystemWindowFrameLayout;
import com.sysavik.lib_showme.view.widget.ProgressBackgroudView;
import com.sysavik.lib_showme.view.widget.V3HomeNavigationBar;
import com.sysavik.module_main.R;

public final class MainActivityMainBinding implements ViewBinding {
  /**
   * Same instance as rlRoot, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBackgroudView bgvProgress;

  @NonNull
  public final FitSystemWindowFrameLayout flLayout;

  @NonNull
  public final V3HomeNavigationBar navBar;

  @NonNull
  public final FrameLayout popupWindowLevel;

  @NonNull
  public final RelativeLayout rlRoot;

  private MainActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBackgroudView bgvProgress, @NonNull FitSystemWindowFrameLayout flLayout,
      @NonNull V3HomeNavigationBar navBar, @NonNull FrameLayout popupWindowLevel,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.bgvProgress = bgvProgress;
    this.flLayout = flLayout;
    this.navBar = navBar;
    this.popupWindowLevel = popupWindowLevel;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated view rather than the parent.
    // Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, and a
    // full pass returns from inside the block.
    missingId: {
      id = R.id.bgv_progress;
      // findChildViewById is generic, so the assignment sets the view type. A view of another
      // class under this id fails here with ClassCastException.
      ProgressBackgroudView bgvProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgvProgress == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FitSystemWindowFrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      V3HomeNavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.popup_window_level;
      FrameLayout popupWindowLevel = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowLevel == null) {
        break missingId;
      }

      // rlRoot is the root itself, taken by cast rather than by lookup, so a root of another type
      // throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new MainActivityMainBinding((RelativeLayout) rootView, bgvProgress, flLayout, navBar,
          popupWindowLevel, rlRoot);
    }
    // For example, if nav_bar is absent, the first two lookups succeed, id still equals
    // R.id.nav_bar, and the message ends with its name in the form package:id/nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
