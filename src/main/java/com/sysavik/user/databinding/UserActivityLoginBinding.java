/*
 * Holds typed references to the views of the login layout, so callers do not repeat ID lookups.
 * inflate builds the view tree and hands its root to bind. bind resolves each required child by ID
 * in a fixed order, throws on the first one that is absent, and otherwise passes every view to the
 * private constructor. The root must be a FrameLayout and is exposed both through getRoot and as
 * loginContainer. Each field is final and set once, so an instance never changes after bind
 * returns it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.lib_common.view.widget.press.PressImageView;
import com.sysavik.lib_showme.view.widget.CustomVideoView;
import com.sysavik.user.R;

/**
 * 登录界面
 */
public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as loginContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FrameLayout flLayoutCode;

  /**
   * 关闭
   */
  @NonNull
  public final PressImageView ivClose;

  /**
   * 脸书登录
   */
  @NonNull
  public final PressImageView ivFb;

  /**
   * google登录
   */
  @NonNull
  public final PressImageView ivGoogle;

  /**
   * 华为登录
   */
  @NonNull
  public final PressImageView ivHw;

  /**
   * line登录
   */
  @NonNull
  public final PressImageView ivLine;

  /**
   * 推特登录
   */
  @NonNull
  public final PressImageView ivTw;

  /**
   * 微信登录
   */
  @NonNull
  public final PressImageView ivWx;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() refer to
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final RelativeLayout ryLoginMode;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TwitterLoginButton twitterButton;

  @NonNull
  public final CustomVideoView vvBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private UserActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout flLayoutCode, @NonNull PressImageView ivClose, @NonNull PressImageView ivFb,
      @NonNull PressImageView ivGoogle, @NonNull PressImageView ivHw, @NonNull PressImageView ivLine,
      @NonNull PressImageView ivTw, @NonNull PressImageView ivWx,
      @NonNull FrameLayout loginContainer, @NonNull RelativeLayout ryLoginMode,
      @NonNull TextView tvQuestion, @NonNull TwitterLoginButton twitterButton,
      @NonNull CustomVideoView vvBg) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flLayoutCode = flLayoutCode;
    this.ivClose = ivClose;
    this.ivFb = ivFb;
    this.ivGoogle = ivGoogle;
    this.ivHw = ivHw;
    this.ivLine = ivLine;
    this.ivTw = ivTw;
    this.ivWx = ivWx;
    this.loginContainer = loginContainer;
    this.ryLoginMode = ryLoginMode;
    this.tvQuestion = tvQuestion;
    this.twitterButton = twitterButton;
    this.vvBg = vvBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attachment is
    // done by hand below, which makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching the views below rootView, so breaking out
    // leaves id on the first required view not found; the lookup order decides which missing view
    // is reported when several are absent.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout_code;
      FrameLayout flLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      PressImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      PressImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_google;
      PressImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_hw;
      PressImageView ivHw = ViewBindings.findChildViewById(rootView, id);
      if (ivHw == null) {
        break missingId;
      }

      id = R.id.iv_line;
      PressImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_tw;
      PressImageView ivTw = ViewBindings.findChildViewById(rootView, id);
      if (ivTw == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      PressImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      // The root doubles as loginContainer; this cast and the one in the return throw
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout loginContainer = (FrameLayout) rootView;

      id = R.id.ry_login_mode;
      RelativeLayout ryLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (ryLoginMode == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      TwitterLoginButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      CustomVideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      return new UserActivityLoginBinding((FrameLayout) rootView, flLayout, flLayoutCode, ivClose,
          ivFb, ivGoogle, ivHw, ivLine, ivTw, ivWx, loginContainer, ryLoginMode, tvQuestion,
          twitterButton, vvBg);
    }
    // Reached only through a break: the numeric ID is turned into its name in package:id/entry
    // form, so the message names the missing view, for example the tv_question entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
