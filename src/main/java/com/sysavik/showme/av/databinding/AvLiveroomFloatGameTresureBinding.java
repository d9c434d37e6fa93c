/*
 * View binding for the av_liveroom_float_game_tresure layout, with two required views found under
 * a root: a GameTouchMoveLayout container and a CustomWebView. inflate attaches the layout to a
 * required parent and binds that parent. bind checks the container id first and the web view id
 * second, and throws naming whichever is missing first. A binding therefore exists only when both
 * views were found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * A view binding class for the layout file R.layout.av_liveroom_float_game_tresure.
 */
public final class AvLiveroomFloatGameTresureBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate, it is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GameTouchMoveLayout gameContainerTreasure;

  @NonNull
  public final CustomWebView gameTreasureWeb;

  private AvLiveroomFloatGameTresureBinding(@NonNull View rootView,
      @NonNull GameTouchMoveLayout gameContainerTreasure, @NonNull CustomWebView gameTreasureWeb) {
    this.rootView = rootView;
    this.gameContainerTreasure = gameContainerTreasure;
    this.gameTreasureWeb = gameTreasureWeb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatGameTresureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before inflation, because parent becomes the
    // root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_game_tresure, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomFloatGameTresureBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break skips the return, so that id reaches the error
    // path.
    missingId: {
      id = R.id.game_container_treasure;
      GameTouchMoveLayout gameContainerTreasure = ViewBindings.findChildViewById(rootView, id);
      if (gameContainerTreasure == null) {
        break missingId;
      }

      id = R.id.game_treasure_web;
      CustomWebView gameTreasureWeb = ViewBindings.findChildViewById(rootView, id);
      if (gameTreasureWeb == null) {
        break missingId;
      }

      return new AvLiveroomFloatGameTresureBinding(rootView, gameContainerTreasure, gameTreasureWeb);
    }
    // If neither view exists, the message names game_container_treasure, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
