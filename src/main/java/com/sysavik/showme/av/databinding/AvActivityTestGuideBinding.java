/*
 * Wraps the av_activity_test_guide layout: a ConstraintLayout root holding a RoomActionGuideView
 * with id guide_view. inflate builds the tree and passes its root to bind, which requires that one
 * view and throws with its resource name if the lookup fails.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.guide.RoomActionGuideView;
import com.sysavik.showme.av.R;

public final class AvActivityTestGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomActionGuideView guideView;

  private AvActivityTestGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomActionGuideView guideView) {
    this.rootView = rootView;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityTestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityTestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, because it would then return the parent rather
    // than the new root that bind expects. addView below attaches it instead.
    View root = inflater.inflate(R.layout.av_activity_test_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityTestGuideBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_view;
      RoomActionGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      // Cast of the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new AvActivityTestGuideBinding((ConstraintLayout) rootView, guideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
