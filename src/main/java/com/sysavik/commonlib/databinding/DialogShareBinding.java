/*
 * Binds the dialog_share layout, a BackgroundView root holding a title, a container and two
 * RecyclerViews. inflate builds the view tree, optionally attaches it, and passes the root to
 * bind, which finds each child by id in a fixed order and stops at the first one absent. Callers
 * reach the views through the public final fields; the binding keeps no other state.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.BackgroundView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RelativeLayout rlInviteFriendsContainer;

  @NonNull
  public final TextView tvTitle;

  private DialogShareBinding(@NonNull BackgroundView rootView,
      @NonNull RecyclerView recyclerViewBottom, @NonNull RecyclerView recyclerViewTop,
      @NonNull RelativeLayout rlInviteFriendsContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerViewBottom = recyclerViewBottom;
    this.recyclerViewTop = recyclerViewTop;
    this.rlInviteFriendsContainer = rlInviteFriendsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies layout params; the explicit addView
    // below attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run bottom list, top list, container, title; id always holds the id of the latest
    // lookup, so a break reports exactly the view that was not found, e.g. a layout without
    // tv_title reaches the throw with id set to R.id.tv_title.
    missingId: {
      id = R.id.recycler_view_bottom;
      RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_top;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.rl_invite_friends_container;
      RelativeLayout rlInviteFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteFriendsContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a BackgroundView.
      return new DialogShareBinding((BackgroundView) rootView, recyclerViewBottom, recyclerViewTop,
          rlInviteFriendsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
