/*
 * Binds the item_common_video layout. Its root FrameLayout is also exposed as bgLayout, and four
 * child views are resolved by id. The inflate overloads create the view detached, or add it to a
 * parent, and then hand it to bind, which throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class ItemCommonVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final ImageView ivShortVideo;

  @NonNull
  public final TextView tvShortVideoAmount;

  @NonNull
  public final TextView tvShortVideoCreator;

  @NonNull
  public final TextView tvShortVideoTitle;

  private ItemCommonVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgLayout,
      @NonNull ImageView ivShortVideo, @NonNull TextView tvShortVideoAmount,
      @NonNull TextView tvShortVideoCreator, @NonNull TextView tvShortVideoTitle) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.ivShortVideo = ivShortVideo;
    this.tvShortVideoAmount = tvShortVideoAmount;
    this.tvShortVideoCreator = tvShortVideoCreator;
    this.tvShortVideoTitle = tvShortVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, which need a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is checked.
      FrameLayout bgLayout = (FrameLayout) rootView;

      // Each id is stored before its lookup, so after a break it names the missing view; e.g. if
      // iv_short_video resolves but tv_short_video_amount does not, the message reports
      // tv_short_video_amount and the last two ids are never checked.
      id = R.id.iv_short_video;
      ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      id = R.id.tv_short_video_amount;
      TextView tvShortVideoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoAmount == null) {
        break missingId;
      }

      id = R.id.tv_short_video_creator;
      TextView tvShortVideoCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoCreator == null) {
        break missingId;
      }

      id = R.id.tv_short_video_title;
      TextView tvShortVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoTitle == null) {
        break missingId;
      }

      return new ItemCommonVideoBinding((FrameLayout) rootView, bgLayout, ivShortVideo,
          tvShortVideoAmount, tvShortVideoCreator, tvShortVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
