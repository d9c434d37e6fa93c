/*
 * Binds the views of the PK bullet dialog layout to typed fields. inflate loads the layout and
 * hands its root to bind, which looks up each required child by id and builds the binding only
 * when every one is present. The fields are set once in the private constructor and never
 * reassigned, so a binding stays tied to the view tree it was made from. If a child is missing,
 * the lookup stops at that child and throws, naming its id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogPkBulletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields come in three sets of four, numbered 1 to 3 in their names, each with a container,
   * a name text, a quantity text and a thumbnail image.
   */
  @NonNull
  public final FrameLayout avRoomPkBullet1Container;

  @NonNull
  public final TextView avRoomPkBullet1Name;

  @NonNull
  public final TextView avRoomPkBullet1Quantity;

  @NonNull
  public final ImageView avRoomPkBullet1Thumbnail;

  @NonNull
  public final FrameLayout avRoomPkBullet2Container;

  @NonNull
  public final TextView avRoomPkBullet2Name;

  @NonNull
  public final TextView avRoomPkBullet2Quantity;

  @NonNull
  public final ImageView avRoomPkBullet2Thumbnail;

  @NonNull
  public final FrameLayout avRoomPkBullet3Container;

  @NonNull
  public final TextView avRoomPkBullet3Name;

  @NonNull
  public final TextView avRoomPkBullet3Quantity;

  @NonNull
  public final ImageView avRoomPkBullet3Thumbnail;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View avRoomPkBulletRule;

  @NonNull
  public final TextView avRoomPkBulletTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private AvLiveroomDialogPkBulletBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avRoomPkBullet1Container, @NonNull TextView avRoomPkBullet1Name,
      @NonNull TextView avRoomPkBullet1Quantity, @NonNull ImageView avRoomPkBullet1Thumbnail,
      @NonNull FrameLayout avRoomPkBullet2Container, @NonNull TextView avRoomPkBullet2Name,
      @NonNull TextView avRoomPkBullet2Quantity, @NonNull ImageView avRoomPkBullet2Thumbnail,
      @NonNull FrameLayout avRoomPkBullet3Container, @NonNull TextView avRoomPkBullet3Name,
      @NonNull TextView avRoomPkBullet3Quantity, @NonNull ImageView avRoomPkBullet3Thumbnail,
      @NonNull View avRoomPkBulletRule, @NonNull TextView avRoomPkBulletTitle) {
    this.rootView = rootView;
    this.avRoomPkBullet1Container = avRoomPkBullet1Container;
    this.avRoomPkBullet1Name = avRoomPkBullet1Name;
    this.avRoomPkBullet1Quantity = avRoomPkBullet1Quantity;
    this.avRoomPkBullet1Thumbnail = avRoomPkBullet1Thumbnail;
    this.avRoomPkBullet2Container = avRoomPkBullet2Container;
    this.avRoomPkBullet2Name = avRoomPkBullet2Name;
    this.avRoomPkBullet2Quantity = avRoomPkBullet2Quantity;
    this.avRoomPkBullet2Thumbnail = avRoomPkBullet2Thumbnail;
    this.avRoomPkBullet3Container = avRoomPkBullet3Container;
    this.avRoomPkBullet3Name = avRoomPkBullet3Name;
    this.avRoomPkBullet3Quantity = avRoomPkBullet3Quantity;
    this.avRoomPkBullet3Thumbnail = avRoomPkBullet3Thumbnail;
    this.avRoomPkBulletRule = avRoomPkBulletRule;
    this.avRoomPkBulletTitle = avRoomPkBulletTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's own size and placement attributes on its root are not turned into
   * layout params, so a caller that adds the root somewhere later must supply them.
   */
  @NonNull
  public static AvLiveroomDialogPkBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogPkBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from the root's attributes, while
    // passing false for attaching leaves attaching to the next step.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_pk_bullet, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as the parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a RelativeLayout, or the cast when
   * building the binding throws ClassCastException.
   */
  @NonNull
  public static AvLiveroomDialogPkBulletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, and a complete run
    // returns from inside it. Checks run in field order, so if both the bullet 2 name and the
    // title are missing, only the bullet 2 name is reported.
    missingId: {
      id = R.id.av_room_pk_bullet_1_container;
      FrameLayout avRoomPkBullet1Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet1Container == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_1_name;
      TextView avRoomPkBullet1Name = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet1Name == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_1_quantity;
      TextView avRoomPkBullet1Quantity = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet1Quantity == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_1_thumbnail;
      ImageView avRoomPkBullet1Thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet1Thumbnail == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_2_container;
      FrameLayout avRoomPkBullet2Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet2Container == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_2_name;
      TextView avRoomPkBullet2Name = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet2Name == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_2_quantity;
      TextView avRoomPkBullet2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet2Quantity == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_2_thumbnail;
      ImageView avRoomPkBullet2Thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet2Thumbnail == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_3_container;
      FrameLayout avRoomPkBullet3Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet3Container == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_3_name;
      TextView avRoomPkBullet3Name = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet3Name == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_3_quantity;
      TextView avRoomPkBullet3Quantity = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet3Quantity == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_3_thumbnail;
      ImageView avRoomPkBullet3Thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBullet3Thumbnail == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_rule;
      View avRoomPkBulletRule = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBulletRule == null) {
        break missingId;
      }

      id = R.id.av_room_pk_bullet_title;
      TextView avRoomPkBulletTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkBulletTitle == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point; only the root's type is still unchecked.
      return new AvLiveroomDialogPkBulletBinding((RelativeLayout) rootView,
          avRoomPkBullet1Container, avRoomPkBullet1Name, avRoomPkBullet1Quantity,
          avRoomPkBullet1Thumbnail, avRoomPkBullet2Container, avRoomPkBullet2Name,
          avRoomPkBullet2Quantity, avRoomPkBullet2Thumbnail, avRoomPkBullet3Container,
          avRoomPkBullet3Name, avRoomPkBullet3Quantity, avRoomPkBullet3Thumbnail, avRoomPkBulletRule,
          avRoomPkBulletTitle);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into
    // package:id/entry form, so the message ends in, for example, id/av_room_pk_bullet_3_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
