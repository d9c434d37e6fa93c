/*
 * Finds the four views of the avatar dialog's layout by id and stores them in its fields; a lookup
 * throws if a view is missing or of the wrong type. unbind nulls those fields and may be called
 * only once, since a second call throws IllegalStateException.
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

public class LiveRoomDialogSummerstar21Avatar_ViewBinding implements Unbinder {
  private LiveRoomDialogSummerstar21Avatar target;

  @UiThread
  public LiveRoomDialogSummerstar21Avatar_ViewBinding(LiveRoomDialogSummerstar21Avatar target,
      View source) {
    this.target = target;

    // The lookup order differs from the order of the field declarations; each assignment stands
    // alone, so order does not matter.
    target.mSpring21AvatarTvTitle = Utils.findRequiredViewAsType(source, R.id.spring21_avatar_tv_title, "field 'mSpring21AvatarTvTitle'", TextView.class);
    target.mSpring21AvatarIvAvatar = Utils.findRequiredViewAsType(source, R.id.spring21_avatar_iv_avatar, "field 'mSpring21AvatarIvAvatar'", ImageView.class);
    target.mSpring21AvatarTvRank = Utils.findRequiredViewAsType(source, R.id.spring21_avatar_tv_rank, "field 'mSpring21AvatarTvRank'", TextView.class);
    target.mSpring21AvatarTvHours = Utils.findRequiredViewAsType(source, R.id.spring21_avatar_tv_hours, "field 'mSpring21AvatarTvHours'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogSummerstar21Avatar target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's fields are null, so bindResource must not be called again.
    target.mSpring21AvatarTvTitle = null;
    target.mSpring21AvatarIvAvatar = null;
    target.mSpring21AvatarTvRank = null;
    target.mSpring21AvatarTvHours = null;
  }
}
