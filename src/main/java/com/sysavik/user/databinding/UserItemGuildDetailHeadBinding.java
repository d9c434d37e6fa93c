/*
 * Holds direct references to the root LinearLayout and two TextViews of the
 * user_item_guild_detail_head layout, so callers can reach them without repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind, which finds each child by id and
 * builds the holder. Callers may also call bind directly on a view they inflated themselves.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserItemGuildDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuildCode;

  @NonNull
  public final TextView tvGuildTitle;

  private UserItemGuildDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGuildCode, @NonNull TextView tvGuildTitle) {
    this.rootView = rootView;
    this.tvGuildCode = tvGuildCode;
    this.tvGuildTitle = tvGuildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGuildDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving this block by break leaves id
    // naming the first child that was not found; tv_guild_code is checked before tv_guild_title.
    missingId: {
      id = R.id.tv_guild_code;
      TextView tvGuildCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildCode == null) {
        break missingId;
      }

      id = R.id.tv_guild_title;
      TextView tvGuildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException.
      return new UserItemGuildDetailHeadBinding((LinearLayout) rootView, tvGuildCode, tvGuildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemGuildDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGuildDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_guild_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
