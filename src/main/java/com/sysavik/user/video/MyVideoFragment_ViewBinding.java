/*
 * Looks up the tab layout and frame by ID in the given view and stores them in the fragment's
 * fields. unbind clears both and drops the fragment, so a second unbind throws
 * IllegalStateException.
 */
package com.sysavik.user.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

public class MyVideoFragment_ViewBinding implements Unbinder {
  private MyVideoFragment target;

  @UiThread
  public MyVideoFragment_ViewBinding(MyVideoFragment target, View source) {
    this.target = target;

    // The field name is passed so a missing or wrongly typed view can be reported.
    target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(
            source, R.id.tab_layout_my_video, "field 'mTabLayout'", CommonTabLayout.class);
    target.mFlLayout = butterknife.internal.Utils.findRequiredViewAsType(
            source, R.id.fl_layout_my_video, "field 'mFlLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mFlLayout = null;
  }
}
