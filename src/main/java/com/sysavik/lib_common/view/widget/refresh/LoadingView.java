/*
 * Draws six coloured dots spread across the middle of the view and, while running, swings them
 * into a see-saw of short bars. init reads the auto-start attribute and builds the paint and two
 * animators, and onAttachedToWindow starts the loop when auto-start is on. Each loop frame stores
 * a new angle and invalidates, and onDraw turns progress and angle into dot positions and bar
 * lengths. Progress only sets how far apart the dots sit, and onDetachedFromWindow cancels both
 * animators.
 */
package com.sysavik.lib_common.view.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;

@Deprecated
public class LoadingView extends View {
    /**
     * Tilt in degrees set by the loop animator, between -30 and 30.
     */
    private int angle;

    int dotSize = 40;
    private Paint paint;
    /**
     * Reused on every draw for the x centre of each of the six dots.
     */
    private float[] dotX = new float[6];
    /**
     * One colour per dot index, so its length must stay at least six.
     */
    String[] colors = {"#FD075E", "#EF047E", "#DE069D", "#C80EBD", "#AB19DE", "#8124FF",};

    private int progress;
    private int maxProgress = 100;
    private boolean autoStart = true;


    private ValueAnimator resetAnimator;
    private ValueAnimator loopAnimator;

    public LoadingView(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns the bar height for a dot at horizontal offset value from the centre as tan(angle)
     * times that offset; for example angle 30 and offset 50 gives about 28.9 pixels. At angle 0 it
     * returns 0.5 so each dot still draws as a tiny round-capped stroke.
     */
    private float calculateSlant(float value) {
        if (angle == 0)
            return 0.5f;
        double angelHudu = angle * Math.PI / 180.0;

        return (float) (Math.tan(angelHudu) * value);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
            // Missing attribute means the loop starts on attach, as with a null AttributeSet.
            autoStart = typedArray.getBoolean(R.styleable.LoadingView_loading, true);

            typedArray.recycle();
        }

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        resetAnimator = ValueAnimator.ofInt(maxProgress, 0);
        resetAnimator.setDuration(400);
        resetAnimator.setInterpolator(new LinearInterpolator());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = 0;

                setProgress((int) animation.getAnimatedValue(), maxProgress);
            }
        });

        // Linear keyframes give one full swing of 0, 30, 0, -30, 0 degrees every 700 ms, repeated
        // until cancelled.
        loopAnimator = ValueAnimator.ofInt(0, 30, 0, -30, 0);
        loopAnimator.setDuration(700);
        loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loopAnimator.setRepeatMode(ValueAnimator.RESTART);
        loopAnimator.setInterpolator(new LinearInterpolator());
        loopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (int) animation.getAnimatedValue();

                invalidate();
            }
        });
    }

    public void stopAnimators() {
        loopAnimator.cancel();
        resetAnimator.cancel();
    }

    /**
     * Percents above 1 are clamped, so 0.5 with maxProgress 100 gives progress 50.
     */
    public void setPercent(float percent) {
        float percentFloat = percent > 1.0f ? 1.0f : percent;
        int realProgress = (int) (maxProgress * percentFloat);
        setProgress(realProgress, maxProgress);
    }

    public void setProgress(int progress, int maxProgress) {
        // Progress above the new maximum is clamped to it.
        this.progress = progress > maxProgress ? maxProgress : progress;
        this.maxProgress = maxProgress;

        invalidate();
    }

    public void startAnimators() {
        // Forces the dots to their widest spacing before the swing begins.
        progress = maxProgress;
        loopAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (autoStart) {
            startAnimators();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite loop from calling invalidate on a detached view.
        stopAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        dotSize = getWidth() / 11;

        paint.setStrokeWidth(dotSize);

        int centerX = getWidth() / 2;

        // Integer maths: width 110 at full progress gives 110; at progress 0 it gives 0 and the
        // clamp below makes it one dot wide, so all dots overlap at the centre.
        float maxWidth = getWidth() * progress / maxProgress;

        maxWidth = maxWidth < dotSize ? dotSize : maxWidth;

        // Five gaps between six dots; width 110 gives dotSize 10, gap 20 and dot centres from 5 to
        // 105.
        float distance = (maxWidth - dotSize) / 5F;

        for (int i = 0; i < 6; ++i) {
            dotX[i] = centerX - maxWidth / 2F + dotSize / 2 + i * distance;

            paint.setColor(Color.parseColor(colors[i]));

            // A vertical stroke from mid-height upward by the slant; dots right of centre rise and
            // left ones drop for positive angles, and the reverse for negative ones.
            canvas.drawLine(dotX[i], getHeight() / 2, dotX[i], getHeight() / 2 - calculateSlant(dotX[i] - centerX), paint);
        }
    }
}
