/*
 * Turns an inflated header view tree into one object whose typed, final fields point at its
 * children. The children come in sets named for champion, first runner-up and second runner-up,
 * plus a few shared views. The inflate overloads build the tree from a layout resource, optionally
 * add it to a parent, and then hand it to bind. bind is the only way to get an instance, because
 * the constructor is private. It finds each required descendant by id in a fixed order and stops
 * at the first one that is absent, so any binding it returns has every field set. The root must be
 * a FrameLayout, and it serves as both getRoot() and flyHeader.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

/**
 * Holds references into one tree. The fields are assigned once in the constructor and never
 * reassigned, so they stay tied to the tree that was bound.
 */
public final class HeaderBrameLiaItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it, and flyHeader holds the same
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Most fields below form three parallel sets, one for each of champion, first runner-up and
   * second runner-up. Each set has an AvatarWithLiving, a ConstraintLayout, a background
   * ImageView, an AppCompatImageView, a LinearLayout and a nickname TextView. Only flyHeader,
   * ivHeaderBg and llyHeadBody fall outside these sets.
   */
  @NonNull
  public final AvatarWithLiving awlChampion;

  @NonNull
  public final AvatarWithLiving awlFirstRunnerUp;

  @NonNull
  public final AvatarWithLiving awlSecondRunnerUp;

  @NonNull
  public final ConstraintLayout clChampionAvatar;

  @NonNull
  public final ConstraintLayout clFirstRunnerUpAvatar;

  @NonNull
  public final ConstraintLayout clSecondRunnerUpAvatar;

  /**
   * The same object as rootView, not a separate child. It is never looked up by id, so it can
   * never cause the missing-view exception.
   */
  @NonNull
  public final FrameLayout flyHeader;

  @NonNull
  public final ImageView ivChampionAvatarBg;

  @NonNull
  public final AppCompatImageView ivChampionNum;

  @NonNull
  public final ImageView ivFirstRunnerUpAvatarBg;

  @NonNull
  public final AppCompatImageView ivFirstRunnerUpNum;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final AppCompatImageView ivSecondRunnerNum;

  @NonNull
  public final ImageView ivSecondRunnerUpAvatarBg;

  @NonNull
  public final LinearLayout llyChampion;

  @NonNull
  public final LinearLayout llyFirstRunnerUp;

  @NonNull
  public final LinearLayout llyHeadBody;

  @NonNull
  public final LinearLayout llySecondRunnerUp;

  @NonNull
  public final TextView tvChampionNickname;

  @NonNull
  public final TextView tvFirstRunnerUpNickname;

  @NonNull
  public final TextView tvSecondRunnerUpNickname;

  /**
   * Reached only from bind, after every argument has been checked against null. It only stores the
   * references.
   */
  private HeaderBrameLiaItemBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarWithLiving awlChampion, @NonNull AvatarWithLiving awlFirstRunnerUp,
      @NonNull AvatarWithLiving awlSecondRunnerUp, @NonNull ConstraintLayout clChampionAvatar,
      @NonNull ConstraintLayout clFirstRunnerUpAvatar,
      @NonNull ConstraintLayout clSecondRunnerUpAvatar, @NonNull FrameLayout flyHeader,
      @NonNull ImageView ivChampionAvatarBg, @NonNull AppCompatImageView ivChampionNum,
      @NonNull ImageView ivFirstRunnerUpAvatarBg, @NonNull AppCompatImageView ivFirstRunnerUpNum,
      @NonNull ImageView ivHeaderBg, @NonNull AppCompatImageView ivSecondRunnerNum,
      @NonNull ImageView ivSecondRunnerUpAvatarBg, @NonNull LinearLayout llyChampion,
      @NonNull LinearLayout llyFirstRunnerUp, @NonNull LinearLayout llyHeadBody,
      @NonNull LinearLayout llySecondRunnerUp, @NonNull TextView tvChampionNickname,
      @NonNull TextView tvFirstRunnerUpNickname, @NonNull TextView tvSecondRunnerUpNickname) {
    this.rootView = rootView;
    this.awlChampion = awlChampion;
    this.awlFirstRunnerUp = awlFirstRunnerUp;
    this.awlSecondRunnerUp = awlSecondRunnerUp;
    this.clChampionAvatar = clChampionAvatar;
    this.clFirstRunnerUpAvatar = clFirstRunnerUpAvatar;
    this.clSecondRunnerUpAvatar = clSecondRunnerUpAvatar;
    this.flyHeader = flyHeader;
    this.ivChampionAvatarBg = ivChampionAvatarBg;
    this.ivChampionNum = ivChampionNum;
    this.ivFirstRunnerUpAvatarBg = ivFirstRunnerUpAvatarBg;
    this.ivFirstRunnerUpNum = ivFirstRunnerUpNum;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSecondRunnerNum = ivSecondRunnerNum;
    this.ivSecondRunnerUpAvatarBg = ivSecondRunnerUpAvatarBg;
    this.llyChampion = llyChampion;
    this.llyFirstRunnerUp = llyFirstRunnerUp;
    this.llyHeadBody = llyHeadBody;
    this.llySecondRunnerUp = llySecondRunnerUp;
    this.tvChampionNickname = tvChampionNickname;
    this.tvFirstRunnerUpNickname = tvFirstRunnerUpNickname;
    this.tvSecondRunnerUpNickname = tvSecondRunnerUpNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBrameLiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams derived from a parent and is not attached
    // anywhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBrameLiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets LayoutInflater build LayoutParams of
    // the parent's type from the root's layout attributes. Attaching happens separately below.
    View root = inflater.inflate(R.layout.header_guild_ranking_item, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing required id throws while the incomplete view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static HeaderBrameLiaItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw below. Because id is reassigned just before every lookup, it then holds exactly
    // the id that failed. The order of checks decides which id is reported: if awl_first_runner_up
    // and tv_title are both absent, only awl_first_runner_up is named.
    missingId: {
      id = R.id.awl_champion;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has that id. A match of the wrong class fails here with ClassCastException
      // instead.
      AvatarWithLiving awlChampion = ViewBindings.findChildViewById(rootView, id);
      if (awlChampion == null) {
        break missingId;
      }

      id = R.id.awl_first_runner_up;
      AvatarWithLiving awlFirstRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (awlFirstRunnerUp == null) {
        break missingId;
      }

      id = R.id.awl_second_runner_up;
      AvatarWithLiving awlSecondRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (awlSecondRunnerUp == null) {
        break missingId;
      }

      id = R.id.cl_champion_avatar;
      ConstraintLayout clChampionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clChampionAvatar == null) {
        break missingId;
      }

      id = R.id.cl_first_runner_up_avatar;
      ConstraintLayout clFirstRunnerUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clFirstRunnerUpAvatar == null) {
        break missingId;
      }

      id = R.id.cl_second_runner_up_avatar;
      ConstraintLayout clSecondRunnerUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clSecondRunnerUpAvatar == null) {
        break missingId;
      }

      // The root becomes flyHeader without a lookup. This cast runs only after the six lookups
      // above succeed, and a root that is not a FrameLayout throws ClassCastException rather than
      // the missing-view exception.
      FrameLayout flyHeader = (FrameLayout) rootView;

      id = R.id.iv_champion_avatar_bg;
      ImageView ivChampionAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_champion_num;
      AppCompatImageView ivChampionNum = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionNum == null) {
        break missingId;
      }

      id = R.id.iv_first_runner_up_avatar_bg;
      ImageView ivFirstRunnerUpAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRunnerUpAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_first_runner_up_num;
      AppCompatImageView ivFirstRunnerUpNum = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRunnerUpNum == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_second_runner_num;
      AppCompatImageView ivSecondRunnerNum = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRunnerNum == null) {
        break missingId;
      }

      id = R.id.iv_second_runner_up_avatar_bg;
      ImageView ivSecondRunnerUpAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRunnerUpAvatarBg == null) {
        break missingId;
      }

      id = R.id.lly_champion;
      LinearLayout llyChampion = ViewBindings.findChildViewById(rootView, id);
      if (llyChampion == null) {
        break missingId;
      }

      id = R.id.lly_first_runner_up;
      LinearLayout llyFirstRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llyFirstRunnerUp == null) {
        break missingId;
      }

      id = R.id.lly_head_body;
      LinearLayout llyHeadBody = ViewBindings.findChildViewById(rootView, id);
      if (llyHeadBody == null) {
        break missingId;
      }

      id = R.id.lly_second_runner_up;
      LinearLayout llySecondRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llySecondRunnerUp == null) {
        break missingId;
      }

      id = R.id.tv_champion_nickname;
      TextView tvChampionNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionNickname == null) {
        break missingId;
      }

      id = R.id.tv_first_runner_up_nickname;
      TextView tvFirstRunnerUpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRunnerUpNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_runner_up_nickname;
      TextView tvSecondRunnerUpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRunnerUpNickname == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so every field of the new
      // binding is set.
      return new HeaderBrameLiaItemBinding((FrameLayout) rootView, awlChampion,
          awlFirstRunnerUp, awlSecondRunnerUp, clChampionAvatar, clFirstRunnerUpAvatar,
          clSecondRunnerUpAvatar, flyHeader, ivChampionAvatarBg, ivChampionNum,
          ivFirstRunnerUpAvatarBg, ivFirstRunnerUpNum, ivHeaderBg, ivSecondRunnerNum,
          ivSecondRunnerUpAvatarBg, llyChampion, llyFirstRunnerUp, llyHeadBody, llySecondRunnerUp,
          tvChampionNickname, tvFirstRunnerUpNickname, tvSecondRunnerUpNickname);
    }
    // getResourceName gives the full name, in the form package:id/entry, for the id left behind by
    // the break. id is declared outside the block so that it is still in scope here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
