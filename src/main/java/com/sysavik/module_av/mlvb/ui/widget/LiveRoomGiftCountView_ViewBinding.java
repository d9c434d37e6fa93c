package com.sysavik.module_av.mlvb.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import binding.ViewFinder;

public class LiveRoomGiftCountView_ViewBinding implements Unbinder {
  private LiveRoomGiftCountView target;

  @UiThread
  public LiveRoomGiftCountView_ViewBinding(LiveRoomGiftCountView target, View source) {
    this.target = target;

    target.ivX = ViewFinder.findRequiredViewAsType(source, R.ViewIds.ivX, "field 'ivX'", ImageView.class);
    target.mCount1 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_1, "field 'mCount1'", ImageView.class);
    target.mCount2 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_2, "field 'mCount2'", ImageView.class);
    target.mCount3 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_3, "field 'mCount3'", ImageView.class);
    target.mCount4 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_4, "field 'mCount4'", ImageView.class);
    target.mCount5 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_5, "field 'mCount5'", ImageView.class);
    target.mCount6 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_6, "field 'mCount6'", ImageView.class);
    target.mCount7 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_7, "field 'mCount7'", ImageView.class);
    target.mCount8 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_8, "field 'mCount8'", ImageView.class);
    target.mCount9 = ViewFinder.findRequiredViewAsType(source, R.ViewIds.count_9, "field 'mCount9'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomGiftCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
