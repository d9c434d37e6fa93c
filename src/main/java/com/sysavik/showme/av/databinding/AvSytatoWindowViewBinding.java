/*
 * Binds a window layout that combines a link video view inside a CardView, a status text, close
 * and switch-camera buttons, and a ConstraintLayout holding three SytaToWindowAvatarView entries.
 * The layout is inflated straight into a required parent that becomes the root, and bind then
 * fetches all nine views in a fixed order, throwing on the first one it cannot find. Every public
 * field is therefore non-null once a binding exists.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.learn.murphy.widget.VideoViewWrapper;
import com.sysavik.module_av.multilink.view.SytaToWindowAvatarView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvSytatoWindowViewBinding implements ViewBinding {
  /**
   * rootView is the parent passed to inflate or bind, not a view created from this layout, so
   * getRoot returns a container that may also hold unrelated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoViewWrapper avLinkVideoView;

  @NonNull
  public final CardView avLinkViewContainer;

  @NonNull
  public final TextView avRoomLinkStatus;

  @NonNull
  public final ImageView closeBnt;

  /**
   * sytaTo1, sytaTo2 and sytaTo3 are looked up under R.id.link_mic_1, link_mic_2 and link_mic_3,
   * and sytaToContainer under link_mic_container, so these field names do not match their layout
   * IDs.
   */
  @NonNull
  public final SytaToWindowAvatarView sytaTo1;

  @NonNull
  public final SytaToWindowAvatarView sytaTo2;

  @NonNull
  public final SytaToWindowAvatarView sytaTo3;

  @NonNull
  public final ConstraintLayout sytaToContainer;

  @NonNull
  public final ImageView switchCamera;

  private AvSytatoWindowViewBinding(@NonNull View rootView,
      @NonNull VideoViewWrapper avLinkVideoView, @NonNull CardView avLinkViewContainer,
      @NonNull TextView avRoomLinkStatus, @NonNull ImageView closeBnt,
      @NonNull SytaToWindowAvatarView sytaTo1, @NonNull SytaToWindowAvatarView sytaTo2,
      @NonNull SytaToWindowAvatarView sytaTo3, @NonNull ConstraintLayout sytaToContainer,
      @NonNull ImageView switchCamera) {
    this.rootView = rootView;
    this.avLinkVideoView = avLinkVideoView;
    this.avLinkViewContainer = avLinkViewContainer;
    this.avRoomLinkStatus = avRoomLinkStatus;
    this.closeBnt = closeBnt;
    this.sytaTo1 = sytaTo1;
    this.sytaTo2 = sytaTo2;
    this.sytaTo3 = sytaTo3;
    this.sytaToContainer = sytaToContainer;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSytatoWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and because id is reassigned before each one, an early break
    // leaves it on the failed ID. For example, if link_mic_2 is absent, the first five lookups
    // have already succeeded, and the exception reads "Missing required view with ID:" followed by
    // the resource name of link_mic_2.
    missingId: {
      id = R.id.av_link_video_view;
      VideoViewWrapper avLinkVideoView = ViewBindings.findChildViewById(rootView, id);
      if (avLinkVideoView == null) {
        break missingId;
      }

      id = R.id.av_link_view_container;
      CardView avLinkViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (avLinkViewContainer == null) {
        break missingId;
      }

      id = R.id.av_room_link_status;
      TextView avRoomLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLinkStatus == null) {
        break missingId;
      }

      id = R.id.close_bnt;
      ImageView closeBnt = ViewBindings.findChildViewById(rootView, id);
      if (closeBnt == null) {
        break missingId;
      }

      id = R.id.link_mic_1;
      SytaToWindowAvatarView sytaTo1 = ViewBindings.findChildViewById(rootView, id);
      if (sytaTo1 == null) {
        break missingId;
      }

      id = R.id.link_mic_2;
      SytaToWindowAvatarView sytaTo2 = ViewBindings.findChildViewById(rootView, id);
      if (sytaTo2 == null) {
        break missingId;
      }

      id = R.id.link_mic_3;
      SytaToWindowAvatarView sytaTo3 = ViewBindings.findChildViewById(rootView, id);
      if (sytaTo3 == null) {
        break missingId;
      }

      id = R.id.link_mic_container;
      ConstraintLayout sytaToContainer = ViewBindings.findChildViewById(rootView, id);
      if (sytaToContainer == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      return new AvSytatoWindowViewBinding((View) rootView, avLinkVideoView,
          avLinkViewContainer, avRoomLinkStatus, closeBnt, sytaTo1, sytaTo2, sytaTo3,
          sytaToContainer, switchCamera);
    }
    // getResourceName yields the package-qualified resource name, which goes into the
    // NullPointerException message instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvSytatoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout's views are added to parent and
    // parent then serves as the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_sytato_window_view, parent);
    return bind(parent);
  }
}
