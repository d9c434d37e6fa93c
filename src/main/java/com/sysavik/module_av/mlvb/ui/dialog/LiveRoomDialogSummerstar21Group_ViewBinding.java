/*
 * Binds the dialog's three view fields from a root view when constructed and clears them on
 * unbind. The constructor looks up each id, checks its type and assigns it to the target. unbind
 * nulls those fields and drops the target, so a second call fails.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomDialogSummerstar21Group_ViewBinding implements Unbinder {
  private LiveRoomDialogSummerstar21Group target;

  @UiThread
  public LiveRoomDialogSummerstar21Group_ViewBinding(LiveRoomDialogSummerstar21Group target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has the wrong type; the quoted field name
    // only feeds that error message.
    target.mSpringGroupIvAvatar = Utils.findRequiredViewAsType(source, R.id.spring21_group_iv_avatar, "field 'mSpringGroupIvAvatar'", ImageView.class);
      target.mSpringGroupTvName = Utils.findRequiredViewAsType(source, R.id.spring21_group_tv_name, "field 'mSpringGroupTvName'", TextView.class);
      target.mSpringGroupTvRank = Utils.findRequiredViewAsType(source, R.id.spring21_group_tv_rank, "field 'mSpringGroupTvRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogSummerstar21Group target = this.target;
    // Clearing the target below is what makes a repeated unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpringGroupIvAvatar = null;
    target.mSpringGroupTvName = null;
    target.mSpringGroupTvRank = null;
  }
}
