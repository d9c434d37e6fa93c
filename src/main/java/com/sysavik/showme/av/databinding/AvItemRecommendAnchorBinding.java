/*
 * Binds the av_item_recommend_anchor layout: a ConstraintLayout root holding an ImageView, an
 * AvatarWithLiving, a name TextView and an SVGAImageView. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves four views by id and also exposes the root itself as
 * avRoomRecommendItemContainer. A lookup that returns null breaks out of the labelled block and
 * throws a NullPointerException carrying that id's resource name.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;
import com.sysavik.showme.av.R;

public final class AvItemRecommendAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avRoomRecommendItemAvatarCircle;

  @NonNull
  public final AvatarWithLiving avRoomRecommendItemAvatarContainer;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout avRoomRecommendItemContainer;

  @NonNull
  public final TextView avRoomRecommendItemName;

  @NonNull
  public final SVGAImageView living;

  private AvItemRecommendAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avRoomRecommendItemAvatarCircle,
      @NonNull AvatarWithLiving avRoomRecommendItemAvatarContainer,
      @NonNull ConstraintLayout avRoomRecommendItemContainer, @NonNull TextView avRoomRecommendItemName,
      @NonNull SVGAImageView living) {
    this.rootView = rootView;
    this.avRoomRecommendItemAvatarCircle = avRoomRecommendItemAvatarCircle;
    this.avRoomRecommendItemAvatarContainer = avRoomRecommendItemAvatarContainer;
    this.avRoomRecommendItemContainer = avRoomRecommendItemContainer;
    this.avRoomRecommendItemName = avRoomRecommendItemName;
    this.living = living;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflated root, not the parent, reaches bind; the parent only
    // shapes layout params, and addView attaches the view, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.av_item_recommend_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemRecommendAnchorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.av_room_recommend_item_avatar_circle;
      ImageView avRoomRecommendItemAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRecommendItemAvatarCircle == null) {
        break missingId;
      }

      id = R.id.av_room_recommend_item_avatar_container;
      AvatarWithLiving avRoomRecommendItemAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRecommendItemAvatarContainer == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing avatar circle or avatar container is reported
      // first, but a root that is not a ConstraintLayout then fails here with ClassCastException
      // before the name and living views are checked.
      ConstraintLayout avRoomRecommendItemContainer = (ConstraintLayout) rootView;

      id = R.id.av_room_recommend_item_name;
      TextView avRoomRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRecommendItemName == null) {
        break missingId;
      }

      id = R.id.living;
      SVGAImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      return new AvItemRecommendAnchorBinding((ConstraintLayout) rootView,
          avRoomRecommendItemAvatarCircle, avRoomRecommendItemAvatarContainer,
          avRoomRecommendItemContainer, avRoomRecommendItemName, living);
    }
    // Reached only via a break, with id still holding the failed lookup; if only the SVGA view is
    // absent, id is R.id.living, and getResourceName turns it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
