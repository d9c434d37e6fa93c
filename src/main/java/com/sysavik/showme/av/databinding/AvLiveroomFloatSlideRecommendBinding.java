/*
 * Wraps the floating slide-recommend panel of the live room, exposing eight of its children as
 * typed, non-null fields. `inflate` attaches the layout's children to a caller-supplied parent and
 * binds against that parent. `bind` finds each child by id in a fixed order and throws naming the
 * first id it cannot find, so a returned instance is always complete.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R.id;

import java.util.Objects;

public final class AvLiveroomFloatSlideRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avSlideRecommendBg;

  @NonNull
  public final TextView avSlideRecommendClickBg;

  @NonNull
  public final RelativeLayout avSlideRecommendContainer;

  @NonNull
  public final ImageView avSlideRecommendEmptyIv;

  @NonNull
  public final TextView avSlideRecommendEmptyTv;

  @NonNull
  public final ImageView avSlideRecommendPendantBg;

  /**
   * Only the `RecyclerView` reference is held; its adapter and layout manager are not set by this
   * class and must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView avSlideRecommendRv;

  @NonNull
  public final TextView avSlideRecommendTitle;

  /**
   * Private, so `bind` is the only place instances are made, after every view has been checked for
   * null.
   */
  private AvLiveroomFloatSlideRecommendBinding(@NonNull View rootView,
      @NonNull ImageView avSlideRecommendBg, @NonNull TextView avSlideRecommendClickBg,
      @NonNull RelativeLayout avSlideRecommendContainer, @NonNull ImageView avSlideRecommendEmptyIv,
      @NonNull TextView avSlideRecommendEmptyTv, @NonNull ImageView avSlideRecommendPendantBg,
      @NonNull RecyclerView avSlideRecommendRv, @NonNull TextView avSlideRecommendTitle) {
    this.rootView = rootView;
    this.avSlideRecommendBg = avSlideRecommendBg;
    this.avSlideRecommendClickBg = avSlideRecommendClickBg;
    this.avSlideRecommendContainer = avSlideRecommendContainer;
    this.avSlideRecommendEmptyIv = avSlideRecommendEmptyIv;
    this.avSlideRecommendEmptyTv = avSlideRecommendEmptyTv;
    this.avSlideRecommendPendantBg = avSlideRecommendPendantBg;
    this.avSlideRecommendRv = avSlideRecommendRv;
    this.avSlideRecommendTitle = avSlideRecommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomFloatSlideRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, because the children need
    // somewhere to attach and the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's children to `parent` immediately; calling this again on the same
    // parent adds a second set of children.
    inflater.inflate(R.layout.av_liveroom_float_slide_recommend, parent);
    return bind(parent);
  }

  /**
   * Searches the descendants of `rootView` for the eight ids, so it works on any hierarchy that
   * contains them, not only one made by `inflate`.
   */
  @NonNull
  public static AvLiveroomFloatSlideRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // `id` tracks the lookup in progress; a null result breaks out with it still set, and only a
    // full pass reaches the return inside the block.
    missingId: {
      id = R.id.av_slide_recommend_bg;
      ImageView avSlideRecommendBg = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendBg == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_click_bg;
      TextView avSlideRecommendClickBg = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendClickBg == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_container;
      RelativeLayout avSlideRecommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendContainer == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_empty_iv;
      ImageView avSlideRecommendEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendEmptyIv == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_empty_tv;
      TextView avSlideRecommendEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendEmptyTv == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_pendant_bg;
      ImageView avSlideRecommendPendantBg = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendPendantBg == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_rv;
      // The assignment casts the found view; if this id belongs to a view that is not a
      // `RecyclerView`, a `ClassCastException` is thrown instead of the missing-id error.
      RecyclerView avSlideRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendRv == null) {
        break missingId;
      }

      id = R.id.av_slide_recommend_title;
      TextView avSlideRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (avSlideRecommendTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, as several share a type and a
      // swap would still compile.
      return new AvLiveroomFloatSlideRecommendBinding(rootView, avSlideRecommendBg,
          avSlideRecommendClickBg, avSlideRecommendContainer, avSlideRecommendEmptyIv,
          avSlideRecommendEmptyTv, avSlideRecommendPendantBg, avSlideRecommendRv,
          avSlideRecommendTitle);
    }
    // Looks up the failing id's resource name, so a missing `av_slide_recommend_rv` is reported as
    // `...:id/av_slide_recommend_rv`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
