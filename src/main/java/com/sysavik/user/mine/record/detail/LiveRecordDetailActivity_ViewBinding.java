/*
 * Links the ten ItemLayout rows of LiveRecordDetailActivity to their view ids and clears them
 * again. The constructor looks up and casts each id in the source view and fails if any is missing
 * or of another type, so whichever layout getLayoutId picked must contain all ten ids. unbind
 * nulls the same fields and drops the target.
 */
package com.sysavik.user.mine.record.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class LiveRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private LiveRecordDetailActivity target;

  @UiThread
  public LiveRecordDetailActivity_ViewBinding(LiveRecordDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.mLayoutStar = Utils.findRequiredViewAsType(source, R.id.layout_star, "field 'mLayoutStar'", ItemLayout.class);
    target.mLayoutLucky = Utils.findRequiredViewAsType(source, R.id.layout_lucky, "field 'mLayoutLucky'", ItemLayout.class);
    target.mLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'mLayoutTotal'", ItemLayout.class);
    target.mLayoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'mLayoutStart'", ItemLayout.class);
    target.mLayoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'mLayoutEnd'", ItemLayout.class);
    target.mLayoutDuration = Utils.findRequiredViewAsType(source, R.id.layout_duration, "field 'mLayoutDuration'", ItemLayout.class);
    target.mLayoutUv = Utils.findRequiredViewAsType(source, R.id.layout_uv, "field 'mLayoutUv'", ItemLayout.class);
    target.mLayoutPeek = Utils.findRequiredViewAsType(source, R.id.layout_peek, "field 'mLayoutPeek'", ItemLayout.class);
    target.mLayoutSubscription = Utils.findRequiredViewAsType(source, R.id.layout_subscription, "field 'mLayoutSubscription'", ItemLayout.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", ItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity holds no references to the row views.
    target.mLayoutStar = null;
    target.mLayoutLucky = null;
    target.mLayoutTotal = null;
    target.mLayoutStart = null;
    target.mLayoutEnd = null;
    target.mLayoutDuration = null;
    target.mLayoutUv = null;
    target.mLayoutPeek = null;
    target.mLayoutSubscription = null;
    target.mLayoutShare = null;
  }
}
