/*
 * Binds a card layout whose LinearLayout root contains a title RelativeLayout, a title TextView,
 * an ImageView, an extension LinearLayout and a RecyclerView. The inflate overloads build the tree
 * from layout_card_view_with_recyclerview and pass it to bind. bind looks up five children by ID,
 * takes llyCvwr from the root itself, and is the only caller of the private constructor. A missing
 * ID or a root that is not a LinearLayout makes bind throw, so every field of a constructed
 * instance is set.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class LayoutCardViewWithRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSkip;

  /**
   * This is the same object as the private rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llyCvwr;

  @NonNull
  public final LinearLayout llyExtension;

  @NonNull
  public final RecyclerView recyclerviewCard;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCardViewWithRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSkip, @NonNull LinearLayout llyCvwr, @NonNull LinearLayout llyExtension,
      @NonNull RecyclerView recyclerviewCard, @NonNull RelativeLayout rlyTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.llyCvwr = llyCvwr;
    this.llyExtension = llyExtension;
    this.recyclerviewCard = recyclerviewCard;
    this.rlyTitle = rlyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardViewWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardViewWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build LayoutParams. Attaching, when asked for, is done
    // afterwards with addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_card_view_with_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardViewWithRecyclerviewBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      // llyCvwr is the root itself, so it gets no lookup and no null check. The cast throws
      // ClassCastException if the root is a different class.
      LinearLayout llyCvwr = (LinearLayout) rootView;

      id = R.id.lly_extension;
      LinearLayout llyExtension = ViewBindings.findChildViewById(rootView, id);
      if (llyExtension == null) {
        break missingId;
      }

      id = R.id.recyclerview_card;
      RecyclerView recyclerviewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCard == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCardViewWithRecyclerviewBinding((LinearLayout) rootView, ivSkip, llyCvwr,
          llyExtension, recyclerviewCard, rlyTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
