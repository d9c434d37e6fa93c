/*
 * Binds the av_item_gift_receive layout: bind looks up gift_count, gift_name, gift_thumbnail and
 * item_container under the root, in that order, and builds the binding only if all four are found.
 * The root RelativeLayout is also stored as layoutRoot, so getRoot and layoutRoot return the same
 * view. A missing child ends the lookups and throws with that child's resource name.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvItemGiftReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftThumbnail;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final RelativeLayout layoutRoot;

  private AvItemGiftReceiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView giftCount,
      @NonNull TextView giftName, @NonNull ImageView giftThumbnail, @NonNull LinearLayout itemContainer,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftName = giftName;
    this.giftThumbnail = giftThumbnail;
    this.itemContainer = itemContainer;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_gift_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftReceiveBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; on a break it names the first absent view, for example gift_name
    // when gift_count is found but gift_name is not.
    int id;
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_thumbnail;
      ImageView giftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (giftThumbnail == null) {
        break missingId;
      }

      id = R.id.item_container;
      // itemContainer is a LinearLayout child here, not the root, unlike in the title bindings
      // where the root plays that role.
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root is taken as layoutRoot only after all four lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child exists.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new AvItemGiftReceiveBinding((RelativeLayout) rootView, giftCount, giftName,
          giftThumbnail, itemContainer, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
