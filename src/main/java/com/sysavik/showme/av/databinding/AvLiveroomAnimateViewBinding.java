/*
 * Looks up a drawing view, an AnimView and an SVGAImageView by id under a given root and keeps
 * them in final fields for direct access. bind does the lookups and throws a NullPointerException
 * naming the first id it cannot find. inflate first inflates the layout into a non-null parent and
 * then binds against that parent, so the parent becomes the root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.sysavik.lib_showme.view.widget.DrawGiftView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomAnimateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DrawGiftView doddleView;

  @NonNull
  public final AnimView mp4View;

  @NonNull
  public final SVGAImageView svgaView;

  private AvLiveroomAnimateViewBinding(@NonNull View rootView,
      @NonNull DrawGiftView doddleView, @NonNull AnimView mp4View,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.doddleView = doddleView;
    this.mp4View = mp4View;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomAnimateViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labelled block leaves it at the
    // missing view's id. Lookups run in the order doddle_view, mp4_view, svga_view, so if several
    // are absent the earliest one is reported.
    int id;
    missingId: {
      id = R.id.doddle_view;
      DrawGiftView doddleView = ViewBindings.findChildViewById(rootView, id);
      if (doddleView == null) {
        break missingId;
      }

      id = R.id.mp4_view;
      AnimView mp4View = ViewBindings.findChildViewById(rootView, id);
      if (mp4View == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new AvLiveroomAnimateViewBinding(rootView, doddleView, mp4View, svgaView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/mp4_view rather than a raw number when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomAnimateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, so bind searches below
    // parent and getRoot returns parent itself rather than a separate inflated root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_animate_view, parent);
    return bind(parent);
  }
}
