/*
 * Fills the view, as a rectangle or a centered circle, with a soft light band that sweeps left to
 * right without end. A repeating ValueAnimator, started on attach and cancelled on detach, feeds a
 * progress value to each frame. onDraw builds a new horizontal gradient positioned by that
 * progress. setShape switches between the two shapes.
 */
package com.sysavik.lib_common.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.sysavik.commonlib.R;

public class ShimmerView extends View {
    private Paint paint;
    private LinearGradient gradient;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private ValueAnimator animator;
    private float progress = 0;

    private int startColor;
    private int endColor;
    private RectF bounds = new RectF();
    private boolean circular = false;

    public ShimmerView(Context context) {
        super(context);
        initView(context);
    }


    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        startColor = context.getColor(R.color.c1FFFFFFF);
        endColor = context.getColor(R.color.c3DFFFFFF);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(startColor);

        // Progress runs from -1 to 2 and the band is one view width wide, so it starts fully off
        // the left edge and ends fully off the right. Example: on a 100 px view, progress 0.5 puts
        // the band from 50 to 150, with its brightest point at 100.
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this::updateProgress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here and cancelling on detach stops the endless animator from invalidating the
        // view while it is detached.
        animator.start();
    }

    private void updateProgress(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is captured again whenever the view's current size differs from the stored one.
        if (viewWidth != getWidth() || viewHeight != getHeight()) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }

        float offsetX = viewWidth * progress;
        // The colors go start, end, start, so the band is brightest at its middle. CLAMP fills
        // everything outside the band with startColor.
        gradient = new LinearGradient(offsetX, 0, (progress + 1) * viewWidth, 0,
                new int[]{startColor, endColor, startColor},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        if (circular) {
            // The radius is half the shorter side so the circle fits inside the view.
            float radius = Math.min(viewWidth, viewHeight) / 2f;
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius, paint);
        } else {
            bounds.set(0, 0, viewWidth, viewHeight);
            canvas.drawRect(bounds, paint);
        }
    }

    public void setShape(boolean circular) {
        this.circular = circular;
        invalidate();
    }
}
