/*
 * Fragment that plays a single advertisement video in a loop with a Tencent TXVodPlayer rendered
 * into mVideoView. initWithBundle reads the url and mute setting, configures the player and starts
 * playback at once. The lifecycle then only changes sound: pausing forces mute, resuming restores
 * the requested mute, and destruction stops playback.
 */
package com.sysavik.module_av.shortvideo.play;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.showme.av.R;

@Route(path = "/short_video/ad")
public class AdVideoPlayFragment extends BaseFragment {

    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;//TXCloudVideoView视频渲染View

    @Autowired(name = "VIDEO_URL")
    String videoUrl;

    @Autowired(name = "IS_MUTE")
    boolean isMute;

    private TXVodPlayer player;

    @Override
    public int getLayoutId() {
        return R.layout.av_fragment_ad_video;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Reads the same argument keys as the ARouter injector, so the fields are filled even if
        // injection did not run.
        videoUrl = getArguments().getString("VIDEO_URL");
        isMute = getArguments().getBoolean("IS_MUTE");

        //创建player对象
        player = new TXVodPlayer(getContext());
        TXVodPlayConfig config = new TXVodPlayConfig();
        player.setConfig(config);
        player.setRenderRotation(0);    // 内容顺时针旋转 0，90，180，270
        player.enableHardwareDecode(true); // 硬解
        // Looping plus autoplay means playback starts on startVodPlay and repeats without further
        // calls.
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setPlayerView(mVideoView);  //设置视频播放渲染View

        player.setMute(isMute);

        player.startVodPlay(videoUrl);

    }

    @Override
    public void onDestroy() {
        // player is created in initWithBundle, so this relies on that method having run.
        player.stopPlay(false);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only mutes; the player is not paused while the fragment is in the background.
        player.setMute(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the mute setting from the arguments rather than always unmuting.
        player.setMute(isMute);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
