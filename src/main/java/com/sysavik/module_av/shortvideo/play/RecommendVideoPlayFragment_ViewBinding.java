/*
 * Connects a RecommendVideoPlayFragment to views found under a source view: the constructor fills
 * the fragment's video view, cover image and mute button fields and sends mute clicks to the
 * fragment's onClick, and unbind clears those fields and the listener. Construction comes first,
 * and unbind may run only once per binding.
 */
package com.sysavik.module_av.shortvideo.play;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.showme.av.R;

public class RecommendVideoPlayFragment_ViewBinding implements Unbinder {
  private RecommendVideoPlayFragment target;

  /**
   * Kept so unbind can detach the click listener from the mute view after the fragment's own field
   * has been nulled.
   */
  private View viewIvMute;

  @UiThread
  public RecommendVideoPlayFragment_ViewBinding(final RecommendVideoPlayFragment target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'mIvMute' and method 'onClick'");
    target.mIvMute = Utils.castView(view, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    viewIvMute = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendVideoPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mVideoView = null;
    target.mIvCover = null;
    target.mIvMute = null;

    viewIvMute.setOnClickListener(null);
    viewIvMute = null;
  }
}
