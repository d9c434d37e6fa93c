// Stand-in for Tencent VAP animplayer (not served): plain stand-in, decodes nothing; the player view; it cannot decode VAP video here, so startPlay reports a failure to the listener.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import java.io.File;

public class AnimView extends FrameLayout {
    public static final int REPORT_ERROR_TYPE_CREATE_RENDER = 10004;
    private IAnimListener animListener;
    private IFetchResource fetchResource;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IFetchResource resource) {
        fetchResource = resource;
    }

    /**
     * Unlike the VAP view, which decodes and plays the file, this stub plays nothing and always
     * posts onFailed with REPORT_ERROR_TYPE_CREATE_RENDER to the listener.
     */
    public void startPlay(File file) {
        IAnimListener listener = animListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(REPORT_ERROR_TYPE_CREATE_RENDER, "VAP playback is not available"));
        }
    }

    public void stopPlay() {
    }

    public boolean isRunning() {
        return false;
    }
}
