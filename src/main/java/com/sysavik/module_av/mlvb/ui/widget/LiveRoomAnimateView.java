/*
 * Plays one gift effect at a time, picking the player from the path string. A ".vap" path is
 * downloaded and then played in the AnimView. A ".svga" path goes through SvgaUtil into the
 * SVGAImageView. A string starting with "{" is parsed by Moshi as DoddleGiftPoints and drawn by
 * DrawGiftView, and anything else completes at once. Every finish or failure path ends in
 * callOnComplete, which forwards to the AnimateCallback kept by the latest startAnimate. That
 * callback also supplies SVGA dynamic entities and VAP text and images by tag.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.squareup.moshi.Moshi;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.sysavik.lib_common.bean.DoddleGiftPoints;
import com.sysavik.lib_common.service.cipherservice.moshiconvert.JSONObject2StringAdapter;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_showme.utils.SvgaUtil;
import com.sysavik.lib_showme.utils.VapAnimationLoader;
import com.sysavik.lib_showme.view.widget.DrawGiftView;
import com.sysavik.showme.av.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import logging.Logger2;
import logging.LoggerFactory;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * 礼物动画播放器
 */
public class LiveRoomAnimateView extends FrameLayout {
    private Logger2 log = LoggerFactory.getLogger("LiveRoomAnimateView");

    private SVGAImageView mSvgaView;
    private AnimView mMp4View;
    private DrawGiftView drawGiftView;
    /**
     * Overwritten by each startAnimate and read by every player listener, so a late event from an
     * earlier effect reports to the newest callback. When null, completions are dropped and VAP
     * resource requests are answered with null.
     */
    private AnimateCallback mCallBack;

    /**
     * Used only by playDoddle, to turn the JSON gift string into DoddleGiftPoints.
     */
    private Moshi moshi = new Moshi.Builder()
            .add(new JSONObject2StringAdapter())
            .add(new KotlinJsonAdapterFactory())
            .build();

    /**
     * getDynamicItem decides whether playSVGA builds and starts the drawable itself. fetchText2
     * and fetchImage2 answer VAP resource tags, and onComplete is the single end signal for all
     * player types.
     */
    public interface AnimateCallback {
        SVGADynamicEntity getDynamicItem(SVGAVideoEntity entity);

        String fetchText2(String tag);

        Bitmap fetchImage2(String tag);

        void onComplete();
    }

    public LiveRoomAnimateView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomAnimateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomAnimateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LiveRoomAnimateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared end point for the SVGA finish, the VAP completion or accepted failure, a doddle
     * playback end, a load, download or parse failure, and an unrecognised path.
     */
    private void callOnComplete() {
        log.debug("动画特效结束回调");
        if (mCallBack != null)
            mCallBack.onComplete();
    }

    /**
     * Called by every constructor, so the three player views and their listeners exist before any
     * startAnimate call.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_animate_view, this);
        mSvgaView = findViewById(R.id.svga_view);
        mMp4View = findViewById(R.id.mp4_view);
        drawGiftView = findViewById(R.id.doddle_view);

        drawGiftView.setPlayMode(true);
        drawGiftView.adjustLayoutSize(0);

        // Only onFinished ends the effect, and a repeat just logs, so a multi-loop SVGA completes
        // once its loops run out.
        mSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                DebugMgr.getInstance().log("动画", "SVGA动画播放 onFinished：");
                callOnComplete();
            }

            @Override
            public void onRepeat() {
                log.debug("svga 重复播放");
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        mMp4View.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {
                DebugMgr.getInstance().log("动画", "VAP动画播放 onVideoStart：");
            }

            @Override
            public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {
            }

            @Override
            public void onVideoComplete() {
                DebugMgr.getInstance().log("动画", "VAP动画播放 onVideoComplete：");
                callOnComplete();
            }

            @Override
            public void onVideoDestroy() {
                DebugMgr.getInstance().log("动画", "VAP动画播放 onVideoComplete：");
            }

            @Override
            public boolean onVideoConfigReady(@NotNull AnimConfig config) {
                DebugMgr.getInstance().log("动画", "VAP动画播放 onVideoConfigReady：");
                // Returning true lets the player go on with the loaded config.
                return true;
            }

            @Override
            public void onFailed(int errorType, @Nullable String errorMsg) {
                DebugMgr.getInstance().log("动画", "VAP动画播放 " + " onFailed：" + "code:" + errorType + ",msg:" + errorMsg);
                // 以下错误码按播放结束处理
                if (errorType == 10003
                        || errorType == 10005
                        || errorType == 10006
                        || errorType == 10007
                ) {
                    onVideoComplete();
                }
            }

        });

        // The VAP player asks for mixed-in text and images by resource tag, and each request is
        // answered synchronously from the callback.
        mMp4View.setFetchResource(new IFetchResource() {

            @Override
            public void fetchText(@NotNull Resource resource, @NotNull Function1<? super String, Unit> onResourceReady) {
                DebugMgr.getInstance().log("动画", "VAP动画播放 fetchText：" + resource.getTag());
                onResourceReady.invoke(mCallBack != null ? mCallBack.fetchText2(resource.getTag()) : null);
            }

            @Override
            public void fetchImage(@NotNull Resource resource, @NotNull Function1<? super Bitmap, Unit> onResourceReady) {
                DebugMgr.getInstance().log("动画", "VAP动画播放 fetchImage：" + resource.getTag());
                onResourceReady.invoke(mCallBack != null ? mCallBack.fetchImage2(resource.getTag()) : null);
            }

            @Override
            public void releaseResource(@NotNull List<Resource> list) {
                // Every non-null bitmap the player releases is recycled here, including ones that
                // came from fetchImage2.
                for (Resource resource : list) {
                    if (resource.getBitmap() != null)
                        resource.getBitmap().recycle();
                }
            }
        });
    }

    /**
     * The checks run in order VAP, SVGA, doddle, and path must be non-null. For example,
     * "gift.SVGA" lower-cases to "gift.svga" and plays with the given loop count, while "gift.png"
     * matches nothing and completes immediately.
     */
    public void startAnimate(String path, int loop, AnimateCallback callBack) {
        log.debug("startAnimate");
        mCallBack = callBack;
        if (isVap(path))
            playVAP(path);
        else if (isSvga(path))
            playSVGA(path, loop);
        else if (isDoddle(path))
            playDoddle(path);
        else
            callOnComplete();
    }

    /**
     * Same dispatch as the overload above, with the SVGA loop count fixed at 1.
     */
    public void startAnimate(String path, AnimateCallback callBack) {
        log.debug("startAnimate");
        mCallBack = callBack;
        if (isVap(path))
            playVAP(path);
        else if (isSvga(path))
            playSVGA(path, 1);
        else if (isDoddle(path))
            playDoddle(path);
        else
            callOnComplete();
    }

    /**
     * Stops all three players whichever one is active, and calls callOnComplete neither directly
     * nor itself.
     */
    public void stopAnimation() {
        mSvgaView.stopAnimation(true);
        mMp4View.stopPlay();
        drawGiftView.stopGift();
    }

    private boolean isSvga(String path) {
        return path.toLowerCase().endsWith(".svga");
    }

    public static boolean isVap(String path) {
        return path.toLowerCase().endsWith(".vap");
    }

    /**
     * Content-based rather than suffix-based: the doddle data arrives as raw JSON, so a leading
     * space or any other first character does not match.
     */
    private boolean isDoddle(String path) {
        return path.startsWith("{");
    }

    /**
     * The path argument is not read, and the result is always the two-element JSON array
     * ["head_own.png","head_streaming.png"].
     */
    public String getAvatars(String path){
        log.debug("getAvatars: $result");
        ArrayList<String> arr = new ArrayList<>();
        arr.add("head_own.png");
        arr.add("head_streaming.png");
        return new JSONArray(arr).toString();
    }

    /**
     * The listener is attached before playGift so that onPlaybackEnd is caught. Any exception from
     * parsing or from playGift is logged and turned into a completion, so the queue is not left
     * waiting.
     */
    protected void playDoddle(String svgaJson) {
        log.debug("playDoddle");
        try {
            DoddleGiftPoints data = moshi.adapter(DoddleGiftPoints.class).fromJson(svgaJson);
            drawGiftView.setListener(new DrawGiftView.PlaybackListener() {
                @Override
                public void onPointsReady() {
                }

                @Override
                public void onCountsChanged(@androidx.annotation.NonNull ArrayMap<String, Integer> arrayMap) {

                }

                @Override
                public void onPlaybackEnd() {
                    callOnComplete();
                }

                @Override
                public void onCountChanged(long count) {
                }

                @Override
                public void onTotalChanged(@androidx.annotation.NonNull Long[] current) {
                }

                @Override
                public void onIconLoaded() {
                }

                @Override
                public void onIconLoading() {
                }

                @Override
                public void onIconLoadFailed() {
                }
            });
            drawGiftView.playGift(data);
        } catch (Exception e) {
            log.error("json转换失败：", e);
            callOnComplete();
        }
    }

    /**
     * When the callback yields a dynamic entity, the drawable is built here with it, given the
     * loop count and started, and true is returned. With no callback or a null entity, false is
     * returned to SvgaUtil instead.
     */
    protected void playSVGA(String path, int loop) {
        log.debug("playSVGA");
        SvgaUtil.playSvga(mSvgaView, path, loop, new SvgaUtil.SvgaCallback() {
            @Override
            public void onFailure() {
                DebugMgr.getInstance().log("动画", "SVGA动画播放 onLoadError：");
                callOnComplete();
            }

            @Override
            public boolean onEntityReady(SVGAVideoEntity videoItem) {
                log.debug("SVGA onLoadSuccess");
                if (mCallBack != null) {
                    SVGADynamicEntity dynamicItem = mCallBack.getDynamicItem(videoItem);
                    if (dynamicItem != null) {
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                        mSvgaView.setImageDrawable(drawable);
                        mSvgaView.setLoops(loop);
                        mSvgaView.startAnimation();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Completion for a downloaded file comes later from the AnimView listener, while a failed
     * download completes at once.
     */
    protected void playVAP(String path) {
        log.debug("playVAP");
        VapAnimationLoader.Companion.getInstance().downloadVapAnimation(path, new VapAnimationLoader.DownloadListener() {
            @Override
            public void onDownloadFailed() {
                log.debug("下载vap失败，要准备执行下一个特效了");
                callOnComplete();
            }

            @Override
            public void onDownloadSuccess(@NotNull File file) {
                log.debug("下载vap完成，交给vap播放器了");
                mMp4View.startPlay(file);
            }
        });
    }

}
