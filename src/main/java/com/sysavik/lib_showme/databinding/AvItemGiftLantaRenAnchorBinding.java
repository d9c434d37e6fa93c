/*
 * Binds the anchor-seat item layout to typed fields for its circular avatar image and its
 * seat-number text, and uses the root ConstraintLayout as the seat container. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by id and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.lib_showme.R;

public final class AvItemGiftLantaRenAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avLantaRenAnchor;

  @NonNull
  public final ConstraintLayout giftLantaRenSeatContainer;

  @NonNull
  public final TextView tvSeatNum;

  private AvItemGiftLantaRenAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avLantaRenAnchor,
      @NonNull ConstraintLayout giftLantaRenSeatContainer, @NonNull TextView tvSeatNum) {
    this.rootView = rootView;
    this.avLantaRenAnchor = avLantaRenAnchor;
    this.giftLantaRenSeatContainer = giftLantaRenSeatContainer;
    this.tvSeatNum = tvSeatNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftLantaRenAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftLantaRenAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params and addView does the attaching; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.av_item_gift_voice_room_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftLantaRenAnchorBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break from this block reports exactly
    // the view that was missing; for example, a layout without tv_seat_num leaves id at
    // R.id.tv_seat_num for the message below.
    missingId: {
      id = R.id.av_voice_room_anchor;
      CircleImageView avLantaRenAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avLantaRenAnchor == null) {
        break missingId;
      }

      // Placed between the lookups, so a wrong root type fails only after avLantaRenAnchor is
      // found.
      ConstraintLayout giftLantaRenSeatContainer = (ConstraintLayout) rootView;

      id = R.id.tv_seat_num;
      TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      // The root is passed as both rootView and giftLantaRenSeatContainer, so getRoot and that
      // field return the same view.
      return new AvItemGiftLantaRenAnchorBinding((ConstraintLayout) rootView, avLantaRenAnchor,
          giftLantaRenSeatContainer, tvSeatNum);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
