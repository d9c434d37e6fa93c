/*
 * Binds the views of the av_item_sticker_skin layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up five children by id, casts the root to ShadowLayout,
 * and fails on the first child it cannot find. Callers then reach the children through the public
 * fields and the row itself through getRoot.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.enjoytoday.shadow.ShadowLayout;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class AvItemStickerSkinBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final BackgroundView bv;

  @NonNull
  public final ImageView ivStickerIcon;

  @NonNull
  public final ImageView ivStickerIconNew;

  @NonNull
  public final TextView tvStickerName;

  @NonNull
  public final TextView tvStikcerTime;

  private AvItemStickerSkinBinding(@NonNull ShadowLayout rootView, @NonNull BackgroundView bv,
      @NonNull ImageView ivStickerIcon, @NonNull ImageView ivStickerIconNew,
      @NonNull TextView tvStickerName, @NonNull TextView tvStikcerTime) {
    this.rootView = rootView;
    this.bv = bv;
    this.ivStickerIcon = ivStickerIcon;
    this.ivStickerIconNew = ivStickerIconNew;
    this.tvStickerName = tvStickerName;
    this.tvStikcerTime = tvStikcerTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemStickerSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to generate layout params from, so the
    // root's XML layout attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemStickerSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Passing false makes
    // the inflater return the layout root rather than the parent, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.av_item_sticker_skin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemStickerSkinBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each lookup that comes back null breaks out of this labeled block, skipping the return and
    // falling through to the throw below. The lookups run in a fixed order.
    missingId: {
      id = R.id.bv;
      BackgroundView bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.iv_sticker_icon;
      ImageView ivStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerIcon == null) {
        break missingId;
      }

      id = R.id.iv_sticker_icon_new;
      ImageView ivStickerIconNew = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerIconNew == null) {
        break missingId;
      }

      id = R.id.tv_sticker_name;
      TextView tvStickerName = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerName == null) {
        break missingId;
      }

      id = R.id.tv_stikcer_time;
      TextView tvStikcerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStikcerTime == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ShadowLayout; any other root type
      // makes this throw ClassCastException.
      return new AvItemStickerSkinBinding((ShadowLayout) rootView, bv, ivStickerIcon,
          ivStickerIconNew, tvStickerName, tvStikcerTime);
    }
    // For example, if bv and iv_sticker_icon are found but iv_sticker_icon_new is absent, id still
    // holds R.id.iv_sticker_icon_new. The message then carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
