/*
 * Paints a rounded shape behind the children of this ConstraintLayout: an optional border stroke
 * (solid, dashed or gradient) and a fill (solid or gradient), both with per-corner radii.
 * Attributes and setters store only requested radii, border width, colors and alphas. Each onDraw
 * first runs clampRadii to derive the drawn values from the current size. It then calls drawBorder
 * twice, once for the stroke and once for the fill, and both calls share one Paint, Path, RectF
 * and radii array. gradientBorder decides whether the gradient from getGradient goes on the border
 * or on the fill.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysavik.commonlib.R;

public class RoundConstraintLayout extends ConstraintLayout {
    public RoundConstraintLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Angles are in degrees, counterclockwise from pointing right. getGradient compares
     * gradientAngle with these exactly, so an angle such as 30 matches none of them and leaves
     * both gradient endpoints at (0,0).
     */
    public enum GradientDirection {
        LEFT(180), TOP(90), RIGHT(0), BOTTOM(270), TOP_LEFT(135), TOP_RIGHT(45),
        BOTTOM_LEFT(225), BOTTOM_RIGHT(315);
        private int angle;

        GradientDirection(int angle) {
            this.angle = angle;
        }
    }

    /**
     * Drawn values, recomputed by clampRadii on every draw from the requested* fields below.
     * Setters write only the requested fields.
     */
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float borderWidth;
    private float borderDashGap;
    private float borderDashWidth;
    /**
     * borderAlpha and backgroundAlpha are fractions scaled to 0..255 at draw time; for example,
     * 0.5 gives (int) 127.5 = 127.
     */
    private float borderAlpha = 1.0f;
    /**
     * A borderColor or color of 0 is drawn with alpha 0, that is, not at all.
     */
    private int borderColor = 0;
    private int color = 0;
    private float backgroundAlpha = 1.0f;
    /**
     * When both colors are 0 there is no gradient (see hasGradient in onDraw).
     */
    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientAngle;
    /**
     * When true, the gradient goes on the border stroke and the fill stays solid. When false, the
     * gradient goes on the fill, if gradient colors are set.
     */
    private boolean gradientBorder;
    /**
     * When true, lifts the half-of-shorter-side cap that clampRadii puts on every radius.
     */
    private boolean radiusAny;
    private float requestedRadius;
    private float requestedTopLeftRadius;
    private float requestedTopRightRadius;
    private float requestedBottomLeftRadius;
    private float requestedBottomRightRadius;
    private float requestedBorderWidth;

    /**
     * Drawing objects created once in initPaints and reused, so onDraw allocates only the
     * gradient.
     */
    private RectF borderRect;
    private Paint paint;
    private Path path;
    private float[] radii;
    /**
     * Built once from the dash width and gap attributes; none of the setters shown change it.
     */
    private DashPathEffect dashEffect;

    /**
     * Draws the rounded rectangle inset by adjustSize on every side, with each corner radius
     * reduced by the same amount so the shape stays concentric with the outer edge. It uses
     * whatever style and shader the caller set on paint. Example: a 200x100 view with radius 20
     * and adjustSize 2 draws (2,2)-(198,98) with radius 18.
     */
    private void drawBorder(Canvas canvas, float adjustSize) {
        borderRect.set(0, 0, getWidth(), getHeight());
        borderRect.inset(adjustSize, adjustSize);

        float topLeftRadius = this.topLeftRadius - adjustSize;
        float topRightRadius = this.topRightRadius - adjustSize;
        float bottomLeftRadius = this.bottomLeftRadius - adjustSize;
        float bottomRightRadius = this.bottomRightRadius - adjustSize;
        setRadii(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        path.reset();
        path.addRoundRect(borderRect, radii, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Load these from styled attributes
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout);
            // Dimensions are read as whole pixels and default to 0, meaning no rounding and no
            // border.
            requestedRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_radius, 0);
            requestedTopLeftRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_topLeftRadius, 0);
            requestedTopRightRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_topRightRadius, 0);
            requestedBottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_bottomLeftRadius, 0);
            requestedBottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_bottomRightRadius, 0);
            requestedBorderWidth = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_borderWidth, 0);
            borderDashGap = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_borderDashGap, 0);
            borderDashWidth = a.getDimensionPixelSize(R.styleable.RoundConstraintLayout_csl_borderDashWidth, 0);
            borderColor = a.getColor(R.styleable.RoundConstraintLayout_csl_borderColor, 0);
            borderAlpha = a.getFloat(R.styleable.RoundConstraintLayout_csl_borderAlpha, 1.0f);
            backgroundAlpha = a.getFloat(R.styleable.RoundConstraintLayout_csl_backgroundAlpha, 1.0f);
            color = a.getColor(R.styleable.RoundConstraintLayout_csl_color, 0);
            gradientStartColor = a.getColor(R.styleable.RoundConstraintLayout_csl_gradientStartColor, 0);
            gradientEndColor = a.getColor(R.styleable.RoundConstraintLayout_csl_gradientEndColor, 0);
            gradientAngle = a.getInt(R.styleable.RoundConstraintLayout_csl_gradientAngle, 0);
            gradientBorder = a.getBoolean(R.styleable.RoundConstraintLayout_csl_gradientBorder, false);
            radiusAny = a.getBoolean(R.styleable.RoundConstraintLayout_csl_radiusAny, false);
            a.recycle();
        }
        // Allows for anti-alias drawing
        initPaints();
    }

    /**
     * Runs after the attributes are read, because the dash intervals must already be known when
     * dashEffect is built.
     */
    private void initPaints() {
        borderRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        radii = new float[8];
        dashEffect = new DashPathEffect(new float[]{borderDashWidth, borderDashGap}, 0);
    }

    /**
     * Caps every radius and the border width at half the shorter side unless radiusAny is set,
     * then lets any corner left at 0 take the uniform radius. Example: a 200x100 view with
     * requested radius 80 and top-left 0 gives a cap of 50, radius 50 and top-left 50. This runs
     * on every draw because the cap depends on the current size.
     */
    private void clampRadii() {
        float maxRadius = radiusAny ? Float.MAX_VALUE : Math.min(getWidth(), getHeight()) * 1.0f / 2;
        radius = Math.min(maxRadius, requestedRadius);
        topLeftRadius = Math.min(maxRadius, requestedTopLeftRadius);
        topRightRadius = Math.min(maxRadius, requestedTopRightRadius);
        bottomLeftRadius = Math.min(maxRadius, requestedBottomLeftRadius);
        bottomRightRadius = Math.min(maxRadius, requestedBottomRightRadius);
        borderWidth = Math.min(maxRadius, requestedBorderWidth);
        if (radius != 0) {
            topLeftRadius = topLeftRadius == 0 ? radius : topLeftRadius;
            topRightRadius = topRightRadius == 0 ? radius : topRightRadius;
            bottomLeftRadius = bottomLeftRadius == 0 ? radius : bottomLeftRadius;
            bottomRightRadius = bottomRightRadius == 0 ? radius : bottomRightRadius;
        }
    }

    /**
     * Path.addRoundRect takes x/y pairs clockwise from the top-left corner: top-left, top-right,
     * bottom-right, bottom-left. Each corner gets equal x and y radii. The parameters list
     * bottomLeft before bottomRight, but the array stores bottom-right first.
     */
    private void setRadii(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;
        radii[2] = topRightRadius;
        radii[3] = topRightRadius;
        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;
        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;
    }

    /**
     * The endpoints lie on the rectangle inset by borderWidth and run from the side opposite the
     * direction to the side it names. Example: RIGHT on a 200-wide view with border 4 runs from
     * x=4 to x=196 at y=4. TOP_LEFT runs from the inset bottom-right corner to the inset top-left
     * corner.
     */
    private LinearGradient getGradient() {
        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;

        if (gradientAngle == GradientDirection.RIGHT.angle) {
            startX = borderWidth;
            startY = startX;
            endX = getWidth() - borderWidth;
            endY = startY;
        } else if (gradientAngle == GradientDirection.TOP.angle) {
            startX = borderWidth;
            startY = getHeight() - borderWidth;
            endX = startX;
            endY = borderWidth;
        } else if (gradientAngle == GradientDirection.LEFT.angle) {
            startX = borderWidth;
            startY = borderWidth;
            endX = startX;
            endY = startY;
            startX = getWidth() - borderWidth;
        } else if (gradientAngle == GradientDirection.BOTTOM.angle) {
            startX = borderWidth;
            startY = borderWidth;
            endX = startX;
            endY = getHeight() - borderWidth;
        } else if (gradientAngle == GradientDirection.TOP_RIGHT.angle) {
            startX = borderWidth;
            startY = getHeight() - borderWidth;
            endX = getWidth() - borderWidth;
            endY = startX;
        } else if (gradientAngle == GradientDirection.TOP_LEFT.angle) {
            startX = borderWidth;
            startY = borderWidth;
            endX = startX;
            endY = startY;
            startX = getWidth() - borderWidth;
            startY = getHeight() - borderWidth;
        } else if (gradientAngle == GradientDirection.BOTTOM_LEFT.angle) {
            startX = borderWidth;
            startY = borderWidth;
            endX = startX;
            endY = endX;
            startX = getWidth() - borderWidth;
            endY = getHeight() - borderWidth;
        } else if (gradientAngle == GradientDirection.BOTTOM_RIGHT.angle) {
            startX = borderWidth;
            startY = borderWidth;
            endX = getWidth() - borderWidth;
            endY = getHeight() - borderWidth;
        }
        // CLAMP repeats the end colors beyond the endpoints, so the strip outside the inset
        // rectangle takes the start or end color.
        return new LinearGradient(
                startX,
                startY,
                endX,
                endY,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP);
    }

    /**
     * Stores requested values only; clampRadii caps them at the next draw, and a 0 corner falls
     * back to the uniform radius when one is set.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        requestedTopLeftRadius = topLeft;
        requestedTopRightRadius = topRight;
        requestedBottomLeftRadius = bottomLeft;
        requestedBottomRightRadius = bottomRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The children are drawn later, in dispatchDraw, so both shapes painted below end up
        // behind them.
        super.onDraw(canvas);

        clampRadii();

        // Either color being non-zero counts as a gradient; for example, start 0 with a non-zero
        // end fades in from transparent.
        boolean hasGradient = (gradientStartColor != 0 || gradientEndColor != 0);

        if (borderWidth > 0) {

            if (gradientBorder) {
                // The paint's alpha scales the shader output, and an earlier pass may have left it
                // at 0, so it is reset to opaque.
                paint.setAlpha(255);
                paint.setShader(getGradient());
            } else {
                paint.setColor(borderColor);
                // setAlpha after setColor replaces the color's own alpha; for example, borderAlpha
                // 0.5 with an opaque border color draws at 127.
                paint.setAlpha(borderColor == 0 ? 0 : (int) (borderAlpha * 255));
                paint.setShader(null);
            }

            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(borderDashWidth > 0 && borderDashGap > 0 ? dashEffect : null);

            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // stroke inside the view; for example, width 4 puts the path at 2 and the stroke
            // covers 0..4.
            drawBorder(canvas, borderWidth / 2);
        }

        // With gradientBorder the gradient is already used by the border, so the fill stays solid;
        // with no gradient colors the fill is solid too.
        if (gradientBorder || !hasGradient) {

            paint.setColor(color);
            paint.setAlpha(color != 0 ? (int) (backgroundAlpha * 255) : 0);
            paint.setShader(null);
        } else {

            paint.setAlpha(255);
            paint.setShader(getGradient());
        }

        // FILL_AND_STROKE with a 1px stroke widens the fill by half a pixel on each side, up to
        // the inner edge of the border.
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The fill is inset by the full border width, so it begins where the border stroke ends.
        drawBorder(canvas, borderWidth);
    }

    /**
     * Alpha setters store a fraction and redraw; it is scaled to 0..255 in onDraw.
     */
    public void setBackgroundAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        backgroundAlpha = alpha;
        invalidate();
    }

    public void setBorderAlpha(@FloatRange(from = 0, to = 1) float alpha) {
        borderAlpha = alpha;
        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        borderColor = color;
        invalidate();
    }

    /**
     * The stored width is capped at draw time in the same way as the radii.
     */
    public void setBorderWidth(float width) {
        requestedBorderWidth = width;
        invalidate();
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Clears the per-corner radii, so every corner takes the uniform radius through clampRadii.
     */
    public void setRadius(float radius) {
        requestedRadius = radius;
        setCornerRadii(0, 0, 0, 0);
        invalidate();
    }
}
