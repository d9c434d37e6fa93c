/*
 * Draws an image view's drawable in one of three ways: as usual, clipped to a circle, or as a
 * rounded rectangle whose top or bottom pair of corners can be squared off. For the circle and
 * rounded modes, onDraw first renders the drawable through the image matrix into a view-sized
 * bitmap with drawableToBitmap. It then paints that bitmap as a clamped shader into the chosen
 * shape. clipType, radius and roundMode come from XML attributes in the three-argument constructor
 * or from the setters, and both onMeasure and onDraw read them. In circle mode onMeasure also
 * forces a square size.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysavik.commonlib.R;

/**
 * @Desc:可做成圆形，可设置自定义圆角大小及单角圆角。
 */
public class ClipRoundImageView extends AppCompatImageView {

    /**
     * Read by onDraw and onMeasure: 1 draws a circle and squares the view, 2 draws a rounded
     * rectangle, and any other value draws the drawable normally.
     */
    private int clipType = 0; // 0 default 1 circle 2 round
    /**
     * Default of 10dp truncated to whole pixels; the initializer runs after the superclass
     * constructor, so resources are already available, and XML can override it.
     */
    private float radius = dpToPx(10); // 图片的圆角度数
    /**
     * Only consulted when clipType is 2; any value other than 1 or 2 leaves all four corners
     * rounded.
     */
    private int roundMode = -1; // 1 底部两角直角 2 顶部两角直角
    /**
     * Shared by every draw; its shader is replaced each time a shaped mode draws.
     */
    private Paint paint;

    /**
     * When positive and not in circle mode, onMeasure sets the height to the width times this
     * ratio.
     */
    private float aspectRatio;

    /**
     * No attributes are read here, so the field defaults apply.
     */
    public ClipRoundImageView(Context context) {
        super(context);
        initPaint();
    }

    public ClipRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount;
        // Nothing can be drawn at zero size, and this also keeps drawableToBitmap from requesting
        // a zero-sized bitmap, which Bitmap.createBitmap rejects.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        Drawable drawable = getDrawable();
        Matrix imageMatrix = getImageMatrix();
        if (drawable == null) return;
        // A zero intrinsic dimension leaves nothing to scale, so drawing is skipped.
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
            return;
        // Fast path: with no matrix and no top or left padding, the drawable is drawn as is,
        // without any shaping.
        if (imageMatrix == null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
            drawable.draw(canvas);
        } else {
            // Remembered so the canvas returns to this depth even when drawing throws, because
            // restoreToCount runs after the catch.
            saveCount = canvas.getSaveCount();
            try {
                canvas.save();
                // getCropToPadding exists only from API 16; when it is set, drawing is clipped to
                // the padded area shifted by the scroll position.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && getCropToPadding()) {
                    final int scrollX = getScrollX();
                    final int scrollY = getScrollY();
                    canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(),
                            scrollX + getRight() - getLeft() - getPaddingRight(),
                            scrollY + getBottom() - getTop() - getPaddingBottom());
                }
                // Moves the origin to the content's top-left corner, so the shapes below are drawn
                // in content coordinates.
                canvas.translate(getPaddingLeft(), getPaddingTop());

                //添加自定义圆角
                if (clipType == 1) {
                    Bitmap bitmap = drawableToBitmap(drawable);
                    // CLAMP repeats the edge pixels wherever the shape reaches past the bitmap.
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    // The circle centre and radius use the padded content size, which the
                    // translate above already offsets, so the circle fits inside the padding.
                    int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                    // For example, a 200x120 content area gives centre (100, 60) and radius 60.
                    canvas.drawCircle(contentWidth / 2f, contentHeight / 2f, Math.min(contentWidth, contentHeight) / 2f, paint);
                } else if (clipType == 2) {
                    Bitmap bitmap = drawableToBitmap(drawable);
                    paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                    // The rectangle starts at 0 in content coordinates, since the translate above
                    // already applies the padding.
                    RectF rectF = new RectF(0, 0,
                            getWidth() - getPaddingLeft() - getPaddingRight(),
                            getHeight() - getPaddingTop() - getPaddingBottom());
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                    if (roundMode == 1) {
                        // Mode 1 covers both bottom rounded corners with radius-sized squares
                        // filled from the same shader, so they become square; with radius 10 and a
                        // 100x80 rect, the bottom-right square spans (90,70) to (100,80).
                        canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint); //右下角直角
                        canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, paint); //左下角直角
                    }
                    if (roundMode == 2) {
                        // Mode 2 does the same for the two top corners.
                        canvas.drawRect(0, 0, radius, radius, paint); //左上角直角
                        canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, paint); //右上角直角
                    }
                } else {
                    // Default mode applies the image view's matrix, which places and scales the
                    // drawable as the base class would.
                    if (imageMatrix != null) {
                        canvas.concat(imageMatrix);
                    }
                    drawable.draw(canvas);
                }
            } catch (Throwable e) {
                // Any drawing error is logged and swallowed instead of propagating out of onDraw.
                Log.w("ClipRoundImageView", "onDraw failed", e);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (clipType == 1) {
            // Measures normally first, then shrinks the larger side, so 200x120 becomes 120x120.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int diameter = Math.min(measuredHeight, measuredWidth);
            setMeasuredDimension(diameter, diameter);
        } else if (aspectRatio > 0) {//宽高比
            // The width is taken from the spec size whatever its mode; for example, a 300px width
            // and ratio 0.75 give an exact 225px height.
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            int widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
            int heightMeasureSpec1 = MeasureSpec.makeMeasureSpec((int) (parentWidth * aspectRatio), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec1, heightMeasureSpec1);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A new view-sized ARGB bitmap is created on every call; it holds the drawable as placed
        // by the image matrix, before the padding translate.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Matrix imageMatrix = getImageMatrix();
        if (imageMatrix != null) {
            canvas.concat(imageMatrix);
        }
        drawable.draw(canvas);
        return bmp;
    }

    private int dpToPx(float dpValue) {
        // The result is truncated toward zero, so 10dp at density 2.75 gives 27.5 and then 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr supplies theme defaults for the R.styleable.ClipRoundImageView attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClipRoundImageView, defStyleAttr, 0);
        clipType = array.hasValue(R.styleable.ClipRoundImageView_clip_round_img_type) ? array.getInt(R.styleable.ClipRoundImageView_clip_round_img_type, 0) : 0;
        // The dimension is converted to whole pixels; without the attribute, the 10dp default
        // stays.
        radius = array.hasValue(R.styleable.ClipRoundImageView_clip_round_img_radius) ? array.getDimensionPixelSize(R.styleable.ClipRoundImageView_clip_round_img_radius, (int) radius) : radius;
        roundMode = array.hasValue(R.styleable.ClipRoundImageView_clip_round_img_mode) ? array.getInt(R.styleable.ClipRoundImageView_clip_round_img_mode, -1) : -1;
        // Returns the TypedArray to its pool; it must not be used after this call.
        array.recycle();
    }

    /**
     * 设置图片的展示类型
     */
    public void setCurrMode(int mode) {
        // Only stores the value, which takes effect the next time the view is measured or drawn.
        this.clipType = mode;
    }

    /**
     * 设置自定义圆角的半径
     */
    public void setCurrRadius(int radius) {
        // postInvalidate schedules a redraw and may be called off the UI thread.
        this.radius = radius;
        postInvalidate();
    }

    /**
     * 设置角圆模式
     */
    public void setModeRound(int mode) {
        roundMode = mode;
        postInvalidate();
    }
}
