/*
 * One page of the first-time video recommendation for new users, playing a single clip with a
 * Tencent TXVodPlayer over a cover image. initWithBundle reads the arguments, sets the mute icon
 * and cover, builds the player and starts it, then pauses it at once. onShown restarts the clip,
 * schedules a message that hides the cover about a second later, and begins timing. onHidden
 * pauses, shows the cover again and reports watch time. startTime and completed carry state
 * between markPlayStart, the player listener and traceEndOfClip, so each visit is reported from
 * its own start.
 */
package com.sysavik.module_av.shortvideo.play;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.abstractf.recommend.AbstractFirstRecommendVideoPlayFragment;
import com.sysavik.showme.av.R;

import app.aspect.LoginChecker;

import java.util.HashMap;
import java.util.Map;

import log.Logger;

/**
 * 首次推荐界面
 */
@Route(path = "/short_video/recommend")
public class RecommendVideoPlayFragment extends AbstractFirstRecommendVideoPlayFragment {

    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;//TXCloudVideoView视频渲染View

    @BindView(R.id.iv_mute)
    ImageView mIvMute;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;

    @Autowired(name = "VIDEO_URL")
    String videoUrl;

    @Autowired(name = "VIDEO_COVER")
    String videoCover;

    @Autowired(name = "target_id")
    String targetId;

    @Autowired(name = "IS_MUTE")
    boolean isMute;

    @Autowired(name = "target_name")
    String targetName;


    @Autowired(name = "refId")
    String refId;

    /**
     * Created in initWithBundle; null before that, which onShown and onHidden check for.
     */
    private TXVodPlayer player;
    //记录开始播放的时间，单位秒
    private long startTime;
    //标记播放完成
    private boolean completed;

    @Override
    public int getLayoutId() {
        return R.layout.av_fragment_recommend_video;
    }

    /**
     * Runs each time this page becomes the shown one.
     */
    @Override
    public void onShown() {
        // player is still null if initWithBundle has not run yet.
        if (player == null) {
            return;
        }
        // Starts the clip again from the url on each showing.
        player.startVodPlay(videoUrl);

        // Message 0 arrives in onUiMessage, which hides the cover only if the page is still
        // visible then.
        sendEmptyMessageDelayed(0, 1000L);

        // Resets completed and the start time, and sends a ClipView event that traceEndOfClip
        // later pairs with.
        markPlayStart();
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_mute) {
            // Toggles the stored flag first so the player and the icon both follow the new value.
            isMute = !isMute;
            player.setMute(isMute);

            traceNewUserRecommendClick("NewUserRecommend", "静音");

            updateMuteIcon();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        player.stopPlay(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when playing, so a page already paused by onHidden stays as it is.
        if (player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when this page is the visible one, so a hidden page stays paused after
        // returning to the foreground.
        if (visible) {
            if (!player.isPlaying()) {
                player.resume();
            }
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Makes the lly_layout container transparent so the video and cover behind it show
        // through.
        View childView = getRootView().findViewById(R.id.lly_layout);
        childView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Reads the same keys as the ARouter injector, so the fields are set even without
        // injection.
        videoUrl = getArguments().getString("VIDEO_URL");
        videoCover = getArguments().getString("VIDEO_COVER");
        targetId = getArguments().getString("target_id");
        isMute = getArguments().getBoolean("IS_MUTE");
        targetName = getArguments().getString("target_name");
        refId = getArguments().getString("refId");
        // Both run before the player exists and depend only on the fields read above.
        updateMuteIcon();
        loadCover();

        //创建player对象
        player = new TXVodPlayer(getContext());
        TXVodPlayConfig config = new TXVodPlayConfig();
        player.setConfig(config);
        player.enableHardwareDecode(true); // 硬解
        player.setAutoPlay(true);
        player.setPlayerView(mVideoView);  //设置视频播放渲染View

        player.setMute(isMute);

        player.startVodPlay(videoUrl);


        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                // Example: a 1280x720 clip has height 720 < width 1280, so it counts as landscape
                // and uses RENDER_MODE_ADJUST_RESOLUTION; a 720x1280 clip fills the screen.
                if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) { // 视频分辨率改变
                    int width = bundle.getInt(TXLiveConstants.EVT_PARAM1);
                    int height = bundle.getInt(TXLiveConstants.EVT_PARAM2);
                    if (height < width) {
                        //横屏视频
                        txVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                    } else {
                        //竖屏视频
                        txVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                    }
                }


                // Marks the clip as finished for traceEndOfClip, calls resume on the player, and
                // records another ClipView event.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    completed = true;
                    player.resume();

                    traceClipView();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        // Initial render mode until a resolution event picks one from the clip's shape.
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

        // Autoplay already started the clip, so it is paused here and playback waits for onShown.
        player.pause();
        // Hides the cover at once only if the page is already visible; otherwise onUiMessage hides
        // it later.
        if (visible) {
            mIvCover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHidden() {
        if (player == null) {
            return;
        }

        player.pause();
        if (mIvCover != null) {
            mIvCover.setVisibility(View.VISIBLE);
        }

        // Reports the watch time since the last markPlayStart and whether playback reached the
        // end.
        traceEndOfClip();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void traceClipView() {
        Map<TraceEventField, String> extraParam = new HashMap<>();
        extraParam.put(TraceEventField.clipId, refId);
        extraParam.put(TraceEventField.authorId, targetId);
        extraParam.put(TraceEventField.authorNickname, targetName);
        extraParam.put(TraceEventField.accessorId, UserProfileCache.getInstance().getUserId2());
        extraParam.put(TraceEventField.accessorNickname, UserProfileCache.getInstance().getNickname());
        extraParam.put(TraceEventField.entryPoint, "新用户推荐");
        TraceManager.getInstance().trace(TraceEvent.ClipView, extraParam);
    }

    /**
     * Returns {width, height} taken from the cover URL's query parameters, or {0, 0} if either
     * name is absent. Example: ...?width=720&height=1280 gives {720, 1280}.
     */
    private int[] parseCoverSize() {
        int[] size = new int[2];
        if (!TextUtils.isEmpty(videoCover) && videoCover.contains("height=") && videoCover.contains("width=")) {
            //封面地址的参数中带有height和width

            String[] param = videoCover.split("[?]")[1].split("&");
            int width = 0;
            int height = 0;
            for (String p : param) {
                if (p.contains("height=")) {
                    // Takes everything after height= in that parameter; a value that is not a
                    // whole number makes Integer.valueOf throw NumberFormatException.
                    height = Integer.valueOf(p.substring(p.indexOf("height=") + "height=".length()));
                } else if (p.contains("width=")) {
                    width = Integer.valueOf(p.substring(p.indexOf("width=") + "width=".length()));
                }
            }
            size[0] = width;
            size[1] = height;
        }

        return size;

    }

    private void updateMuteIcon() {
        if (isMute) {
            ImageLoadUtils.loadRes(R.drawable.ic_recommend_mute, mIvMute);
        } else {
            ImageLoadUtils.loadRes(R.drawable.ic_recommend_no_mute, mIvMute);
        }
    }

    private void loadCover() {
        int[] size = parseCoverSize();
        // Portrait or unknown covers (including {0, 0}, since 0 >= 0) are cropped to fill.
        // Landscape covers such as 1280x720 are fitted whole.
        if (size[1] >= size[0]) {
            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            mIvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        ImageLoadUtils.load(videoCover, mIvCover);
    }

    private void markPlayStart() {
        completed = false;
        // Stored in whole seconds so that traceEndOfClip's difference is already in seconds.
        startTime = System.currentTimeMillis() / 1000;
        traceClipView();
    }

    private void traceEndOfClip() {
        long endTime = System.currentTimeMillis() / 1000;
        // Example: start 100 and end 107 report a duration of 7.
        long duration = endTime - startTime;

        Map<TraceEventField, String> extraParam = new HashMap<>();
        extraParam.put(TraceEventField.clipId, refId);
        extraParam.put(TraceEventField.authorId, targetId);
        extraParam.put(TraceEventField.authorNickname, targetName);
        extraParam.put(TraceEventField.accessorId, UserProfileCache.getInstance()
                .getUserId2());
        extraParam.put(TraceEventField.accessorNickname, UserProfileCache.getInstance()
                .getNickname());
        extraParam.put(TraceEventField.duration, String.valueOf(duration));
        extraParam.put(TraceEventField.isCompleted, String.valueOf(completed));
        extraParam.put(TraceEventField.entryPoint, "新用户推荐");
        TraceManager.getInstance().trace(TraceEvent.EndOfClipView, extraParam);
    }


    private void traceNewUserRecommendClick(String pageName, String extraData) {
        try {
            Map<String, String> map = new HashMap<>();

            // Viewer id and nickname are added only for a logged-in user.
            if (LoginChecker.isLoggedIn()) {
                map.put("accessor_id", UserProfileCache.getInstance().getUserId2());
                map.put("accessor_nickname", UserProfileCache.getInstance().getNickname());
            }

            map.put("btn_name", extraData);
            ((TraceRouteService) ARouter.getInstance().build("/trace/gameunion")
                    .navigation()).tracePendantClick(pageName, JSON.toJSONString(map));
        } catch (Exception e) {
            // Any failure while tracing is only logged, so the mute toggle still completes.
            Logger.error("traceNewUserRecommend", e.getMessage());
        }
    }

    @Override
    public void onUiMessage(Message message) {
        super.onUiMessage(message);
        // Hides the cover for any UI message that arrives while the page is visible, including the
        // one scheduled in onShown.
        if (visible) {
            if (mIvCover != null) {
                mIvCover.setVisibility(View.GONE);
            }
        }
    }
}
