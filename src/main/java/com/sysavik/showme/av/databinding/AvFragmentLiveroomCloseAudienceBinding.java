/*
 * Binds the audience-side live-room close layout to typed fields. The fields hold the streamer's
 * avatar, name, level and last-live text, three recommendation item views, and heading and divider
 * views. inflate creates the view tree and can attach it to a parent. bind then finds each
 * required child by id and passes them all to the private constructor. The layout's root doubles
 * as the container field. When any id lookup fails, bind throws rather than returning a partial
 * binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.showme.av.R;

public final class AvFragmentLiveroomCloseAudienceBinding implements ViewBinding {
  /**
   * The bound root; bind casts the given view to ConstraintLayout before any lookup, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the very same object as rootView, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout avFragmentLiveroomCloseAudienceContainer;

  /**
   * A ConstraintLayout Group only controls the visibility of the views it references. Toggling it
   * shows or hides the recommendation block as one unit without touching each view.
   */
  @NonNull
  public final Group groupRecommendLiveEndAudience;

  /**
   * The big and two small item views share one widget type and differ only by id, so swapping ids
   * in the layout would silently swap which slot each field refers to.
   */
  @NonNull
  public final HomeAnchorItemView itemViewBig;

  @NonNull
  public final HomeAnchorItemView itemViewSmall1;

  @NonNull
  public final HomeAnchorItemView itemViewSmall2;

  @NonNull
  public final AppCompatImageView liveroomStreamerAvatar;

  @NonNull
  public final AppCompatTextView liveroomStreamerLastAlive;

  @NonNull
  public final AppCompatTextView liveroomStreamerLevel;

  @NonNull
  public final AppCompatTextView liveroomStreamerName;

  @NonNull
  public final AppCompatTextView tvNextThemeLiveEndAudience;

  @NonNull
  public final AppCompatTextView tvRecommendLiveEndAudience;

  @NonNull
  public final AppCompatTextView tvTitleLiveEndAudience;

  /**
   * These three are bound as plain View, so callers get only View methods; the lookup needs just
   * the id to match, not any subtype.
   */
  @NonNull
  public final View viewBackgroundLiveEndAudience;

  @NonNull
  public final View viewLeftLineLiveEndAudience;

  @NonNull
  public final View viewRightLineLiveEndAudience;

  private AvFragmentLiveroomCloseAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avFragmentLiveroomCloseAudienceContainer,
      @NonNull Group groupRecommendLiveEndAudience, @NonNull HomeAnchorItemView itemViewBig,
      @NonNull HomeAnchorItemView itemViewSmall1, @NonNull HomeAnchorItemView itemViewSmall2,
      @NonNull AppCompatImageView liveroomStreamerAvatar,
      @NonNull AppCompatTextView liveroomStreamerLastAlive,
      @NonNull AppCompatTextView liveroomStreamerLevel,
      @NonNull AppCompatTextView liveroomStreamerName,
      @NonNull AppCompatTextView tvNextThemeLiveEndAudience,
      @NonNull AppCompatTextView tvRecommendLiveEndAudience,
      @NonNull AppCompatTextView tvTitleLiveEndAudience,
      @NonNull View viewBackgroundLiveEndAudience, @NonNull View viewLeftLineLiveEndAudience,
      @NonNull View viewRightLineLiveEndAudience) {
    this.rootView = rootView;
    this.avFragmentLiveroomCloseAudienceContainer = avFragmentLiveroomCloseAudienceContainer;
    this.groupRecommendLiveEndAudience = groupRecommendLiveEndAudience;
    this.itemViewBig = itemViewBig;
    this.itemViewSmall1 = itemViewSmall1;
    this.itemViewSmall2 = itemViewSmall2;
    this.liveroomStreamerAvatar = liveroomStreamerAvatar;
    this.liveroomStreamerLastAlive = liveroomStreamerLastAlive;
    this.liveroomStreamerLevel = liveroomStreamerLevel;
    this.liveroomStreamerName = liveroomStreamerName;
    this.tvNextThemeLiveEndAudience = tvNextThemeLiveEndAudience;
    this.tvRecommendLiveEndAudience = tvRecommendLiveEndAudience;
    this.tvTitleLiveEndAudience = tvTitleLiveEndAudience;
    this.viewBackgroundLiveEndAudience = viewBackgroundLiveEndAudience;
    this.viewLeftLineLiveEndAudience = viewLeftLineLiveEndAudience;
    this.viewRightLineLiveEndAudience = viewRightLineLiveEndAudience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot somewhere.
   */
  @NonNull
  public static AvFragmentLiveroomCloseAudienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLiveroomCloseAudienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attachment
    // happens by hand below, because inflating with attach set to true would return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.av_fragment_liveroom_close_audience, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLiveroomCloseAudienceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that could not be found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling to the throw
    // below. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing-view check.
      ConstraintLayout avFragmentLiveroomCloseAudienceContainer = (ConstraintLayout) rootView;

      id = R.id.group_recommend_live_end_audience;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries this id.
      Group groupRecommendLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommendLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.item_view_big;
      HomeAnchorItemView itemViewBig = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBig == null) {
        break missingId;
      }

      id = R.id.item_view_small_1;
      HomeAnchorItemView itemViewSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSmall1 == null) {
        break missingId;
      }

      id = R.id.item_view_small_2;
      HomeAnchorItemView itemViewSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSmall2 == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_avatar;
      AppCompatImageView liveroomStreamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerAvatar == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_last_alive;
      AppCompatTextView liveroomStreamerLastAlive = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerLastAlive == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_level;
      AppCompatTextView liveroomStreamerLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerLevel == null) {
        break missingId;
      }

      id = R.id.liveroom_streamer_name;
      AppCompatTextView liveroomStreamerName = ViewBindings.findChildViewById(rootView, id);
      if (liveroomStreamerName == null) {
        break missingId;
      }

      id = R.id.tv_next_theme_live_end_audience;
      AppCompatTextView tvNextThemeLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvNextThemeLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.tv_recommend_live_end_audience;
      AppCompatTextView tvRecommendLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.tv_title_live_end_audience;
      AppCompatTextView tvTitleLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.view_background_live_end_audience;
      View viewBackgroundLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.view_left_line_live_end_audience;
      View viewLeftLineLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLineLiveEndAudience == null) {
        break missingId;
      }

      id = R.id.view_right_line_live_end_audience;
      View viewRightLineLiveEndAudience = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLineLiveEndAudience == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field of the new binding is
      // non-null; the root is passed twice, as rootView and as the container.
      return new AvFragmentLiveroomCloseAudienceBinding((ConstraintLayout) rootView,
          avFragmentLiveroomCloseAudienceContainer, groupRecommendLiveEndAudience, itemViewBig,
          itemViewSmall1, itemViewSmall2, liveroomStreamerAvatar, liveroomStreamerLastAlive,
          liveroomStreamerLevel, liveroomStreamerName, tvNextThemeLiveEndAudience,
          tvRecommendLiveEndAudience, tvTitleLiveEndAudience, viewBackgroundLiveEndAudience,
          viewLeftLineLiveEndAudience, viewRightLineLiveEndAudience);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the message
    // shows the view's resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose here, so callers see a missing-view error from
    // bind rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
