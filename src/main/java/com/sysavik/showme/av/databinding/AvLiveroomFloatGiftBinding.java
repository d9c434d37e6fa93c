/*
 * Holds the two views of the av_liveroom_float_gift layout: a LinearLayout control bar and an
 * SVGAImageView for gift animation. bind looks each child up by id under the given root and throws
 * a NullPointerException naming the first id it cannot find. inflate adds the layout to a required
 * parent and then binds that parent, so the parent becomes the binding's root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout liveroomPlayControlBar;

  @NonNull
  public final SVGAImageView liveroomPlayGift;

  private AvLiveroomFloatGiftBinding(@NonNull View rootView,
      @NonNull LinearLayout liveroomPlayControlBar, @NonNull SVGAImageView liveroomPlayGift) {
    this.rootView = rootView;
    this.liveroomPlayControlBar = liveroomPlayControlBar;
    this.liveroomPlayGift = liveroomPlayGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whichever view bind received; after inflate that is the parent ViewGroup, not a view
    // from the layout.
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatGiftBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break out of the labelled block it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.liveroom_play_control_bar;
      LinearLayout liveroomPlayControlBar = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayControlBar == null) {
        break missingId;
      }

      id = R.id.liveroom_play_gift;
      SVGAImageView liveroomPlayGift = ViewBindings.findChildViewById(rootView, id);
      if (liveroomPlayGift == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; any null breaks out before a binding is built.
      return new AvLiveroomFloatGiftBinding(rootView, liveroomPlayControlBar, liveroomPlayGift);
    }
    // getResourceName returns the full resource name, package, type and entry, so the message
    // identifies the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the new views to parent, which is why bind
    // is then called on parent itself.
    inflater.inflate(R.layout.av_liveroom_float_gift, parent);
    return bind(parent);
  }
}
