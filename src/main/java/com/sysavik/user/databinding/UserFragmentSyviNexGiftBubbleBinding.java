/*
 * Gives typed access to the views of the user_fragment_dress_up_gift_bubble layout. The inflate
 * overloads build the hierarchy and pass its root to bind, which requires five descendants, among
 * them a RecyclerView and an EmptyView, and stores them with the ConstraintLayout root in an
 * instance with final fields. Any absent ID makes bind throw a NullPointerException naming it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.user.R;

public final class UserFragmentSyviNexGiftBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView animStar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RelativeLayout layoutLiveCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSave;

  private UserFragmentSyviNexGiftBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView animStar, @NonNull EmptyView emptyView,
      @NonNull RelativeLayout layoutLiveCover, @NonNull RecyclerView rvList,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.animStar = animStar;
    this.emptyView = emptyView;
    this.layoutLiveCover = layoutLiveCover;
    this.rvList = rvList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSyviNexGiftBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSyviNexGiftBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, never by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_dress_up_gift_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSyviNexGiftBubbleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On a break id is left at the failing lookup; with several children absent, the first in this
    // order, anim_star, empty_view, layout_live_cover, rv_list, tv_save, is named.
    missingId: {
      id = R.id.anim_star;
      SVGAImageView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The lookup's result is cast to the assigned type, so a view with this ID that is not an
      // EmptyView throws ClassCastException rather than reaching the message below.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_live_cover;
      RelativeLayout layoutLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCover == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new UserFragmentSyviNexGiftBubbleBinding((ConstraintLayout) rootView, animStar,
          emptyView, layoutLiveCover, rvList, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
