/*
 * Binds an emote dialog layout, a ConstraintLayout root holding a title TextView and two
 * RecyclerViews, to typed fields. Both inflate overloads load av_dialog_room_voice_room_emote and
 * pass its root to bind. bind checks each of the three children by id before calling the private
 * constructor. Callers then fill the RecyclerViews through the exposed fields.
 */
package com.sysavik.showme.av.databinding;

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

import com.sysavik.showme.av.R;

public final class AvDialogRoomLantaRenEmoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any problem with the bar or the
   * title.
   */
  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvEmojiBar;

  @NonNull
  public final TextView tvTitle;

  private AvDialogRoomLantaRenEmoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmoji, @NonNull RecyclerView rvEmojiBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvEmoji = rvEmoji;
    this.rvEmojiBar = rvEmojiBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogRoomLantaRenEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogRoomLantaRenEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_dialog_room_voice_room_emote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order rv_emoji, rv_emoji_bar, tv_title. The first null stops the search;
   * for example, a tree lacking only tv_title passes the two RecyclerView checks and then reports
   * tv_title.
   */
  @NonNull
  public static AvDialogRoomLantaRenEmoteBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.rv_emoji_bar;
      RecyclerView rvEmojiBar = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all three lookups. A wrong root type throws ClassCastException
      // only when every child was found.
      return new AvDialogRoomLantaRenEmoteBinding((ConstraintLayout) rootView, rvEmoji, rvEmojiBar,
          tvTitle);
    }
    // Reports the first missing child by resource name, using the id set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
