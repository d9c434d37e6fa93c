/*
 * Draws a rounded bar in onDraw: a translucent white track across the whole width, then a gradient
 * fill whose width is progress / max of it. Every setter stores its value and invalidates, and
 * setMax and setProgress keep progress within 0..max.
 */
package com.sysavik.lib_common.view.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Horizontal rounded progress bar: a faint track and a pink gradient fill for progress / max
 * (max is 100 unless set), optionally with a glow around the fill.
 */
public class ColorProgressBar extends View {

    private static final int START_COLOR = 0xFFFD085E;
    private static final int END_COLOR = 0xFFFF6AB9;

    private float max = 100f;
    private float progress;
    private boolean showGlow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ColorProgressBar(Context context) {
        this(context, null);
    }

    public ColorProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The glow is a shadow layer on a round rect, which this view draws with software
        // rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMax(float max) {
        this.max = max;
        // Lowering max pulls the stored progress down with it; a max below zero leaves progress at
        // 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Clamped to 0..max. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setShowGlow(boolean showGlow) {
        this.showGlow = showGlow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the glow on, the bar is inset by a quarter of the height on every side: at a height
        // of 40 it spans y 10..30 with a corner radius of 10.
        float glow = showGlow ? getHeight() / 4f : 0f;
        float top = glow, bottom = getHeight() - glow, radius = (bottom - top) / 2f;
        rect.set(glow, top, getWidth() - glow, bottom);
        // The paint is shared between the track and the fill, so the fill's shader and shadow are
        // cleared before the track is drawn.
        paint.setShader(null);
        paint.clearShadowLayer();
        paint.setColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // With no range or no progress only the track is drawn.
        if (max <= 0 || progress <= 0) return;
        // Width 200, no glow, progress 25 and max 100 give a fill from 0 to 50.
        rect.right = rect.left + (getWidth() - 2 * glow) * (progress / max);
        // The gradient spans only the filled part, so both end colours show at any progress.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        if (showGlow) paint.setShadowLayer(glow, 0, 0, END_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
