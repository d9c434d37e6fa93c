/*
 * Draws a rounded-rectangle background and an optional border behind the text of a text view, set
 * from XML attributes or setters. Construction reads the attributes and builds one shared Paint,
 * Path, RectF and radii array. Each onDraw first caps and fills in the corner radii, then strokes
 * the border, then fills the background inside it, and finally lets the superclass draw the text
 * on top. Either the border or the background can take a two-color linear gradient whose direction
 * comes from a fixed set of angles. Setters change a field and invalidate, so new values take
 * effect at the next draw.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.sysavik.commonlib.R;

public class RoundTextView extends AppCompatTextView {
    /**
     * Angles in degrees accepted by getGradient. 0 runs left to right and the values grow
     * counter-clockwise, so 90 runs bottom to top. Matching is done on these angle values against
     * the integer gradientAngle attribute.
     */
    public enum GradientDirection {
        LEFT(180),
        TOP(90),
        RIGHT(0),
        BOTTOM(270),
        TOP_LEFT(135),
        TOP_RIGHT(45),
        BOTTOM_LEFT(225),
        BOTTOM_RIGHT(315);

        private int angle;

        GradientDirection(int angle) {
            this.angle = angle;
        }
    }

    public RoundTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * When true, clampRadii leaves the radii and border width uncapped; otherwise they are limited
     * to half the view's shorter side.
     */
    private boolean radiusAny;

    /**
     * Shared fallback for any corner whose own radius is 0.
     */
    private float radius;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Paint paint;
    private Path path;
    private RectF rect;
    /**
     * Eight values in the x,y pair order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] radii;

    private float borderWidth;
    /**
     * A multiplier from 0 to 1 that replaces, rather than combines with, the alpha of borderColor
     * when drawing; backgroundAlpha does the same for backgroundColor.
     */
    private float borderAlpha = 1;
    private int borderColor = Color.TRANSPARENT;
    private int backgroundColor = Color.TRANSPARENT;
    private float backgroundAlpha = 1;

    private int gradientStartColor;
    private int gradientEndColor;
    private int gradientAngle;

    private float borderDashWidth;
    private float borderDashGap;
    /**
     * Used only when both the dash width and the dash gap are positive.
     */
    private DashPathEffect dashPathEffect;

    /**
     * Chooses where the gradient goes: true paints it on the border, false on the background when
     * a gradient color is set.
     */
    private boolean gradientBorder;

    /**
     * Insets the full view bounds by offset and shrinks every corner radius by the same amount, so
     * the inner outline stays concentric with the outer one. Example: a 10 px corner drawn at
     * offset 2 becomes an 8 px corner on a rectangle 2 px in from each edge. It reuses the shared
     * rect, path and radii and draws with whatever style, shader and alpha the caller has set on
     * paint.
     */
    private void drawRoundRect(Canvas canvas, float offset) {
        rect.set(0, 0, getWidth(), getHeight());
        rect.inset(offset, offset);
        setRadii(
                topLeftRadius - offset,
                topRightRadius - offset,
                bottomLeftRadius - offset,
                bottomRightRadius - offset
        );
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * With null attrs, as from the code-only constructor, every field keeps its declared default.
     * initPaint runs either way, so the drawing objects always exist. Dimensions are read as whole
     * pixels, and colors default to transparent.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            radius = ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_radius, 0);
            topLeftRadius =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_topLeftRadius, 0);
            topRightRadius =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_topRightRadius, 0);
            bottomLeftRadius =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_bottomLeftRadius, 0);
            bottomRightRadius =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_bottomRightRadius, 0);
            borderWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_borderWidth, 0);
            borderDashGap =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_borderDashGap, 0);
            borderDashWidth =
                    ta.getDimensionPixelSize(R.styleable.RoundTextView_bg_borderDashWidth, 0);
            borderColor = ta.getColor(R.styleable.RoundTextView_bg_borderColor, Color.TRANSPARENT);
            borderAlpha = ta.getFloat(R.styleable.RoundTextView_bg_borderAlpha, 1);
            backgroundAlpha = ta.getFloat(R.styleable.RoundTextView_bg_Alpha, 1f);
            backgroundColor = ta.getColor(R.styleable.RoundTextView_bg_color, Color.TRANSPARENT);
            gradientStartColor =
                    ta.getColor(R.styleable.RoundTextView_bg_gradientStartColor, Color.TRANSPARENT);
            gradientEndColor =
                    ta.getColor(R.styleable.RoundTextView_bg_gradientEndColor, Color.TRANSPARENT);
            gradientAngle = ta.getInt(R.styleable.RoundTextView_bg_gradientAngle, 0);
            gradientBorder = ta.getBoolean(R.styleable.RoundTextView_bg_gradientBorder, false);
            radiusAny = ta.getBoolean(R.styleable.RoundTextView_bg_radiusAny, false);
            ta.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        rect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        radii = new float[8];
        // The dash intervals are fixed here, so they reflect only the values read from XML at
        // construction.
        dashPathEffect = new DashPathEffect(new float[]{borderDashWidth, borderDashGap}, 0);
    }

    /**
     * Runs at the start of every draw and writes its results back into the fields. Example: on a
     * 100 x 40 view the cap is 20, so a 30 px radius or a 25 px border becomes 20. After capping,
     * radius fills in any corner left at 0, so a single corner cannot stay square while radius is
     * non-zero.
     */
    private void clampRadii() {
        if (!radiusAny) {
            float fixedRadius = Math.min(getWidth(), getHeight()) * 1f / 2;
            radius = Math.min(fixedRadius, radius);
            topLeftRadius = Math.min(fixedRadius, topLeftRadius);
            topRightRadius = Math.min(fixedRadius, topRightRadius);
            bottomLeftRadius = Math.min(fixedRadius, bottomLeftRadius);
            bottomRightRadius = Math.min(fixedRadius, bottomRightRadius);
            borderWidth = Math.min(fixedRadius, borderWidth);
        }

        // 如果未设置分别的圆角，则设置全部为 radius
        if (radius != 0) {
            if (topLeftRadius == 0) {
                topLeftRadius = radius;
            }

            if (topRightRadius == 0) {
                topRightRadius = radius;
            }

            if (bottomLeftRadius == 0) {
                bottomLeftRadius = radius;
            }

            if (bottomRightRadius == 0) {
                bottomRightRadius = radius;
            }
        }
    }

    /**
     * Parameters come in top-left, top-right, bottom-left, bottom-right order, but the array
     * stores bottom-right before bottom-left, as Path expects. Each corner gets equal x and y
     * radii.
     */
    private void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topLeft;
        radii[2] = topRight;
        radii[3] = topRight;
        radii[4] = bottomRight;
        radii[5] = bottomRight;
        radii[6] = bottomLeft;
        radii[7] = bottomLeft;
    }

    /**
     * Endpoints are inset by borderWidth from the view edges and are chosen by matching
     * gradientAngle to a GradientDirection value. Example: for 0 on a 200 px wide view with a 4 px
     * border, the gradient runs from (4,4) to (196,4). Any angle outside the eight listed values
     * leaves both endpoints at (0,0). CLAMP extends the end colors beyond the endpoints.
     */
    private LinearGradient getGradient() {
        float startGradientX = 0, startGradientY = 0, endGradientX = 0, endGradientY = 0;
        float startW = borderWidth, endW = getWidth() - borderWidth, endH = getHeight() - borderWidth;
        if (gradientAngle == GradientDirection.RIGHT.angle) {
            startGradientX = startW;
            endGradientX = endW;
            startGradientY = startW;
            endGradientY = startW;
        } else if (gradientAngle == GradientDirection.TOP.angle) {
            startGradientX = startW;
            endGradientX = startW;
            startGradientY = endH;
            endGradientY = startW;
        } else if (gradientAngle == GradientDirection.LEFT.angle) {
            startGradientX = endW;
            endGradientX = startW;
            startGradientY = startW;
            endGradientY = startW;
        } else if (gradientAngle == GradientDirection.BOTTOM.angle) {
            startGradientX = startW;
            endGradientX = startW;
            startGradientY = startW;
            endGradientY = endH;
        } else if (gradientAngle == GradientDirection.TOP_RIGHT.angle) {
            startGradientX = startW;
            endGradientX = endW;
            startGradientY = endH;
            endGradientY = startW;
        } else if (gradientAngle == GradientDirection.TOP_LEFT.angle) {
            startGradientX = endW;
            endGradientX = startW;
            startGradientY = endH;
            endGradientY = startW;
        } else if (gradientAngle == GradientDirection.BOTTOM_LEFT.angle) {
            startGradientX = endW;
            endGradientX = startW;
            startGradientY = startW;
            endGradientY = endH;
        } else if (gradientAngle == GradientDirection.BOTTOM_RIGHT.angle) {
            startGradientX = startW;
            endGradientX = endW;
            startGradientY = startW;
            endGradientY = endH;
        }

        return new LinearGradient(
                startGradientX,
                startGradientY,
                endGradientX,
                endGradientY,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP
        );
    }

    /**
     * Replaces all four corner radii. A corner set to 0 here takes radius at the next draw if
     * radius is non-zero.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomLeftRadius = bottomLeft;
        bottomRightRadius = bottomRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Must run before either drawRoundRect call so that both passes use the capped and
        // filled-in radii.
        clampRadii();

        // 绘制边框
        if (borderWidth > 0) {
            // 绘制边框颜色
            if (gradientBorder) {
                // With a shader, only the paint's alpha affects the result, so full alpha lets the
                // gradient colors show as given.
                paint.setAlpha(255);
                paint.setShader(getGradient());
            } else {
                paint.setColor(borderColor);
                // A transparent border color forces alpha 0; otherwise the alpha comes from
                // borderAlpha alone. For example, 0.5 gives 127.
                paint.setAlpha(borderColor == Color.TRANSPARENT ? 0 : (int) (borderAlpha * 255));
                paint.setShader(null);
            }

            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(borderDashWidth > 0 && borderDashGap > 0 ? dashPathEffect : null);
            // Offset by half the stroke width because a stroke is centered on its path; this keeps
            // the whole border inside the view bounds.
            drawRoundRect(canvas, borderWidth / 2);
        }

        // 绘制背景
        if (!gradientBorder && (gradientStartColor != 0 || gradientEndColor != 0)) {
            paint.setAlpha(255);
            paint.setShader(getGradient());
        } else {
            paint.setColor(backgroundColor);
            paint.setAlpha(backgroundColor == Color.TRANSPARENT ? 0 :((int)(backgroundAlpha * 255)));
            paint.setShader(null);
        }

        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Inset by the full border width so the fill sits inside the border rather than under it.
        drawRoundRect(canvas, borderWidth);

        // 绘制原来内容
        super.onDraw(canvas);
    }

    public void setBackgroundAlpha(@FloatRange(from = 0, to = 1) float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        invalidate();
    }

    public void setBorderAlpha(@FloatRange(from = 0, to = 1) float borderAlpha) {
        this.borderAlpha = borderAlpha;
        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        this.borderColor = color;
        invalidate();
    }

    /**
     * Unless radiusAny is set, the next draw caps this at half the view's shorter side.
     */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
        invalidate();
    }

    public void setColor(@ColorInt int color) {
        this.backgroundColor = color;
        invalidate();
    }

    /**
     * Zeroes the four corner radii so each one falls back to this radius at the next draw. Without
     * this, corners filled in from an earlier radius would keep the old value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        setCornerRadii(0,0,0,0);
        invalidate();
    }
}
