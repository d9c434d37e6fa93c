/*
 * Wraps the inflated av_liveroom_function_voice_room_anchor_list layout in a typed holder, so
 * callers reach its list, container and text view as fields instead of looking them up by ID.
 * Callers either use one of the two inflate methods or pass an existing view to bind, and both
 * paths end in bind. bind looks up each child once, in a fixed order, and throws if any required
 * one is absent. The root ConstraintLayout is exposed twice, through getRoot and as
 * giftLantaRenSeatsInfoContainer.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomFunctionLantaRenAnchorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView avRoomGrowGiftList;

  @NonNull
  public final ConstraintLayout giftLantaRenSeatsInfoContainer;

  @NonNull
  public final TextView tvAllAnchor;

  private AvLiveroomFunctionLantaRenAnchorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView avRoomGrowGiftList,
      @NonNull ConstraintLayout giftLantaRenSeatsInfoContainer, @NonNull TextView tvAllAnchor) {
    this.rootView = rootView;
    this.avRoomGrowGiftList = avRoomGrowGiftList;
    this.giftLantaRenSeatsInfoContainer = giftLantaRenSeatsInfoContainer;
    this.tvAllAnchor = tvAllAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFunctionLantaRenAnchorListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomFunctionLantaRenAnchorListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's own root, which bind casts
    // to ConstraintLayout; parent only supplies layout params. Attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_function_voice_room_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomFunctionLantaRenAnchorListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // ID, so a single throw site can name it.
    missingId: {
      id = R.id.av_room_grow_gift_list;
      RecyclerView avRoomGrowGiftList = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGrowGiftList == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than looked up, so it can never take the
      // missing-ID path.
      ConstraintLayout giftLantaRenSeatsInfoContainer = (ConstraintLayout) rootView;

      id = R.id.tv_all_anchor;
      TextView tvAllAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAnchor == null) {
        break missingId;
      }

      return new AvLiveroomFunctionLantaRenAnchorListBinding((ConstraintLayout) rootView,
          avRoomGrowGiftList, giftLantaRenSeatsInfoContainer, tvAllAnchor);
    }
    // Turns the ID recorded before the break into its resource name, for example the qualified
    // name ending in id/tv_all_anchor when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
