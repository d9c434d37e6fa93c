/*
 * Looks up four views in the share dialog's layout once and stores them in the dialog's fields,
 * then clears those fields on unbind. The constructor must run before unbind, and unbind works
 * only once.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.commonlib.R;

/**
 * Binds the share dialog's title, its two channel lists and the invite container from the dialog's
 * layout, and clears them on unbind.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom, "field 'mRecyclerViewBottom'", RecyclerView.class);
    target.mRlInviteFriendsContainer = Utils.findRequiredViewAsType(source, R.id.rl_invite_friends_container, "field 'mRlInviteFriendsContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerViewBottom = null;
    target.mRlInviteFriendsContainer = null;
  }
}
