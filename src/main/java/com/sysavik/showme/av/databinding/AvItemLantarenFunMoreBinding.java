/*
 * Binds the av_item_lantaren_fun_more layout to a typed holder. inflate builds the view tree from
 * the layout resource and passes it to bind. bind finds four required children by id and hands
 * them, with the root, to the private constructor. A caller can also call bind directly on a tree
 * it has already inflated. bind throws a NullPointerException naming the first child it cannot
 * find, so the layout file and this class must declare the same ids.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

/**
 * Holds the views of one av_item_lantaren_fun_more layout; every child field is required and set
 * once.
 */
public final class AvItemLantarenFunMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avLiveroomFunMoreDraw;

  @NonNull
  public final ImageView avLiveroomFunMoreIndicator;

  @NonNull
  public final TextView avLiveroomFunMoreStr;

  @NonNull
  public final TextView tvGameTime;

  private AvItemLantarenFunMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avLiveroomFunMoreDraw, @NonNull ImageView avLiveroomFunMoreIndicator,
      @NonNull TextView avLiveroomFunMoreStr, @NonNull TextView tvGameTime) {
    this.rootView = rootView;
    this.avLiveroomFunMoreDraw = avLiveroomFunMoreDraw;
    this.avLiveroomFunMoreIndicator = avLiveroomFunMoreIndicator;
    this.avLiveroomFunMoreStr = avLiveroomFunMoreStr;
    this.tvGameTime = tvGameTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemLantarenFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemLantarenFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always false here and is done by hand below, so when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.av_item_lantaren_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemLantarenFunMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.av_liveroom_fun_more_draw;
      ImageView avLiveroomFunMoreDraw = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomFunMoreDraw == null) {
        break missingId;
      }

      id = R.id.av_liveroom_fun_more_indicator;
      ImageView avLiveroomFunMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomFunMoreIndicator == null) {
        break missingId;
      }

      id = R.id.av_liveroom_fun_more_str;
      TextView avLiveroomFunMoreStr = ViewBindings.findChildViewById(rootView, id);
      if (avLiveroomFunMoreStr == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      // The cast works only if the layout's root is a ConstraintLayout. A root of any other type
      // throws ClassCastException here, after all four lookups have succeeded.
      return new AvItemLantarenFunMoreBinding((ConstraintLayout) rootView, avLiveroomFunMoreDraw,
          avLiveroomFunMoreIndicator, avLiveroomFunMoreStr, tvGameTime);
    }
    // Example: if both the draw and str views are absent, the draw lookup runs first, so the
    // message names av_liveroom_fun_more_draw in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
