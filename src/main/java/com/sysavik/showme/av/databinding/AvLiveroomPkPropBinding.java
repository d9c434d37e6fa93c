/*
 * Binds the thumbnail image and the ColorProgressBar of the av_liveroom_pk_prop layout. inflate
 * places the layout's views into a required parent and binds that parent, so the binding's root is
 * the caller's group. bind finds the two views by ID in turn and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomPkPropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView propThumbnail;

  @NonNull
  public final ColorProgressBar propTimeProgress;

  private AvLiveroomPkPropBinding(@NonNull View rootView, @NonNull ImageView propThumbnail,
      @NonNull ColorProgressBar propTimeProgress) {
    this.rootView = rootView;
    this.propThumbnail = propThumbnail;
    this.propTimeProgress = propTimeProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPkPropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to a non-null root; the returned view is ignored because bind
    // searches parent.
    inflater.inflate(R.layout.av_liveroom_pk_prop, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomPkPropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prop_thumbnail;
      ImageView propThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (propThumbnail == null) {
        break missingId;
      }

      id = R.id.prop_time_progress;
      // The view found under this ID must be a ColorProgressBar or a subclass; otherwise this
      // assignment throws ClassCastException.
      ColorProgressBar propTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (propTimeProgress == null) {
        break missingId;
      }

      return new AvLiveroomPkPropBinding(rootView, propThumbnail, propTimeProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, when id holds the ID that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
