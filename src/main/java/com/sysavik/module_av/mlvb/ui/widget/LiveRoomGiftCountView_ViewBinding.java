/*
 * Connects LiveRoomGiftCountView's ivX field and its nine digit image fields to views looked up by
 * id under a root view, and later clears them. Each lookup throws if the view is missing or is not
 * an ImageView. unbind nulls all ten fields and can run only once.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomGiftCountView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker the guard in unbind checks.
   */
  private LiveRoomGiftCountView target;

  @UiThread
  public LiveRoomGiftCountView_ViewBinding(LiveRoomGiftCountView target, View source) {
    this.target = target;

    // ivX is bound first here, but the order only matters for which missing view is reported
    // first.
    target.ivX = Utils.findRequiredViewAsType(source, R.id.ivX, "field 'ivX'", ImageView.class);
    target.mCount1 = Utils.findRequiredViewAsType(source, R.id.count_1, "field 'mCount1'", ImageView.class);
    target.mCount2 = Utils.findRequiredViewAsType(source, R.id.count_2, "field 'mCount2'", ImageView.class);
    target.mCount3 = Utils.findRequiredViewAsType(source, R.id.count_3, "field 'mCount3'", ImageView.class);
    target.mCount4 = Utils.findRequiredViewAsType(source, R.id.count_4, "field 'mCount4'", ImageView.class);
    target.mCount5 = Utils.findRequiredViewAsType(source, R.id.count_5, "field 'mCount5'", ImageView.class);
    target.mCount6 = Utils.findRequiredViewAsType(source, R.id.count_6, "field 'mCount6'", ImageView.class);
    target.mCount7 = Utils.findRequiredViewAsType(source, R.id.count_7, "field 'mCount7'", ImageView.class);
    target.mCount8 = Utils.findRequiredViewAsType(source, R.id.count_8, "field 'mCount8'", ImageView.class);
    target.mCount9 = Utils.findRequiredViewAsType(source, R.id.count_9, "field 'mCount9'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomGiftCountView target = this.target;
    // Calling unbind twice throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding counts as released even if a later step fails.
    this.target = null;

    target.ivX = null;
    target.mCount1 = null;
    target.mCount2 = null;
    target.mCount3 = null;
    target.mCount4 = null;
    target.mCount5 = null;
    target.mCount6 = null;
    target.mCount7 = null;
    target.mCount8 = null;
    target.mCount9 = null;
  }
}
