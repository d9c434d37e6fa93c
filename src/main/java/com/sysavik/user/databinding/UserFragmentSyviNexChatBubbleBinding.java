/*
 * Gives typed access to the views of the user_fragment_dress_up_chat_bubble layout. Either inflate
 * overload builds the hierarchy and passes its root to bind, which resolves thirteen required
 * descendants in a fixed order and, only if every one is found, wraps them with the
 * ConstraintLayout root in an instance whose fields are final. A missing child stops binding with
 * a NullPointerException naming that child's resource, so the layout and this class must keep the
 * same IDs and view types.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserFragmentSyviNexChatBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null because the constructor is private and reached only from
   * bind after all lookups succeed.
   */
  @NonNull
  public final TextView anchor;

  @NonNull
  public final SVGAImageView animStar;

  @NonNull
  public final ConstraintLayout avRoomImContainer;

  @NonNull
  public final ImageView imgLiveCover;

  @NonNull
  public final RelativeLayout layoutLiveCover;

  @NonNull
  public final LinearLayout layoutMedalPosition;

  @NonNull
  public final ImageView liveRoomImIv;

  @NonNull
  public final TextView liveRoomImTv;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvMedalPosition1;

  @NonNull
  public final TextView tvMedalPosition2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vpChatBubble;

  private UserFragmentSyviNexChatBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anchor, @NonNull SVGAImageView animStar,
      @NonNull ConstraintLayout avRoomImContainer, @NonNull ImageView imgLiveCover,
      @NonNull RelativeLayout layoutLiveCover, @NonNull LinearLayout layoutMedalPosition,
      @NonNull ImageView liveRoomImIv, @NonNull TextView liveRoomImTv,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvMedalPosition1,
      @NonNull TextView tvMedalPosition2, @NonNull TextView tvSave,
      @NonNull ViewPager2 vpChatBubble) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.animStar = animStar;
    this.avRoomImContainer = avRoomImContainer;
    this.imgLiveCover = imgLiveCover;
    this.layoutLiveCover = layoutLiveCover;
    this.layoutMedalPosition = layoutMedalPosition;
    this.liveRoomImIv = liveRoomImIv;
    this.liveRoomImTv = liveRoomImTv;
    this.tabLayout = tabLayout;
    this.tvMedalPosition1 = tvMedalPosition1;
    this.tvMedalPosition2 = tvMedalPosition2;
    this.tvSave = tvSave;
    this.vpChatBubble = vpChatBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSyviNexChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes from the XML are not applied; use the three-argument form when
    // those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSyviNexChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, when given, only shapes layout parameters,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_fragment_dress_up_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSyviNexChatBubbleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so on break it holds the failing ID; because anchor is
    // checked first, a layout lacking every child reports only anchor.
    missingId: {
      id = R.id.anchor;
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.anim_star;
      // The generic lookup returns whatever type the assignment expects, so a child with this ID
      // but a different view class fails with ClassCastException here, not with the missing-view
      // message.
      SVGAImageView animStar = ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.av_room_im_container;
      ConstraintLayout avRoomImContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomImContainer == null) {
        break missingId;
      }

      id = R.id.img_live_cover;
      ImageView imgLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.layout_live_cover;
      RelativeLayout layoutLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveCover == null) {
        break missingId;
      }

      id = R.id.layout_medal_position;
      LinearLayout layoutMedalPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalPosition == null) {
        break missingId;
      }

      id = R.id.live_room_im_iv;
      ImageView liveRoomImIv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImIv == null) {
        break missingId;
      }

      id = R.id.live_room_im_tv;
      TextView liveRoomImTv = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomImTv == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others, and must match the layout's android:id exactly.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_medal_position1;
      TextView tvMedalPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalPosition1 == null) {
        break missingId;
      }

      id = R.id.tv_medal_position2;
      TextView tvMedalPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalPosition2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.vp_chat_bubble;
      ViewPager2 vpChatBubble = ViewBindings.findChildViewById(rootView, id);
      if (vpChatBubble == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; five are TextViews and two are
      // ImageViews, so a swapped pair would still compile but bind the wrong views.
      return new UserFragmentSyviNexChatBubbleBinding((ConstraintLayout) rootView, anchor, animStar,
          avRoomImContainer, imgLiveCover, layoutLiveCover, layoutMedalPosition, liveRoomImIv,
          liveRoomImTv, tabLayout, tvMedalPosition1, tvMedalPosition2, tvSave, vpChatBubble);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
