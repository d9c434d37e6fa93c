/*
 * Binds the av_liveroom_float_egg_tips layout, whose root is a FlowEggTipsBaseLayout holding an
 * EggTipsView. Unlike the parent-attaching bindings, inflate creates a standalone root, optionally
 * adds it to a parent, and then binds that root. getRoot and layoutTipsBaseLayout refer to the
 * same root object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.FlowEggTipsBaseLayout;
import com.sysavik.module_av.mlvb.ui.widget.EggTipsView;
import com.sysavik.showme.av.R;

public final class AvLiveroomFloatEggTipsBinding implements ViewBinding {
  @NonNull
  private final FlowEggTipsBaseLayout rootView;

  @NonNull
  public final EggTipsView eggTipsView;

  @NonNull
  public final FlowEggTipsBaseLayout layoutTipsBaseLayout;

  private AvLiveroomFloatEggTipsBinding(@NonNull FlowEggTipsBaseLayout rootView,
      @NonNull EggTipsView eggTipsView, @NonNull FlowEggTipsBaseLayout layoutTipsBaseLayout) {
    this.rootView = rootView;
    this.eggTipsView = eggTipsView;
    this.layoutTipsBaseLayout = layoutTipsBaseLayout;
  }

  @Override
  @NonNull
  public FlowEggTipsBaseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatEggTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFloatEggTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent's layout params
    // apply while bind still receives the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.av_liveroom_float_egg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFloatEggTipsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.egg_tips_view;
      EggTipsView eggTipsView = ViewBindings.findChildViewById(rootView, id);
      if (eggTipsView == null) {
        break missingId;
      }

      // This cast requires the view passed to bind to be a FlowEggTipsBaseLayout; any other root
      // throws ClassCastException.
      FlowEggTipsBaseLayout layoutTipsBaseLayout = (FlowEggTipsBaseLayout) rootView;

      return new AvLiveroomFloatEggTipsBinding((FlowEggTipsBaseLayout) rootView, eggTipsView,
          layoutTipsBaseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
