/*
 * Screen at /short_video/play that plays the pending video list in a VodListFragment declared in
 * its layout. It copies the list from PendingDataStore, then hands the fragment the injected route
 * extras: the source tag, the start position, the my-video flag and the dialog action. With no
 * videos it opens the main activity and closes itself.
 */
package com.sysavik.module_av.shortvideo.play;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.PendingDataStore;
import com.sysavik.module_av.shortvideo.play.video_new.VodListFragment;
import com.sysavik.showme.av.R;

import java.util.ArrayList;

@Route(path = "/short_video/play")
public class VideoPlayActivity extends BaseActivity {
  @Autowired(name = "skip_from")
  String skipFrom;
  @Autowired(name = "is_form_my_video")
  boolean isFormMyVideo;
  @Autowired(name = "video_position")
  int videoPosition;
  /**
   * Stays 0 when the route carries no init_open_dialog extra, because the injector uses the
   * field's current value as the default.
   */
  @Autowired(name = "init_open_dialog")
  int initOpenDialog = 0;

  ArrayList<VideoInfo> videoList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_video_play;
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked() {
    onBackPressed();
  }

  @Override
  public void initWithBundle(Bundle argument) {
    trackPageView(getString(R.string.pt_scan_clip));
    // addAll puts the store's videos into this activity's own list, so an empty list here means
    // there is nothing to play.
    videoList.addAll(PendingDataStore.getInstance().getVideoList());
    if (videoList.isEmpty()) {
      ARouter.getInstance().build("/main/activity").navigation();
      finish();
    } else {
      // The fragment comes from the layout by id; if it is not found, no play parameters are
      // passed.
      VodListFragment videoListFragment = (VodListFragment) getSupportFragmentManager().findFragmentById(R.id.fm_video);
      if (videoListFragment != null) {
        // andAction is set before setPlayParams, so it is in place when the parameters are
        // applied.
        videoListFragment.andAction = initOpenDialog;
        videoListFragment.setPlayParams(isFormMyVideo, videoList, videoPosition, skipFrom);
      }
    }

  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public boolean useCustomLayout() {
    return true;
  }
}
