/*
 * Binds the screen-rotate layout, which holds one rotate-guide image, by inflating it straight
 * into a parent the caller must supply. That parent becomes the binding's root, and bind throws a
 * NullPointerException naming av_room_rotate_guide_iv if no view with that ID lies beneath it.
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

public final class AvLayoutScreenRotateRotateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomRotateGuideIv;

  private AvLayoutScreenRotateRotateBinding(@NonNull View rootView,
      @NonNull ImageView avRoomRotateGuideIv) {
    this.rootView = rootView;
    this.avRoomRotateGuideIv = avRoomRotateGuideIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutScreenRotateRotateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_room_rotate_guide_iv;
      ImageView avRoomRotateGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRotateGuideIv == null) {
        break missingId;
      }

      return new AvLayoutScreenRotateRotateBinding((View) rootView, avRoomRotateGuideIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLayoutScreenRotateRotateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", before any
    // inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_layout_screen_rotate_rotate, parent);
    return bind(parent);
  }
}
