/*
 * A VideoView that measures itself to a 9:16 portrait frame based on the space its parent offers.
 * The key-press and prepared-listener overrides only pass their calls on to VideoView.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 指定宽高比,告诉父视图 VideoView 宽和高想要的尺寸
        float width = getDefaultSize(0, widthMeasureSpec);
        float height = getDefaultSize(0, heightMeasureSpec);
        float mScreenWidth;
        float mScreenHeight;
        // 0.5625 is 9/16. A wider space keeps its width and sets the height to 16/9 of it, so
        // 720x1000 becomes 720x1280 and can be taller than the space offered. A narrower space
        // keeps its height, so 500x1000 becomes 562x1000.
        if (width / height > 0.5625) {
            mScreenWidth = width;
            mScreenHeight = width / 9f * 16f;
        } else {
            mScreenHeight = height;
            mScreenWidth = 9f * height / 16f;
        }
        setMeasuredDimension((int) mScreenWidth, (int) mScreenHeight);
    }

    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

}
