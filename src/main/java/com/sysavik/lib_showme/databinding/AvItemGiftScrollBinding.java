/*
 * Binds the av_item_gift_scroll layout, whose LinearLayout root contains a RecyclerView and a
 * placeHolder TextView; bind finds both by id and fails with the resource name of the first one
 * missing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvItemGiftScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; attaching an adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView avRoomGiftItemRv;

  @NonNull
  public final TextView placeHolder;

  private AvItemGiftScrollBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avRoomGiftItemRv, @NonNull TextView placeHolder) {
    this.rootView = rootView;
    this.avRoomGiftItemRv = avRoomGiftItemRv;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater; attaching,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.av_item_gift_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_room_gift_item_rv;
      RecyclerView avRoomGiftItemRv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftItemRv == null) {
        break missingId;
      }

      // Reached only after the RecyclerView was found, so when both views are missing the error
      // names av_room_gift_item_rv.
      id = R.id.place_holder;
      TextView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Unlike the other item bindings the root is cast to LinearLayout, matching the return type
      // of getRoot.
      return new AvItemGiftScrollBinding((LinearLayout) rootView, avRoomGiftItemRv, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
