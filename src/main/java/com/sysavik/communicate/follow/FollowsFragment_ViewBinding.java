/*
 * Fills FollowsFragment's title TextView from the root view and nulls it in unbind.
 */
package com.sysavik.communicate.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.communicate.R;

public class FollowsFragment_ViewBinding implements Unbinder {
  private FollowsFragment target;

  @UiThread
  public FollowsFragment_ViewBinding(FollowsFragment target, View source) {
    this.target = target;

    // Throws if tv_title is absent or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowsFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
