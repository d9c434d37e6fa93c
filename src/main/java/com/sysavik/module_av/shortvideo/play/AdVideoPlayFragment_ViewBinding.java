/*
 * Butter Knife binding that finds the video_view and assigns it to the fragment's mVideoView;
 * unbind clears it and may run only once.
 */
package com.sysavik.module_av.shortvideo.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.showme.av.R;

public class AdVideoPlayFragment_ViewBinding implements Unbinder {
  private AdVideoPlayFragment target;

  @UiThread
  public AdVideoPlayFragment_ViewBinding(AdVideoPlayFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks video_view or it is not a TXCloudVideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVideoPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mVideoView = null;
  }
}
