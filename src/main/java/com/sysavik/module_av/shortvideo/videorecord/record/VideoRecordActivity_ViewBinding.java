/*
 * Connects VideoRecordActivity's record screen views to its fields. Clicks from seven buttons
 * (close, local upload, switch camera, torch, beauty, delete last, next) all go to the one
 * onViewClicked(View), which must tell them apart by the view it is given. Plain fields are looked
 * up with findRequiredView or findRequiredViewAsType. Each clickable view is found once, cast,
 * kept in a private field and given a debounced listener. unbind nulls every bound field on the
 * activity, removes the seven listeners, and may run only once.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordBtn;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordProgressBar;
import com.sysavik.showme.av.R;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  /**
   * The seven private view fields exist only so unbind can remove listeners after the activity's
   * own fields are nulled.
   */
  private View tvCloseView;

  private View ivLocalUploadView;

  private View ivSwitchCameraView;

  private View ivTorchView;

  private View ivBeautyView;

  private View ivDeleteLastView;

  private View ivNextView;

  @UiThread
  public VideoRecordActivity_ViewBinding(final VideoRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; the same object goes into the activity field and the
    // private field.
    View view;
    // mVRoot, mMaskLayout, mLayoutBottom and mVCover are plain Views, so no type check is made for
    // them.
    target.mVRoot = Utils.findRequiredView(source, R.id.v_root, "field 'mVRoot'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mMaskLayout = Utils.findRequiredView(source, R.id.mask_layout, "field 'mMaskLayout'");
    target.mRecordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgressView'", RecordProgressBar.class);
    target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    // The description names both field and method and is used in the exception message if tv_close
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", ImageView.class);
    tvCloseView = view;
    // Passing p0 through is what lets the single onViewClicked tell the seven buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, keep and listen steps as the close button; the next four blocks repeat the
    // pattern for their ids.
    view = Utils.findRequiredView(source, R.id.iv_local_upload, "field 'mIvLocalUpload' and method 'onViewClicked'");
    target.mIvLocalUpload = Utils.castView(view, R.id.iv_local_upload, "field 'mIvLocalUpload'", ImageView.class);
    ivLocalUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "field 'mIvSwitchCamera' and method 'onViewClicked'");
    target.mIvSwitchCamera = Utils.castView(view, R.id.iv_switch_camera, "field 'mIvSwitchCamera'", ImageView.class);
    ivSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_torch, "field 'mIvTorch' and method 'onViewClicked'");
    target.mIvTorch = Utils.castView(view, R.id.iv_torch, "field 'mIvTorch'", ImageView.class);
    ivTorchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'mIvBeauty' and method 'onViewClicked'");
    target.mIvBeauty = Utils.castView(view, R.id.iv_beauty, "field 'mIvBeauty'", ImageView.class);
    ivBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The speed radio buttons and group are only looked up and type-checked here; no listener is
    // attached to them.
    target.mLayoutTopBtn = Utils.findRequiredViewAsType(source, R.id.layout_top_btn, "field 'mLayoutTopBtn'", LinearLayout.class);
    target.mRbSlowest = Utils.findRequiredViewAsType(source, R.id.rb_slowest, "field 'mRbSlowest'", RadioButton.class);
    target.mRbSlow = Utils.findRequiredViewAsType(source, R.id.rb_slow, "field 'mRbSlow'", RadioButton.class);
    target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    target.mRbFast = Utils.findRequiredViewAsType(source, R.id.rb_fast, "field 'mRbFast'", RadioButton.class);
    target.mRbFastest = Utils.findRequiredViewAsType(source, R.id.rb_fastest, "field 'mRbFastest'", RadioButton.class);
    target.mRgRecordSpeed = Utils.findRequiredViewAsType(source, R.id.rg_record_speed, "field 'mRgRecordSpeed'", RadioGroup.class);
    // Delete last and next get the same debounced routing to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delete_last, "field 'mIvDeleteLast' and method 'onViewClicked'");
    target.mIvDeleteLast = Utils.castView(view, R.id.iv_delete_last, "field 'mIvDeleteLast'", ImageView.class);
    ivDeleteLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    // Throws if compose_record_btn is not a RecordBtn, since findRequiredViewAsType checks the
    // class.
    target.mComposeRecordBtn = Utils.findRequiredViewAsType(source, R.id.compose_record_btn, "field 'mComposeRecordBtn'", RecordBtn.class);
    target.mVCover = Utils.findRequiredView(source, R.id.v_cover, "field 'mVCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.mVRoot = null;
    target.mVideoView = null;
    target.mMaskLayout = null;
    target.mRecordProgressView = null;
    target.mProgressTime = null;
    target.mTvClose = null;
    target.mIvLocalUpload = null;
    target.mIvSwitchCamera = null;
    target.mIvTorch = null;
    target.mIvBeauty = null;
    target.mLayoutTopBtn = null;
    target.mRbSlowest = null;
    target.mRbSlow = null;
    target.mRbNormal = null;
    target.mRbFast = null;
    target.mRbFastest = null;
    target.mRgRecordSpeed = null;
    target.mIvDeleteLast = null;
    target.mIvNext = null;
    target.mLayoutBottom = null;
    target.mComposeRecordBtn = null;
    target.mVCover = null;

    // Listeners are removed through the saved views; each anonymous listener captures target, so
    // leaving it set would keep the activity reachable from the views.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivLocalUploadView.setOnClickListener(null);
    ivLocalUploadView = null;
    ivSwitchCameraView.setOnClickListener(null);
    ivSwitchCameraView = null;
    ivTorchView.setOnClickListener(null);
    ivTorchView = null;
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivDeleteLastView.setOnClickListener(null);
    ivDeleteLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
