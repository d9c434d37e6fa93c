/*
 * Inflates the av_activity_liveroom_audience_place_holder layout straight into a caller-supplied
 * parent and binds against that parent, so getRoot returns the parent itself rather than a newly
 * created view. bind then requires an ImageView with id ph_iv somewhere below the root and throws
 * with its resource name if it is absent.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvActivityLiveroomAudiencePlaceHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView phIv;

  private AvActivityLiveroomAudiencePlaceHolderBinding(@NonNull View rootView,
      @NonNull ImageView phIv) {
    this.rootView = rootView;
    this.phIv = phIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityLiveroomAudiencePlaceHolderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_activity_liveroom_audience_place_holder, parent);
    // The inflater's return value is ignored. Because bind gets the parent, the ph_iv search also
    // covers any views the parent already held.
    return bind(parent);
  }

  @NonNull
  public static AvActivityLiveroomAudiencePlaceHolderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.ph_iv;
      ImageView phIv = ViewBindings.findChildViewById(rootView, id);
      if (phIv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, because it is the caller's parent of
      // unknown type.
      return new AvActivityLiveroomAudiencePlaceHolderBinding(rootView, phIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
