/*
 * Paints a rounded background behind a RelativeLayout's children. The background is either a
 * two-color linear gradient at a given angle or a solid color, with an optional border on top. XML
 * attributes or the setters fill the style fields, and each setter ends in invalidate. On every
 * pass, onDraw turns those fields into corner radii and paint settings. The fill and the border
 * share one Paint and one Path and are drawn in that order.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.sysavik.commonlib.R;

/**
 * RelativeLayout that paints its own rounded background: a solid color or a linear gradient,
 * with an optional border, per-corner radii and a background alpha.
 */
public class BackgroundView extends RelativeLayout {

    /**
     * Angles are degrees counterclockwise from pointing right. This matches onDraw, which negates
     * the sine because screen y grows downward, so TOP(90) runs the gradient from the bottom edge
     * to the top.
     */
    public enum GradientDirection {
        LEFT(180), TOP(90), RIGHT(0), BOTTOM(270), TOP_LEFT(135), TOP_RIGHT(45),
        BOTTOM_LEFT(225), BOTTOM_RIGHT(315);
        private final int angle;

        GradientDirection(int angle) {
            this.angle = angle;
        }
    }

    private float radius;
    /**
     * Per-corner radii in the order top-left, top-right, bottom-left, bottom-right; a zero entry
     * falls back to radius.
     */
    private final float[] corners = new float[4];
    private float borderWidth;
    private int borderColor;
    private int color;
    private float backgroundAlpha = 1.0f;
    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientAngle;

    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Four x/y pairs in Path order, rebuilt on each onDraw.
     */
    private final float[] radii = new float[8];

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this call the background would never be
        // painted.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BackgroundView);
            radius = a.getDimension(R.styleable.BackgroundView_bgv_radius, 0);
            corners[0] = a.getDimension(R.styleable.BackgroundView_bgv_topLeftRadius, 0);
            corners[1] = a.getDimension(R.styleable.BackgroundView_bgv_topRightRadius, 0);
            corners[2] = a.getDimension(R.styleable.BackgroundView_bgv_bottomLeftRadius, 0);
            corners[3] = a.getDimension(R.styleable.BackgroundView_bgv_bottomRightRadius, 0);
            borderWidth = a.getDimension(R.styleable.BackgroundView_bgv_borderWidth, 0);
            borderColor = a.getColor(R.styleable.BackgroundView_bgv_borderColor, 0);
            color = a.getColor(R.styleable.BackgroundView_bgv_color, 0);
            // The alpha attribute is a fraction where 1 is opaque; gradientAngle is read as plain
            // degrees.
            backgroundAlpha = a.getFloat(R.styleable.BackgroundView_bgv_backgroundAlpha, 1.0f);
            gradientStartColor = a.getColor(R.styleable.BackgroundView_bgv_gradientStartColor, 0);
            gradientEndColor = a.getColor(R.styleable.BackgroundView_bgv_gradientEndColor, 0);
            gradientAngle = a.getInt(R.styleable.BackgroundView_bgv_gradientAngle, 0);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radii are capped at half the shorter side. A 200 by 60 view with radius 40 gets 30 on
        // every corner, which gives a pill shape.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // Path corner order is top-left, top-right, bottom-right, bottom-left.
        int[] order = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            float r = Math.min(max, corners[order[i]] != 0 ? corners[order[i]] : radius);
            radii[i * 2] = r;
            radii[i * 2 + 1] = r;
        }
        // A gradient is used when either end color is non-zero, so a fade from transparent to a
        // color still counts; with both zero the solid color applies.
        if (gradientStartColor != 0 || gradientEndColor != 0) {
            double rad = Math.toRadians(gradientAngle);
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            // Worked case: a 200 by 100 view at angle 90 gives dx 0 and dy -50, so the gradient
            // runs from (100,100) at the bottom to (100,0) at the top.
            float dx = (float) Math.cos(rad) * getWidth() / 2f, dy = (float) -Math.sin(rad) * getHeight() / 2f;
            paint.setShader(new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy,
                    gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            // Setting alpha after the shader scales the whole gradient by backgroundAlpha.
            paint.setAlpha((int) (backgroundAlpha * 255));
        } else {
            paint.setShader(null);
            paint.setColor(color);
            // setColor carries the color's own alpha, which is then scaled: 0x80FF0000 with
            // backgroundAlpha 0.5 draws at alpha 64, and color 0 draws nothing.
            paint.setAlpha(color != 0 ? (int) (backgroundAlpha * Color.alpha(color)) : 0);
        }
        paint.setStyle(Paint.Style.FILL);
        // The fill is inset by the whole border width so it stays inside the ring.
        drawRound(canvas, borderWidth);
        if (borderWidth > 0) {
            paint.setShader(null);
            // setColor resets the alpha to the border color's own, so backgroundAlpha does not dim
            // the border.
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            // A stroke straddles its path, so insetting by half the width keeps the border's outer
            // edge on the view bounds.
            drawRound(canvas, borderWidth / 2);
        }
        // Children are drawn after onDraw, so they appear over this background.
        super.onDraw(canvas);
    }

    private void drawRound(Canvas canvas, float inset) {
        rect.set(0, 0, getWidth(), getHeight());
        rect.inset(inset, inset);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        // Clearing both gradient colors is what sends onDraw down the solid-color path.
        gradientStartColor = 0;
        gradientEndColor = 0;
        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        borderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBackgroundAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        backgroundAlpha = alpha;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Clearing the per-corner values lets the single radius apply to all four corners.
        setCornerRadii(0, 0, 0, 0);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomLeft;
        corners[3] = bottomRight;
        invalidate();
    }

    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Zeroing radius makes any corner passed as 0 square instead of falling back to the shared
        // radius.
        radius = 0;
        setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
    }

    public void setGradientColors(@ColorInt int startColor, @ColorInt int endColor, GradientDirection direction) {
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        gradientAngle = direction.angle;
        invalidate();
    }

    public void setGradient(@ColorInt int startColor, @ColorInt int endColor, GradientDirection direction) {
        setGradientColors(startColor, endColor, direction);
    }
}
