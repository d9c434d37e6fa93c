/*
 * Binds fragment_guild_streamer_list: a ConstraintLayout root with a CardView, a ConstraintLayout
 * Group, an image and a text for an empty state, a RecyclerView and a plain View. bind resolves
 * all six ids in a fixed order and returns the holder, or throws naming the first id it could not
 * find. inflate creates the tree and ends in bind.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class FragmentGuildStreamerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAnchor;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides them together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivDataEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDataEmpty;

  @NonNull
  public final View viewShadowBottom;

  private FragmentGuildStreamerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAnchor, @NonNull Group groupEmpty, @NonNull ImageView ivDataEmpty,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDataEmpty,
      @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.cardAnchor = cardAnchor;
    this.groupEmpty = groupEmpty;
    this.ivDataEmpty = ivDataEmpty;
    this.rvContent = rvContent;
    this.tvDataEmpty = tvDataEmpty;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildStreamerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildStreamerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guild_streamer_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildStreamerListBinding bind(@NonNull View rootView) {
    // Views are looked up in the order card_anchor, group_empty, iv_data_empty, rv_content,
    // tv_data_empty, view_shadow_bottom. id keeps the current one, so the first failure decides
    // the message.
    int id;
    missingId: {
      id = R.id.card_anchor;
      CardView cardAnchor = ViewBindings.findChildViewById(rootView, id);
      if (cardAnchor == null) {
        break missingId;
      }

      id = R.id.group_empty;
      // The Group is found by id like any child view, so its absence from the layout fails binding
      // just as a missing visible view does.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_data_empty;
      ImageView ivDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDataEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      id = R.id.view_shadow_bottom;
      // Looked up last; if only this view is absent, the five earlier lookups succeed and the
      // exception still names view_shadow_bottom.
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentGuildStreamerListBinding((ConstraintLayout) rootView, cardAnchor,
          groupEmpty, ivDataEmpty, rvContent, tvDataEmpty, viewShadowBottom);
    }
    // getResourceName converts the failing int id back to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
