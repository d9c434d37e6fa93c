package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn inside a circle: an outline ring and, over it, a progress arc (clockwise from the top).
 * COUNT fills the arc from empty, COUNT_BACK (a countdown) empties it from full.
 */
public class CircleTextProgressbar extends AppCompatTextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    /** 0..100 */
    private int progress = 0;
    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the type and starts it over: a count starts empty, a countdown full. */
    public void setProgressType(ProgressType progressType) {
        progress = progressType == ProgressType.COUNT ? 0 : 100;
        invalidate();
    }

    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(outLineWidth, progressLineWidth) / 2f;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(outLineColor);
        paint.setStrokeWidth(outLineWidth);
        canvas.drawOval(arcRect, paint);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressLineWidth);
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, paint);
        super.onDraw(canvas);
    }
}
