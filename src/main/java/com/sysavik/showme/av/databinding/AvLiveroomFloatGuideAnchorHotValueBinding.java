/*
 * Binds the av_liveroom_float_guide_anchor_hot_value layout to four views: a BackgroundView, two
 * ImageViews and a RelativeLayout container. bind looks each one up by id under the root in field
 * order and stops at the first that is missing, throwing a NullPointerException that names that
 * id's resource. inflate requires a parent, inflates the layout into it and binds the parent, so
 * the parent is both the root and the search scope.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.Objects;

public final class AvLiveroomFloatGuideAnchorHotValueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * BackgroundView comes from the shared common widget package; the lookup in bind is typed to
   * match it.
   */
  @NonNull
  public final BackgroundView bgGiftGuide;

  @NonNull
  public final ImageView giftGuideTopEle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlHotRankingContainer;

  /**
   * Only bind calls this private constructor, and only after all four lookups have succeeded, so
   * every field is non-null.
   */
  private AvLiveroomFloatGuideAnchorHotValueBinding(@NonNull View rootView,
      @NonNull BackgroundView bgGiftGuide, @NonNull ImageView giftGuideTopEle,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlHotRankingContainer) {
    this.rootView = rootView;
    this.bgGiftGuide = bgGiftGuide;
    this.giftGuideTopEle = giftGuideTopEle;
    this.ivIcon = ivIcon;
    this.rlHotRankingContainer = rlHotRankingContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatGuideAnchorHotValueBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after an early break it identifies exactly which of
    // the four views was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error reports the
      // earliest one, bg_gift_guide first.
      id = R.id.bg_gift_guide;
      BackgroundView bgGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (bgGiftGuide == null) {
        break missingId;
      }

      id = R.id.gift_guide_top_ele;
      ImageView giftGuideTopEle = ViewBindings.findChildViewById(rootView, id);
      if (giftGuideTopEle == null) {
        break missingId;
      }

      // iv_icon is looked up after gift_guide_top_ele; if only this one is missing, the exception
      // names iv_icon.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_hot_ranking_container;
      RelativeLayout rlHotRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHotRankingContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; otherwise control has already broken
      // out to the throw below.
      return new AvLiveroomFloatGuideAnchorHotValueBinding(rootView, bgGiftGuide, giftGuideTopEle,
          ivIcon, rlHotRankingContainer);
    }
    // Builds a message from the full resource name of the missing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomFloatGuideAnchorHotValueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the inflate below needs one to attach the views to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_float_guide_anchor_hot_value, parent);
    // Binding the parent works because the inflated children were just added under it, so every id
    // lookup searches that subtree.
    return bind(parent);
  }
}
