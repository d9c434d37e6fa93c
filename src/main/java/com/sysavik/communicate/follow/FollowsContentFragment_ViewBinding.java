/*
 * Fills FollowsContentFragment's tab layout and container fields from views found under the given
 * root view, and clears them again in unbind.
 */
package com.sysavik.communicate.follow;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.communicate.R;
import com.sysavik.lib_showme.view.widget.tab.NormalRoundTab;

public class FollowsContentFragment_ViewBinding implements Unbinder {
  private FollowsContentFragment target;

  @UiThread
  public FollowsContentFragment_ViewBinding(FollowsContentFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", NormalRoundTab.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowsContentFragment target = this.target;
    // A second unbind throws, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFlLayout = null;
  }
}
