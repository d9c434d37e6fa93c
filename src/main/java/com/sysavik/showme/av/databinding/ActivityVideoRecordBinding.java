/*
 * Binds the activity_video_record layout to typed fields, so the recording screen reaches its
 * buttons, speed radio group, progress views and video view without repeated lookups. A caller
 * uses either inflate overload, which inflates the layout and passes the root to bind, or calls
 * bind directly on a root that was inflated elsewhere. bind resolves each required child in a
 * fixed order and calls the private constructor only after every one is found. If a child is
 * missing, bind throws with that child's resource name. Once built, the binding's references never
 * change.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordBtn;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordProgressBar;
import com.sysavik.showme.av.R;

/**
 * Holds one final reference per bound view. Every field is non-null, because bind throws rather
 * than build a binding with a gap.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as vRoot, since both come from casting the
   * view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the fields below, this is assigned once from bind's lookup of its id and is never
   * reassigned.
   */
  @NonNull
  public final RecordBtn composeRecordBtn;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivDeleteLast;

  @NonNull
  public final ImageView ivLocalUpload;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBtn;

  @NonNull
  public final View maskLayout;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final RadioButton rbFast;

  @NonNull
  public final RadioButton rbFastest;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSlow;

  @NonNull
  public final RadioButton rbSlowest;

  @NonNull
  public final RecordProgressBar recordProgressView;

  @NonNull
  public final RadioGroup rgRecordSpeed;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final View vCover;

  /**
   * Not found by an id lookup: bind fills it by casting the root view, so callers can use vRoot
   * and getRoot() interchangeably.
   */
  @NonNull
  public final FrameLayout vRoot;

  /**
   * Video surface found under video_view. It is the last lookup bind makes, after the root cast.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Private, so every instance comes from bind, which passes only views it has actually found.
   */
  private ActivityVideoRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecordBtn composeRecordBtn, @NonNull ImageView ivBeauty,
      @NonNull ImageView ivDeleteLast, @NonNull ImageView ivLocalUpload,
      @NonNull ImageView ivNext, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivTorch,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTopBtn, @NonNull View maskLayout, @NonNull TextView progressTime,
      @NonNull RadioButton rbFast, @NonNull RadioButton rbFastest, @NonNull RadioButton rbNormal,
      @NonNull RadioButton rbSlow, @NonNull RadioButton rbSlowest,
      @NonNull RecordProgressBar recordProgressView, @NonNull RadioGroup rgRecordSpeed,
      @NonNull ImageView tvClose, @NonNull View vCover, @NonNull FrameLayout vRoot,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.composeRecordBtn = composeRecordBtn;
    this.ivBeauty = ivBeauty;
    this.ivDeleteLast = ivDeleteLast;
    this.ivLocalUpload = ivLocalUpload;
    this.ivNext = ivNext;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTorch = ivTorch;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutTopBtn = layoutTopBtn;
    this.maskLayout = maskLayout;
    this.progressTime = progressTime;
    this.rbFast = rbFast;
    this.rbFastest = rbFastest;
    this.rbNormal = rbNormal;
    this.rbSlow = rbSlow;
    this.rbSlowest = rbSlowest;
    this.recordProgressView = recordProgressView;
    this.rgRecordSpeed = rgRecordSpeed;
    this.tvClose = tvClose;
    this.vCover = vCover;
    this.vRoot = vRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no LayoutParams from a parent, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies LayoutParams, but inflate
    // returns the layout's own root instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    // With attachToParent true, the caller must pass a non-null parent, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the missing-view checks run whichever entry point is
    // used.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failing one. Success
    // returns from inside the block, so the code after it runs only after a break.
    missingId: {
      id = R.id.compose_record_btn;
      // The generic lookup takes on the declared type, so a view with the right id but the wrong
      // class fails with ClassCastException instead of returning null.
      RecordBtn composeRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (composeRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_beauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_delete_last;
      ImageView ivDeleteLast = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLast == null) {
        break missingId;
      }

      id = R.id.iv_local_upload;
      ImageView ivLocalUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalUpload == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_top_btn;
      LinearLayout layoutTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBtn == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.rb_fast;
      RadioButton rbFast = ViewBindings.findChildViewById(rootView, id);
      if (rbFast == null) {
        break missingId;
      }

      id = R.id.rb_fastest;
      RadioButton rbFastest = ViewBindings.findChildViewById(rootView, id);
      if (rbFastest == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_slow;
      RadioButton rbSlow = ViewBindings.findChildViewById(rootView, id);
      if (rbSlow == null) {
        break missingId;
      }

      id = R.id.rb_slowest;
      RadioButton rbSlowest = ViewBindings.findChildViewById(rootView, id);
      if (rbSlowest == null) {
        break missingId;
      }

      id = R.id.record_progress_view;
      RecordProgressBar recordProgressView = ViewBindings.findChildViewById(rootView, id);
      if (recordProgressView == null) {
        break missingId;
      }

      id = R.id.rg_record_speed;
      RadioGroup rgRecordSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgRecordSpeed == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The root is bound by a cast, not by a lookup. If the root is not a FrameLayout, this
      // throws ClassCastException before video_view is ever checked.
      FrameLayout vRoot = (FrameLayout) rootView;

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have returned non-null. The cast repeats the one
      // used for vRoot.
      return new ActivityVideoRecordBinding((FrameLayout) rootView, composeRecordBtn, ivBeauty,
          ivDeleteLast, ivLocalUpload, ivNext, ivSwitchCamera, ivTorch, layoutBottom, layoutTop,
          layoutTopBtn, maskLayout, progressTime, rbFast, rbFastest, rbNormal, rbSlow, rbSlowest,
          recordProgressView, rgRecordSpeed, tvClose, vCover, vRoot, videoView);
    }
    // Converts the numeric id into its full resource name. For example, a layout without iv_torch
    // stops at that step and yields a name ending in id/iv_torch.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
