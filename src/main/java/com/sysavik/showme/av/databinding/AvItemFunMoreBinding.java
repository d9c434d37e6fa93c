/*
 * Binds the av_item_fun_more layout, a RelativeLayout root with two ImageViews and a TextView that
 * every binding must find. Both inflate overloads end in bind, which resolves the three child ids
 * one after another. bind stops at the first id not found and reports it through a
 * NullPointerException built from the id's resource name. The resulting fields are final and set
 * once by the private constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvItemFunMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avLiveroomFunMoreDraw;

  @NonNull
  public final ImageView avLiveroomFunMoreIndicator;

  @NonNull
  public final TextView avLiveroomFunMoreStr;

  private AvItemFunMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avLiveroomFunMoreDraw, @NonNull ImageView avLiveroomFunMoreIndicator,
      @NonNull TextView avLiveroomFunMoreStr) {
    this.rootView = rootView;
    this.avLiveroomFunMoreDraw = avLiveroomFunMoreDraw;
    this.avLiveroomFunMoreIndicator = avLiveroomFunMoreIndicator;
    this.avLiveroomFunMoreStr = avLiveroomFunMoreStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemFunMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the inflater has no parent to derive the root's layout params from, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemFunMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_item_fun_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemFunMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id pointing
    // at the first view that was missing; later ids are never checked.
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

      return new AvItemFunMoreBinding((RelativeLayout) rootView, avLiveroomFunMoreDraw,
          avLiveroomFunMoreIndicator, avLiveroomFunMoreStr);
    }
    // Reached only by a break; getResourceName converts the numeric id to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
