/*
 * Binds the views of the av_liveroom_float_common_full_animation layout. inflate adds the layout's
 * views straight into a caller-supplied parent, and then bind looks up the animate_view and
 * radio_test children beneath that parent. bind fails fast with a NullPointerException naming the
 * first id it cannot find, so a returned binding always holds two non-null views.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

public final class AvLiveroomFloatCommonFullAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView animateView;

  @NonNull
  public final TextView radioTest;

  private AvLiveroomFloatCommonFullAnimationBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView animateView, @NonNull TextView radioTest) {
    this.rootView = rootView;
    this.animateView = animateView;
    this.radioTest = radioTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatCommonFullAnimationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.animate_view;
      LiveRoomAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      id = R.id.radio_test;
      TextView radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      return new AvLiveroomFloatCommonFullAnimationBinding(rootView, animateView, radioTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatCommonFullAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent itself, not a new subtree root,
    // becomes the binding's root.
    inflater.inflate(R.layout.av_liveroom_float_common_full_animation, parent);
    return bind(parent);
  }
}
