/*
 * Fills a rounded-rectangle path with a solid color or a linear gradient behind the children of
 * this RelativeLayout, and can clip to that path. It can also set its height from its width, or
 * its width from its height, by a ratio. The radii array shapes the path; onSizeChanged rebuilds
 * the path for each new size, and setCornerRadii rebuilds it on demand. The paint holds either a
 * solid color or a gradient shader. A two-color gradient set through setBgGradientColor is kept in
 * startColor and endColor so onSizeChanged can rebuild it at the new size, and setBgColor and
 * setBgColorRes clear it.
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
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sysavik.commonlib.R;

/**
 * 描述: 带圆角功能的相对布局
 */
public class RoundCornerRelativeLayout extends RelativeLayout {

    /**
     * When true, onDraw clips the canvas to the path before filling it.
     */
    private boolean clip = false;
    /**
     * layoutRatio is height divided by width, and -1 disables it. layoutRatio2 is width divided by
     * height and applies only while layoutRatio is -1.
     */
    private float layoutRatio = -1f;
    private float layoutRatio2 = -1f;//控制高度
    private Paint paint = new Paint();
    // 定义圆角矩形
    private RectF rect;
    private Path path = new Path();
    /**
     * 0 1 左上角；2 3 右上角；4 5 右下角；6 7 左下角
     */
    private float[] radii = new float[]{
            0, 0,
            0, 0,
            0, 0,
            0, 0
    };

    private float[] radiiCopy = new float[]{
            0, 0,
            0, 0,
            0, 0,
            0, 0
    };
    /**
     * Non-null only after setBgGradientColor was given exactly two colors; onSizeChanged then
     * reapplies the gradient at the new size.
     */
    private Integer startColor;
    private Integer endColor;

    /**
     * Runs after initPaint, so the background color attribute replaces the transparent default.
     * Each corner attribute defaults to corner_radius, so that one attribute rounds all four
     * corners and the individual ones override it.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);

        try {
            layoutRatio = typedArray.getFloat(R.styleable.RoundCorner_layout_ratio, -1);
            layoutRatio2 = typedArray.getFloat(R.styleable.RoundCorner_layout_ratio2, -1);
            //四个角
            float defaultCornerRadius = typedArray.getDimension(R.styleable.RoundCorner_corner_radius, 0);

            float lt = typedArray.getDimension(R.styleable.RoundCorner_layout_left_top_radius, defaultCornerRadius);
            float lb = typedArray.getDimension(R.styleable.RoundCorner_layout_left_bottom_radius, defaultCornerRadius);
            float rt = typedArray.getDimension(R.styleable.RoundCorner_layout_right_top_radius, defaultCornerRadius);
            float rb = typedArray.getDimension(R.styleable.RoundCorner_layout_right_bottom_radius, defaultCornerRadius);

            //依次配置四个角
            //左上
            radii[0] = lt;
            radii[1] = radii[0];

            //右上
            radii[2] = rt;
            radii[3] = radii[2];

            //右下
            radii[4] = rb;
            radii[5] = radii[4];

            //左下
            radii[6] = lb;
            radii[7] = radii[6];

            try {
                int bgColor = typedArray.getColor(R.styleable.RoundCorner_layout_bg_color, Color.TRANSPARENT);
                paint.setColor(bgColor);
            } catch (Exception ignored) {
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }


    public RoundCornerRelativeLayout(Context context) {
        super(context);
        initPaint();
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        readAttributes(context, attrs);
    }

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        readAttributes(context, attrs);
    }


    /**
     * A background, even a transparent one, makes the framework call onDraw for this ViewGroup,
     * where the path is painted.
     */
    private void initPaint() {
        setBackgroundColor(Color.TRANSPARENT);
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置抖动
        paint.setDither(true);
        // 设置画笔的风格
        paint.setStyle(Paint.Style.FILL);
        // 默认背景透明
        paint.setColor(Color.TRANSPARENT);
    }

    //设置渐变色
    public void setGradientColors(int[] colors, boolean isVertical) {
        // Before the first measure rect is null, no shader is set, and the redraw still happens. A
        // horizontal gradient runs from (0,0) to (rect.right, rect.top), across the width at y=0;
        // a vertical one runs from (0,0) to (0, height). A null positions array spaces the colors
        // evenly.
        if (rect != null) {
            LinearGradient linearGradient = new LinearGradient(0, 0, isVertical ? 0 : rect.right, isVertical ? getHeight() : rect.top, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }
        postInvalidate();
    }

    /**
     * Parameters follow the array order: top-left, top-right, bottom-right, bottom-left. The path
     * is rebuilt at the current size, which is 0 before the first layout; onSizeChanged later
     * rebuilds it from the same radii.
     */
    public void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        radii[0] = topLeftRadius;
        radii[1] = radii[0];
        radii[2] = topRightRadius;
        radii[3] = radii[2];
        radii[4] = bottomRightRadius;
        radii[5] = radii[4];
        radii[6] = bottomLeftRadius;
        radii[7] = radii[6];
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        invalidate();
    }

    public void setRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * requestLayout makes onMeasure apply the new ratio. Only layoutRatio has a setter.
     */
    public void setLayoutRatio(float layoutRatio) {
        this.layoutRatio = layoutRatio;
        requestLayout();
    }

    public void setClip(boolean clip) {
        this.clip = clip;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip stays on the canvas after onDraw, so children drawn afterwards are also cut to
        // the rounded shape.
        if (clip) {
            canvas.clipPath(path);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //这里设置宽高比
        if (layoutRatio != -1) {
            // Both specs become EXACTLY whatever the parent asked for; for example, width 300 with
            // ratio 0.5 measures exactly 300x150.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * layoutRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (layoutRatio2 != -1) {//代表高度控制
            // For example, height 200 with layoutRatio2 1.5 gives an exact width of 300.
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int width = (int) (height * layoutRatio2);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // rect supplies the endpoints used by setGradientColors.
        rect = new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path has to follow the new size, and a stored two-color gradient is rebuilt because
        // its endpoints depend on the width.
        path.reset();
        rect = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);

        if (startColor != null && endColor != null) {
            int[] colors = new int[2];
            colors[0] = startColor;
            colors[1] = endColor;
            setBgGradientColor(colors);
        }
    }

    /**
     * Clears the shader and the stored gradient colors, so a later size change does not bring the
     * gradient back.
     */
    public void setBgColor(@ColorInt int colorNum) {
        paint.setColor(colorNum);
        paint.setShader(null);
        startColor = null;
        endColor = null;

        postInvalidate();
    }

    public void setBgColorRes(@ColorRes int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        paint.setShader(null);
        startColor = null;
        endColor = null;

        postInvalidate();
    }

    /**
     * Only an array of exactly two colors is stored for rebuilding on resize; any other length is
     * applied once, as a horizontal gradient.
     */
    public void setBgGradientColor(int[] colors) {
        if (colors.length == 2) {
            startColor = colors[0];
            endColor = colors[1];
        }
        setGradientColors(colors, false);
    }

}
