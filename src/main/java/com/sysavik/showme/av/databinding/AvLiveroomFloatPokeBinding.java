/*
 * Binds a layout with an SVGA animation view, a text view and its BackgroundView container,
 * inflated into a caller's parent. bind resolves the three ids in order and returns a binding only
 * if all three are present; otherwise it throws an exception that names the first missing id.
 * inflate attaches the layout to parent and then calls bind on that same parent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatPokeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView avRoomPokeImage;

  @NonNull
  public final TextView avRoomPokeText;

  @NonNull
  public final BackgroundView avRoomPokeTextContainer;

  private AvLiveroomFloatPokeBinding(@NonNull View rootView,
      @NonNull SVGAImageView avRoomPokeImage, @NonNull TextView avRoomPokeText,
      @NonNull BackgroundView avRoomPokeTextContainer) {
    this.rootView = rootView;
    this.avRoomPokeImage = avRoomPokeImage;
    this.avRoomPokeText = avRoomPokeText;
    this.avRoomPokeTextContainer = avRoomPokeTextContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatPokeBinding bind(@NonNull View rootView) {
    int id;
    // The label gives the three lookups one shared failure exit, and id always holds the last id
    // tried when control leaves the block by break.
    missingId: {
      id = R.id.av_room_poke_image;
      SVGAImageView avRoomPokeImage = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPokeImage == null) {
        break missingId;
      }

      id = R.id.av_room_poke_text;
      TextView avRoomPokeText = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPokeText == null) {
        break missingId;
      }

      id = R.id.av_room_poke_text_container;
      BackgroundView avRoomPokeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPokeTextContainer == null) {
        break missingId;
      }

      // Reached only after all three checks pass, so every public field of the result is non-null.
      return new AvLiveroomFloatPokeBinding((View) rootView, avRoomPokeImage, avRoomPokeText,
          avRoomPokeTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatPokeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_poke, parent);
    // Binding from parent means getRoot returns the caller's view group, not a newly inflated
    // root.
    return AvLiveroomFloatPokeBinding.bind(parent);
  }
}
