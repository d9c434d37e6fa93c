/*
 * Text view whose compound drawables can be sized from XML attributes or setters instead of using
 * their intrinsic size. Each side keeps a width and height pair. applyDrawableSizes runs every
 * current compound drawable through scaleDrawable with its side's pair, then re-applies them with
 * setCompoundDrawables, which draws each drawable at its bounds. A size of 0 means unset, so
 * giving only one dimension keeps the image's aspect ratio.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysavik.commonlib.R;

/**
 * 文字加图片的控件
 */
public class TextImageView extends AppCompatTextView {

    /**
     * Pixel sizes per side; 0 means not set.
     */
    private int topWidth;
    private int topHeight;
    private int bottomWidth;
    private int bottomHeight;
    private int leftWidth;
    private int leftHeight;
    private int rightWidth;
    private int rightHeight;

    /**
     * Reads no attributes and resizes nothing; the sizes stay 0 until a setter supplies them.
     */
    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        this.leftWidth = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableLeftWidth, 0);
        this.leftHeight = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableLeftHeight, 0);

        this.topWidth = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableTopWidth, 0);
        this.topHeight = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableTopHeight, 0);

        this.rightWidth = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableRightWidth, 0);
        this.rightHeight = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableRightHeight, 0);

        this.bottomWidth = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableBottomWidth, 0);
        this.bottomHeight = typedArray.getDimensionPixelSize(R.styleable.TextImageView_drawableBottomHeight, 0);
        typedArray.recycle();

        applyDrawableSizes();
    }

    /**
     * 缩放图片, 如果只设置了宽度或高度,则自动按比例缩放. 如果都未设置, 则不缩放
     * @param drawable 图片
     * @param width 需要设置的宽度
     * @param height 需要设置的高度
     */
    private void scaleDrawable(Drawable drawable, int width, int height) {
        if (drawable != null) {
            // Height over width of the image's intrinsic size, used to derive the missing
            // dimension. Example: a 48 x 24 image has ratio 0.5, so width 40 with height 0 becomes
            // 40 x 20, and height 30 with width 0 becomes 60 x 30.
            double ratio = (double) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            drawable.setBounds(0, 0, width, height);

            Rect bounds = drawable.getBounds();
            // At least one dimension was given; otherwise the image falls back to its intrinsic
            // size.
            if (bounds.right != 0 || bounds.bottom != 0) {
                if (bounds.right == 0) {
                    bounds.right = (int) (bounds.bottom / ratio);
                    drawable.setBounds(bounds);
                }

                if (bounds.bottom == 0) {
                    bounds.bottom = (int) (bounds.right * ratio);
                    drawable.setBounds(bounds);
                }
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
    }

    private void applyDrawableSizes() {
        // The indexes are left, top, right and bottom, matching the switch cases.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0: {
                    scaleDrawable(drawables[0], leftWidth, leftHeight);
                    break;
                }
                case 1: {
                    scaleDrawable(drawables[1], topWidth, topHeight);
                    break;
                }
                case 2: {
                    scaleDrawable(drawables[2], rightWidth, rightHeight);
                    break;
                }
                case 3: {
                    scaleDrawable(drawables[3], bottomWidth, bottomHeight);
                    break;
                }
            }
        }
        // Setting the drawables again makes the view pick up their new bounds.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Passes 0 x 0, so the side keeps its previously stored size.
     */
    public void setDrawableResource(int index, int drawableId) {
        setDrawableWithSize(index, drawableId, 0, 0);
    }

    /**
     * Sets only the drawable at index (0 left, 1 top, 2 right, 3 bottom) and clears the other
     * three sides. When width and height are both 0, the side keeps its earlier size, or its
     * intrinsic size if it never had one. An index outside 0 to 3 sets nothing, but the current
     * drawables are still resized.
     */
    public void setDrawableWithSize(int index, int drawableId, int width, int height) {
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        if (drawable != null) {
            switch (index) {
                case 0: {
                    setCompoundDrawables(drawable, null, null, null);
                    if (width != 0 || height != 0) {
                        leftWidth = width;
                        leftHeight = height;
                    }
                    break;
                }
                case 1: {
                    setCompoundDrawables(null, drawable, null, null);
                    if (width != 0 || height != 0) {
                        topWidth = width;
                        topHeight = height;
                    }
                    break;
                }
                case 2: {
                    setCompoundDrawables(null, null, drawable, null);
                    if (width != 0 || height != 0) {
                        rightWidth = width;
                        rightHeight = height;
                    }
                    break;
                }
                case 3: {
                    setCompoundDrawables(null, null, null, drawable);
                    if (width != 0 || height != 0) {
                        bottomWidth = width;
                        bottomHeight = height;
                    }
                    break;
                }
            }
            applyDrawableSizes();
        }
    }
}
