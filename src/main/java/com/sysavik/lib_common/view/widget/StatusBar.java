/*
 * Empty view whose measured size is fixed to the status bar height and the screen width, both read
 * from ScreenUtils once at construction.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;

public class StatusBar extends View {
    private int height;
    private int width;
    public StatusBar(Context context) {
        super(context);
        initSize();
    }

    private void initSize() {
        height = ScreenUtils.getStatusBarHeight();
        width = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever super.onMeasure chose, so layout params and parent constraints do not
        // change the size.
        setMeasuredDimension(width, height);
    }

    public StatusBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    public StatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize();
    }
}
