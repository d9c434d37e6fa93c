/*
 * Inflates the second gift send dialog layout and binds its LinearLayout root plus eight children
 * found by id, one of them a plain View. The root also appears as giftContainer, so that field and
 * getRoot share one object. bind walks fl_grow_gift, fl_nobility, fl_spec_gift,
 * fl_voice_room_anchor, gift_listContainer, llContainer, null_view, suit_level and
 * tvChooseGiftTitle in that order. It throws on the first id that is absent, so a returned binding
 * always holds all ten references.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvLiveroomDialogGiftSendV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGrowGift;

  @NonNull
  public final FrameLayout flNobility;

  @NonNull
  public final FrameLayout flSpecGift;

  /**
   * Holds the view whose id is fl_voice_room_anchor; the field name does not follow that id, so
   * searches by id will not find this field.
   */
  @NonNull
  public final FrameLayout flLantaRenAnchor;

  /**
   * Same object as the root, stored under a second name by bind rather than looked up.
   */
  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final FrameLayout giftListContainer;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed only as View, so any view class under null_view is accepted without a type check.
   */
  @NonNull
  public final View nullView;

  @NonNull
  public final FrameLayout suitLevel;

  @NonNull
  public final TextView tvChooseGiftTitle;

  /**
   * The argument order must match the call at the end of bind, because several parameters share
   * the FrameLayout type and a swap would still compile.
   */
  private AvLiveroomDialogGiftSendV2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGrowGift, @NonNull FrameLayout flNobility,
      @NonNull FrameLayout flSpecGift, @NonNull FrameLayout flLantaRenAnchor,
      @NonNull LinearLayout giftContainer, @NonNull FrameLayout giftListContainer,
      @NonNull LinearLayout llContainer, @NonNull View nullView,
      @NonNull FrameLayout suitLevel, @NonNull TextView tvChooseGiftTitle) {
    this.rootView = rootView;
    this.flGrowGift = flGrowGift;
    this.flNobility = flNobility;
    this.flSpecGift = flSpecGift;
    this.flLantaRenAnchor = flLantaRenAnchor;
    this.giftContainer = giftContainer;
    this.giftListContainer = giftListContainer;
    this.llContainer = llContainer;
    this.nullView = nullView;
    this.suitLevel = suitLevel;
    this.tvChooseGiftTitle = tvChooseGiftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogGiftSendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogGiftSendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes LayoutParams and bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_gift_send_v2, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogGiftSendV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_grow_gift;
      FrameLayout flGrowGift = ViewBindings.findChildViewById(rootView, id);
      if (flGrowGift == null) {
        break missingId;
      }

      id = R.id.fl_nobility;
      FrameLayout flNobility = ViewBindings.findChildViewById(rootView, id);
      if (flNobility == null) {
        break missingId;
      }

      id = R.id.fl_spec_gift;
      FrameLayout flSpecGift = ViewBindings.findChildViewById(rootView, id);
      if (flSpecGift == null) {
        break missingId;
      }

      // Looked up under fl_voice_room_anchor and kept as flLantaRenAnchor, so an absent view is
      // reported by that id and not by the field name.
      id = R.id.fl_voice_room_anchor;
      FrameLayout flLantaRenAnchor = ViewBindings.findChildViewById(rootView, id);
      if (flLantaRenAnchor == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips the starting view. If rootView
      // is not a LinearLayout, ClassCastException is thrown here, after the four lookups above
      // have already run.
      LinearLayout giftContainer = (LinearLayout) rootView;

      id = R.id.gift_listContainer;
      FrameLayout giftListContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftListContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.null_view;
      // A plain View lookup, so this check fails only when no view has this id, never because of
      // its class.
      View nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.suit_level;
      FrameLayout suitLevel = ViewBindings.findChildViewById(rootView, id);
      if (suitLevel == null) {
        break missingId;
      }

      id = R.id.tvChooseGiftTitle;
      TextView tvChooseGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGiftTitle == null) {
        break missingId;
      }

      // The root cast repeats the one made for giftContainer, so it cannot fail once this line is
      // reached.
      return new AvLiveroomDialogGiftSendV2Binding((LinearLayout) rootView, flGrowGift,
          flNobility, flSpecGift, flLantaRenAnchor, giftContainer, giftListContainer,
          llContainer, nullView, suitLevel, tvChooseGiftTitle);
    }
    // id still holds the value set just before the failing check. If suit_level is absent, for
    // example, the message names suit_level even when tvChooseGiftTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
