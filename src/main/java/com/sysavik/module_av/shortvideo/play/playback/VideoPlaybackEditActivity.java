/*
 * Screen at /short_video/playback/edit that shows the activity_playback_edit layout under a
 * toolbar whose center title is the playback_edit string, set after the base toolbar setup. It has
 * no presenter and does nothing in initWithBundle.
 */
package com.sysavik.module_av.shortvideo.play.playback;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.showme.av.R;

@Route(path = "/short_video/playback/edit")
public class VideoPlaybackEditActivity extends BaseActivity {

  @Override
  protected void setupToolBar(ToolBarView toolBarView) {
    super.setupToolBar(toolBarView);
    toolBarView.getTvCenter().setText(R.string.playback_edit);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_playback_edit;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initWithBundle(Bundle argument) {

  }
}
