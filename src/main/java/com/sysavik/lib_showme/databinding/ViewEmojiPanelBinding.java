/*
 * Holds the two RecyclerView children of the view_emoji_panel layout together with its
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload, which
 * hands the new root to bind, or call bind directly on a view already inflated from that layout.
 * bind checks that both children exist before building the holder, whose fields then stay fixed.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ViewEmojiPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvEmojiBar;

  /**
   * Private, so every instance comes from bind after both lookups returned non-null views.
   */
  private ViewEmojiPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvEmoji,
      @NonNull RecyclerView rvEmojiBar) {
    this.rootView = rootView;
    this.rvEmoji = rvEmoji;
    this.rvEmojiBar = rvEmojiBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent, and bind would then search and cast parent instead. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_emoji_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiPanelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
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

      return new ViewEmojiPanelBinding((ConstraintLayout) rootView, rvEmoji, rvEmojiBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
