/*
 * Binds the six views of the PK theme layout into final fields so callers reach them without
 * repeated id lookups: a title, a scroll container and a content text for the game theme, and the
 * same three for the punish theme. The layout brings no root of its own. inflate adds the layout's
 * views straight into the caller's parent and then binds that parent, so getRoot returns the
 * parent itself. bind can also be called on any view that already holds these ids; it checks them
 * in a fixed order and throws on the first one it cannot find.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * The root is whatever parent was passed to inflate or bind, typed View because the layout
 * supplies no root view of its own.
 */
public final class AvLiveroomPkThemeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avRoomGameThemeContent;

  @NonNull
  public final ScrollView avRoomGameThemeContentScrollContainer;

  @NonNull
  public final TextView avRoomGameThemeTitle;

  @NonNull
  public final TextView avRoomPunishThemeContent;

  @NonNull
  public final ScrollView avRoomPunishThemeContentScrollContainer;

  @NonNull
  public final TextView avRoomPunishThemeTitle;

  private AvLiveroomPkThemeBinding(@NonNull View rootView,
      @NonNull TextView avRoomGameThemeContent,
      @NonNull ScrollView avRoomGameThemeContentScrollContainer,
      @NonNull TextView avRoomGameThemeTitle, @NonNull TextView avRoomPunishThemeContent,
      @NonNull ScrollView avRoomPunishThemeContentScrollContainer,
      @NonNull TextView avRoomPunishThemeTitle) {
    this.rootView = rootView;
    this.avRoomGameThemeContent = avRoomGameThemeContent;
    this.avRoomGameThemeContentScrollContainer = avRoomGameThemeContentScrollContainer;
    this.avRoomGameThemeTitle = avRoomGameThemeTitle;
    this.avRoomPunishThemeContent = avRoomPunishThemeContent;
    this.avRoomPunishThemeContentScrollContainer = avRoomPunishThemeContentScrollContainer;
    this.avRoomPunishThemeTitle = avRoomPunishThemeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the inflated views are attached to it and it becomes the
   * binding's root.
   */
  @NonNull
  public static AvLiveroomPkThemeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the layout's views join the
    // parent's existing children; calling this twice on one parent adds a second set of views.
    inflater.inflate(R.layout.av_liveroom_pk_theme, parent);
    // Binding the parent, not the inflater's return value, keeps getRoot equal to the container
    // the views now live in.
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomPkThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Before each search, id is set to the view being looked up, so after a break it still holds
    // the id that failed; with two absent views, only the first in this order is reported.
    missingId: {
      id = R.id.av_room_game_theme_content;
      TextView avRoomGameThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGameThemeContent == null) {
        break missingId;
      }

      id = R.id.av_room_game_theme_content_scroll_container;
      ScrollView avRoomGameThemeContentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGameThemeContentScrollContainer == null) {
        break missingId;
      }

      id = R.id.av_room_game_theme_title;
      TextView avRoomGameThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomGameThemeTitle == null) {
        break missingId;
      }

      id = R.id.av_room_punish_theme_content;
      TextView avRoomPunishThemeContent = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPunishThemeContent == null) {
        break missingId;
      }

      id = R.id.av_room_punish_theme_content_scroll_container;
      ScrollView avRoomPunishThemeContentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPunishThemeContentScrollContainer == null) {
        break missingId;
      }

      id = R.id.av_room_punish_theme_title;
      TextView avRoomPunishThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPunishThemeTitle == null) {
        break missingId;
      }

      return new AvLiveroomPkThemeBinding(rootView, avRoomGameThemeContent,
          avRoomGameThemeContentScrollContainer, avRoomGameThemeTitle, avRoomPunishThemeContent,
          avRoomPunishThemeContentScrollContainer, avRoomPunishThemeTitle);
    }
    // getResourceName gives the "package:type/entry" form, so a missing title reports a name
    // ending in ":id/av_room_game_theme_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
