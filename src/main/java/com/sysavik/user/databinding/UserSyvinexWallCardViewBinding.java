/*
 * Binds the user_syvinex_wall_card_view layout, whose content is inflated directly into a parent
 * the caller supplies. For that reason the binding's root is that parent itself. bind looks up the
 * title, subtitle and RecyclerView under it by id and throws NullPointerException naming the first
 * one absent.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserSyvinexWallCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RecyclerView list;

  private UserSyvinexWallCardViewBinding(@NonNull View rootView, @NonNull TextView cardSubtitle,
      @NonNull TextView cardTitle, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form is offered, because the layout's content must be added directly
   * into parent.
   */
  @NonNull
  public static UserSyvinexWallCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent receives the inflated content and becomes the root, so it is checked before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the layout's views become parent's
    // children. The returned view, which is parent, is not used.
    inflater.inflate(R.layout.user_syvinex_wall_card_view, parent);
    // Binds against parent, so getRoot returns the caller's container, and the lookups also search
    // any children parent already had.
    return bind(parent);
  }

  @NonNull
  public static UserSyvinexWallCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // card_subtitle is checked before card_title, so if both are missing the message names
    // card_subtitle.
    missingId: {
      id = R.id.card_subtitle;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // rootView is passed through uncast, since this binding accepts any View as its root.
      return new UserSyvinexWallCardViewBinding(rootView, cardSubtitle, cardTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
