/*
 * Binds VideoPlayActivity's close button: the constructor finds iv_close under the source view and
 * routes debounced clicks to onViewClicked, and unbind detaches that listener. Only the listener
 * is bound; no activity field is set.
 */
package com.sysavik.module_av.shortvideo.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Held only so unbind can remove the close button's listener.
   */
  private View viewIvClose;

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
