/*
 * Binds five views of one layout to typed fields. inflate attaches the layout to the given parent
 * and hands that parent to bind, which looks each view up by ID and builds the binding only once
 * all are found. The first view not found ends the search and is reported by resource name in a
 * NullPointerException, so a binding never holds a null field.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoGameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundView giftGameInfoButton;

  @NonNull
  public final TextView giftGameInfoButtonText;

  @NonNull
  public final LinearLayout giftGameInfoTextBox;

  @NonNull
  public final TextView giftGameInfoTitle;

  @NonNull
  public final TextView giftGameInfoTitleSub;

  private AvLiveroomViewGiftInfoGameBinding(@NonNull View rootView,
      @NonNull BackgroundView giftGameInfoButton, @NonNull TextView giftGameInfoButtonText,
      @NonNull LinearLayout giftGameInfoTextBox, @NonNull TextView giftGameInfoTitle,
      @NonNull TextView giftGameInfoTitleSub) {
    this.rootView = rootView;
    this.giftGameInfoButton = giftGameInfoButton;
    this.giftGameInfoButtonText = giftGameInfoButtonText;
    this.giftGameInfoTextBox = giftGameInfoTextBox;
    this.giftGameInfoTitle = giftGameInfoTitle;
    this.giftGameInfoTitleSub = giftGameInfoTitleSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which ID is reported when several views are absent: if both
   * gift_game_info_title and gift_game_info_title_sub are absent, the message names only
   * gift_game_info_title.
   */
  @NonNull
  public static AvLiveroomViewGiftInfoGameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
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

      return new AvLiveroomViewGiftInfoGameBinding(rootView, giftGameInfoButton,
          giftGameInfoButtonText, giftGameInfoTextBox, giftGameInfoTitle, giftGameInfoTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomViewGiftInfoGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the lookups in bind search
    // under parent.
    inflater.inflate(R.layout.av_liveroom_view_gift_info_game, parent);
    // The parent itself becomes the root; if it already holds a view with one of these IDs, that
    // view may be bound instead of the new one.
    return bind(parent);
  }
}
