/*
 * Binds the views of the av_liveroom_gift_spec_info_view layout to typed fields, so callers do not
 * have to look them up. inflate adds the layout's views directly into a required parent and then
 * passes that parent to bind, so the binding's root is the caller's group rather than a new view.
 * bind looks up nine views by ID in a fixed order and builds the binding only when all nine are
 * found. The first ID that is not found stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomGiftSpecInfoViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when the binding comes from inflate, this is the
   * parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avRoomGiftSendFansRule;

  @NonNull
  public final LinearLayout giftBroadcastInfoContainer;

  @NonNull
  public final RelativeLayout giftClubFanInfoContainer;

  @NonNull
  public final BackgroundView giftGameInfoButton;

  @NonNull
  public final TextView giftGameInfoButtonText;

  @NonNull
  public final LinearLayout giftGameInfoContainer;

  @NonNull
  public final LinearLayout giftGameInfoTextBox;

  @NonNull
  public final TextView giftGameInfoTitle;

  @NonNull
  public final TextView giftGameInfoTitleSub;

  /**
   * Called only from bind, which passes views it has already checked for null.
   */
  private AvLiveroomGiftSpecInfoViewBinding(@NonNull View rootView,
      @NonNull ImageView avRoomGiftSendFansRule, @NonNull LinearLayout giftBroadcastInfoContainer,
      @NonNull RelativeLayout giftClubFanInfoContainer, @NonNull BackgroundView giftGameInfoButton,
      @NonNull TextView giftGameInfoButtonText, @NonNull LinearLayout giftGameInfoContainer,
      @NonNull LinearLayout giftGameInfoTextBox, @NonNull TextView giftGameInfoTitle,
      @NonNull TextView giftGameInfoTitleSub) {
    this.rootView = rootView;
    this.avRoomGiftSendFansRule = avRoomGiftSendFansRule;
    this.giftBroadcastInfoContainer = giftBroadcastInfoContainer;
    this.giftClubFanInfoContainer = giftClubFanInfoContainer;
    this.giftGameInfoButton = giftGameInfoButton;
    this.giftGameInfoButtonText = giftGameInfoButtonText;
    this.giftGameInfoContainer = giftGameInfoContainer;
    this.giftGameInfoTextBox = giftGameInfoTextBox;
    this.giftGameInfoTitle = giftGameInfoTitle;
    this.giftGameInfoTitleSub = giftGameInfoTitleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomGiftSpecInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, since the views
    // need a group to be added to and bind needs something to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches, so the new views become children of
    // parent; the returned view is not needed.
    inflater.inflate(R.layout.av_liveroom_gift_spec_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomGiftSpecInfoViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Any lookup that returns null breaks out of this block, so only a complete set of nine views
    // reaches the return below.
    missingId: {
      id = R.id.av_room_gift_send_fans_rule;
      // findChildViewById searches the children of rootView, so rootView itself is never matched
      // for this ID.
      ImageView avRoomGiftSendFansRule = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGiftSendFansRule == null) {
        break missingId;
      }

      id = R.id.gift_broadcast_info_container;
      LinearLayout giftBroadcastInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftBroadcastInfoContainer == null) {
        break missingId;
      }

      id = R.id.gift_club_fan_info_container;
      RelativeLayout giftClubFanInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftClubFanInfoContainer == null) {
        break missingId;
      }

      id = R.id.gift_game_info_button;
      BackgroundView giftGameInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoButton == null) {
        break missingId;
      }

      id = R.id.gift_game_info_button_text;
      TextView giftGameInfoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoButtonText == null) {
        break missingId;
      }

      id = R.id.gift_game_info_container;
      LinearLayout giftGameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoContainer == null) {
        break missingId;
      }

      id = R.id.gift_game_info_text_box;
      LinearLayout giftGameInfoTextBox = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoTextBox == null) {
        break missingId;
      }

      id = R.id.gift_game_info_title;
      TextView giftGameInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoTitle == null) {
        break missingId;
      }

      id = R.id.gift_game_info_title_sub;
      TextView giftGameInfoTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (giftGameInfoTitleSub == null) {
        break missingId;
      }

      // Several parameters share a type, so a swapped argument would still compile; the order must
      // match the constructor's.
      return new AvLiveroomGiftSpecInfoViewBinding(rootView, avRoomGiftSendFansRule,
          giftBroadcastInfoContainer, giftClubFanInfoContainer, giftGameInfoButton,
          giftGameInfoButtonText, giftGameInfoContainer, giftGameInfoTextBox, giftGameInfoTitle,
          giftGameInfoTitleSub);
    }
    // getResourceName turns the numeric ID into package:type/entry form; for example, if the
    // gift_game_info_title lookup failed, the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so only the first missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
