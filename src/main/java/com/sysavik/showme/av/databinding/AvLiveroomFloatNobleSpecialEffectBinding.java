/*
 * Binds the views of a layout that is inflated straight into a caller's parent, and exposes its
 * one animated view as a field. inflate adds the layout's children to the parent and then hands
 * that parent to bind, so getRoot returns the parent rather than a new view.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatNobleSpecialEffectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveRoomAnimateView animateView;

  private AvLiveroomFloatNobleSpecialEffectBinding(@NonNull View rootView,
      @NonNull LiveRoomAnimateView animateView) {
    this.rootView = rootView;
    this.animateView = animateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatNobleSpecialEffectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path below, with id still
    // holding the resource id that was not found.
    missingId: {
      id = R.id.animate_view;
      LiveRoomAnimateView animateView = ViewBindings.findChildViewById(rootView, id);
      if (animateView == null) {
        break missingId;
      }

      return new AvLiveroomFloatNobleSpecialEffectBinding((View) rootView, animateView);
    }
    // Turns the numeric id into its package-qualified resource name, so the message names the
    // missing view, ending in id/animate_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatNobleSpecialEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_noble_special_effect, parent);
    return AvLiveroomFloatNobleSpecialEffectBinding.bind(parent);
  }
}
