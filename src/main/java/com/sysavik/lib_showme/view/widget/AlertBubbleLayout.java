/*
 * Draws a filled, rounded speech bubble with a drop shadow and a triangular pointer on one side,
 * behind its children. The constructor reads the BubbleLayout attributes once and sets padding so
 * children sit inside the body, clear of the pointer. updatePath rebuilds the outline into one
 * shared Path on every size change and on every invalidate or postInvalidate, and onDraw fills it.
 * Setters only store values, so a change shows on the next invalidate, and padding changes only
 * when updatePadding is called.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class AlertBubbleLayout extends FrameLayout {
    /**
     * Offset in pixels of the pointer's base along its edge, before updatePath clamps it into the
     * body.
     */
    private int mLookPosition;
    /**
     * mLookWidth is the pointer's base length along the edge; mLookLength is how far its tip
     * sticks out from the body.
     */
    private int mLookWidth;
    private int mLookLength;
    private int mShadowColor;
    private int mShadowRadius;
    private int mShadowX;
    private int mShadowY;
    /**
     * Corner radius given to a CornerPathEffect, so it rounds the body corners and the pointer's
     * tip alike.
     */
    private int mBubbleRadius;
    /**
     * Used by updatePadding in the constructor (default 8dp). updatePath sets it to 0, so the
     * drawn body is inset only by the pointer length.
     */
    private int mBubblePadding;
    private int mBubbleColor;

    /**
     * View size from onSizeChanged; mLeft to mBottom hold the body rectangle that updatePath
     * derives from it.
     */
    private int mWidth;
    private int mHeight;
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    private LookDirection mLook;
    private Paint mPaint;
    private Path mPath;

    public AlertBubbleLayout(Context context) {
        this(context, null);
    }

    public AlertBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software rendering lets the paint's shadow layer draw for the path, which hardware
        // rendering does not do for shapes before API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //这句很重要，否则onDraw方法执行不到
        setWillNotDraw(false);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout, defStyleAttr, 0);
        readAttributes(array);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPath = new Path();
        // Must follow readAttributes, since it switches on mLook and uses the mBubblePadding read
        // there.
        updatePadding();
    }

    private void readAttributes(TypedArray array) {
        // An unknown lookAt value maps to BOTTOM through getType.
        mLook = LookDirection.getType(array.getInt(R.styleable.BubbleLayout_lookAt, LookDirection.BOTTOM.value));
        mLookPosition = array.getDimensionPixelSize(R.styleable.BubbleLayout_lookPosition, 0);
        // These defaults, like the shadow and radius ones, are raw pixels, unlike the 8dp padding
        // default.
        mLookWidth = array.getDimensionPixelSize(R.styleable.BubbleLayout_lookWidth, 50);
        mLookLength = array.getDimensionPixelSize(R.styleable.BubbleLayout_lookLength, 50);

        mShadowRadius = array.getDimensionPixelSize(R.styleable.BubbleLayout_shadowRadius, 10);
        mShadowX = array.getDimensionPixelSize(R.styleable.BubbleLayout_shadowX, 3);
        mShadowY = array.getDimensionPixelSize(R.styleable.BubbleLayout_shadowY, 3);

        mBubbleRadius = array.getDimensionPixelSize(R.styleable.BubbleLayout_bubbleRadius, 20);
        mBubblePadding = array.getDimensionPixelSize(R.styleable.BubbleLayout_bubblePadding, ScreenUtils.dp2px(8.0f));

        mShadowColor = array.getColor(R.styleable.BubbleLayout_shadowColor, Color.GRAY);
        mBubbleColor = array.getColor(R.styleable.BubbleLayout_bubbleColor, Color.WHITE);
        array.recycle();
    }

    /**
     * Example: a 300x200 view looking BOTTOM with length 50 gives a body with left 0, top 0, right
     * 300 and bottom 150. The pointer then fills the strip from 150 to 200.
     */
    private void updatePath() {
        mBubblePadding = 0;
        mPaint.setPathEffect(new CornerPathEffect(mBubbleRadius));
        mPaint.setShadowLayer(
                mShadowRadius,
                mShadowX,
                mShadowY,
                mShadowColor
        );
        mLeft = mBubblePadding + (mLook == LookDirection.LEFT ? mLookLength : 0);
        mTop = mBubblePadding + (mLook == LookDirection.TOP ? mLookLength : 0);
        mRight = mWidth - mBubblePadding - (mLook == LookDirection.RIGHT ? mLookLength : 0);
        mBottom = mHeight - mBubblePadding - (mLook == LookDirection.BOTTOM ? mLookLength : 0);
        mPaint.setColor(mBubbleColor);
        mPath.reset();
        // Position of the arrow along the vertical edges (LEFT / RIGHT)
        int lookPos = mLookPosition;
        // Keeps the arrow inside the body. If the position plus the width passes the bottom edge,
        // the position moves to bottom minus width. For example, bottom 150, width 50 and position
        // 120 give 100. The position is never below the padding.
        if (lookPos + mLookWidth > mBottom) {
            lookPos = mBottom - mLookWidth;
        }
        if (lookPos <= mBubblePadding) {
            lookPos = mBubblePadding;
        }

        // Position of the arrow along the horizontal edges (TOP / BOTTOM)
        int horizontalLookPos = mLookPosition;
        // Same clamp along the horizontal edges. With right 300, width 50 and position 280 the
        // result is 250, and a position at or below the padding becomes the padding.
        if (horizontalLookPos + mLookWidth > mRight) {
            horizontalLookPos = mRight - mLookWidth;
        }

        if (horizontalLookPos <= mBubblePadding) {
            horizontalLookPos = mBubblePadding;
        }
        switch (mLook) {
            case TOP:
                // TOP starts d_8 to the right of the clamped position; BOTTOM does not add this
                // shift.
                mPath.moveTo(horizontalLookPos + ScreenUtils.getDimen(R.dimen.d_8), mTop);

                // Each pointer is two relative lines: half the width along the edge and the length
                // outward to the tip, then half the width on and back in. With width 50 and length
                // 50 starting at x 100, the tip is at (125, mTop - 50) and the base ends at 150.
                mPath.rLineTo(mLookWidth / 2, -mLookLength);
                mPath.rLineTo(mLookWidth / 2, mLookLength);
                //右上角
                mPath.lineTo(mRight, mTop);
                //右下角
                mPath.lineTo(mRight, mBottom);
                //左下角
                mPath.lineTo(mLeft, mBottom);
                //左上角
                mPath.lineTo(mLeft, mTop);
                break;
            case BOTTOM:
                mPath.moveTo(horizontalLookPos, mBottom);

                mPath.rLineTo(mLookWidth / 2, mLookLength);
                mPath.rLineTo(mLookWidth / 2, -mLookLength);
                //右下角
                mPath.lineTo(mRight, mBottom);
                //右上角
                mPath.lineTo(mRight, mTop);
                //左上角
                mPath.lineTo(mLeft, mTop);
                //左下角
                mPath.lineTo(mLeft, mBottom);
                break;
            case LEFT:
                // The side pointers use the vertical clamp; for LEFT the tip lands at (mLeft -
                // mLookLength, lookPos + mLookWidth / 2).
                mPath.moveTo(mLeft, lookPos);
                mPath.rLineTo(-mLookLength, mLookWidth / 2);
                mPath.rLineTo(mLookLength, mLookWidth / 2);
                mPath.lineTo(mLeft, mBottom);
                //右下角
                mPath.lineTo(mRight, mBottom);
                //右上角
                mPath.lineTo(mRight, mTop);
                //左上角
                mPath.lineTo(mLeft, mTop);
                break;
            case RIGHT:
                mPath.moveTo(mRight, lookPos);
                mPath.rLineTo(mLookLength, mLookWidth / 2);
                mPath.rLineTo(-mLookLength, mLookWidth / 2);
                //右下角
                mPath.lineTo(mRight, mBottom);
                //左下角
                mPath.lineTo(mLeft, mBottom);
                //左上角
                mPath.lineTo(mLeft, mTop);
                //右上角
                mPath.lineTo(mRight, mTop);
                break;
        }
        // close joins the last corner back to the pointer start, completing the edge the pointer
        // sits on.
        mPath.close();
    }

    /**
     * Pads every side by twice mBubblePadding and adds mLookLength on the pointer side. With
     * padding 24 px and a BOTTOM pointer of length 50, the result is 48, 48 and 48, with 98 at the
     * bottom. After updatePath has run, mBubblePadding is 0, so later calls add only the pointer
     * length.
     */
    public void updatePadding() {
        int padding = mBubblePadding * 2;
        switch (mLook) {
            case TOP:
                setPadding(padding, padding + mLookLength, padding, padding);
                break;
            case BOTTOM:
                setPadding(padding, padding, padding, padding + mLookLength);
                break;
            case LEFT:
                setPadding(padding + mLookLength, padding, padding, padding);
                break;
            case RIGHT:
                setPadding(padding, padding, padding + mLookLength, padding);
                break;
        }
    }

    /**
     * Rebuilding the path here makes any setter change visible in the next frame.
     */
    @Override
    public void invalidate() {
        updatePath();
        super.invalidate();
    }

    @Override
    public void postInvalidate() {
        updatePath();
        super.postInvalidate();
    }

    /**
     * The bubble is drawn in onDraw, which runs before FrameLayout draws its children, so it sits
     * behind them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        updatePath();
    }

    /**
     * The superclass state is nested under instanceState so restore can unwrap it; the other
     * fields are stored as ints under their field names.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", parcelable);
        bundle.putInt("mLookPosition", mLookPosition);
        bundle.putInt("mLookWidth", mLookWidth);
        bundle.putInt("mLookLength", mLookLength);
        bundle.putInt("mShadowColor", mShadowColor);
        bundle.putInt("mShadowRadius", mShadowRadius);
        bundle.putInt("mShadowX", mShadowX);
        bundle.putInt("mShadowY", mShadowY);
        bundle.putInt("mBubbleRadius", mBubbleRadius);

        bundle.putInt("mWidth", mWidth);
        bundle.putInt("mHeight", mHeight);
        bundle.putInt("mLeft", mLeft);
        bundle.putInt("mTop", mTop);
        bundle.putInt("mRight", mRight);
        bundle.putInt("mBottom", mBottom);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Fields come back as saved, but the path is not rebuilt here; it is refreshed on the next
        // size change or invalidate.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mLookPosition = bundle.getInt("mLookPosition");
            mLookWidth = bundle.getInt("mLookWidth");
            mLookLength = bundle.getInt("mLookLength");
            mShadowColor = bundle.getInt("mShadowColor");
            mShadowRadius = bundle.getInt("mShadowRadius");
            mShadowX = bundle.getInt("mShadowX");
            mShadowY = bundle.getInt("mShadowY");
            mBubbleRadius = bundle.getInt("mBubbleRadius");
            mWidth = bundle.getInt("mWidth");
            mHeight = bundle.getInt("mHeight");

            mLeft = bundle.getInt("mLeft");
            mTop = bundle.getInt("mTop");
            mRight = bundle.getInt("mRight");
            mBottom = bundle.getInt("mBottom");

            state = bundle.getParcelable("instanceState");

            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    public int getLookPosition() {
        return mLookPosition;
    }

    /**
     * Like the other setters, this only stores the value. Call invalidate to rebuild the path, and
     * updatePadding after changing the pointer length or side.
     */
    public void setLookPosition(int lookPosition) {
        this.mLookPosition = lookPosition;
    }

    public int getLookWidth() {
        return mLookWidth;
    }

    public void setLookWidth(int lookWidth) {
        this.mLookWidth = lookWidth;
    }

    public int getLookLength() {
        return mLookLength;
    }

    public void setLookLength(int lookLength) {
        this.mLookLength = lookLength;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.mShadowColor = shadowColor;
    }

    public int getShadowRadius() {
        return mShadowRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.mShadowRadius = shadowRadius;
    }

    public int getShadowX() {
        return mShadowX;
    }

    public void setShadowX(int shadowX) {
        this.mShadowX = shadowX;
    }

    public int getShadowY() {
        return mShadowY;
    }

    public void setShadowY(int shadowY) {
        this.mShadowY = shadowY;
    }

    public int getBubbleRadius() {
        return mBubbleRadius;
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.mBubbleRadius = bubbleRadius;
    }

    public int getBubbleColor() {
        return mBubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        this.mBubbleColor = bubbleColor;
    }

    public LookDirection getLook() {
        return mLook;
    }

    public void setLook(LookDirection look) {
        this.mLook = look;
    }

    /**
     * Returns the live Paint and Path; updatePath resets the path and overwrites the paint's
     * color, effect and shadow on every rebuild.
     */
    public Paint getPaint() {
        return mPaint;
    }

    public Path getPath() {
        return mPath;
    }

    /**
     * Each value is the integer the lookAt attribute uses for that side.
     */
    public enum LookDirection {
        LEFT(1), TOP(2), RIGHT(3), BOTTOM(4);
        int value;

        LookDirection(int i) {
            value = i;
        }

        /**
         * 1 to 3 map to LEFT, TOP and RIGHT; 4 and any other value give BOTTOM.
         */
        public static LookDirection getType(int i) {
            LookDirection look = BOTTOM;
            switch (i) {
                case 1:
                    look = LEFT;
                    break;
                case 2:
                    look = TOP;
                    break;
                case 3:
                    look = RIGHT;
                    break;
            }
            return look;
        }
    }
}
