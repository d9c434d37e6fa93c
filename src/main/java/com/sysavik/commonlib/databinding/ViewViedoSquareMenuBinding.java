/*
 * Holds typed references to the views of the view_viedo_square_menu layout, whose root is a
 * MotionLayout holding a ConstraintLayout menu background, a menu icon and a DslTabLayout. inflate
 * produces a detached root, optionally adds it to the parent and passes it to bind. bind resolves
 * the children by id and throws, naming the first id not found. motionLayout and getRoot() refer
 * to the same MotionLayout.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;

public final class ViewViedoSquareMenuBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout bgMenu;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  private ViewViedoSquareMenuBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout bgMenu, @NonNull ImageView iconMenu,
      @NonNull MotionLayout motionLayout, @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.bgMenu = bgMenu;
    this.iconMenu = iconMenu;
    this.motionLayout = motionLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViedoSquareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViedoSquareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new MotionLayout rather than parent. A true
    // attachToParent then adds it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_viedo_square_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViedoSquareMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bg_menu;
      ConstraintLayout bgMenu = ViewBindings.findChildViewById(rootView, id);
      if (bgMenu == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      // No lookup for the root; the cast throws ClassCastException if the view handed to bind is
      // not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after bg_menu, icon_menu and tabLayout have all been found.
      return new ViewViedoSquareMenuBinding((MotionLayout) rootView, bgMenu, iconMenu, motionLayout,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
