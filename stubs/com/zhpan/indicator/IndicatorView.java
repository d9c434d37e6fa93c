// Stand-in for zhpan viewpagerindicator IndicatorView (not served): a row of page dots (circle, dash or round-rect)
// that follows the pager through onPageSelected/onPageScrolled.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Any non-zero slide mode moves the checked dot along with the scroll offset, whereas the library
 * tells its slide modes apart (smooth, worm, scale, color) and draws each one differently.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int sliderWidth;
    private int sliderHeight;
    private int sliderGap;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;
    private float slideProgress;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = sliderHeight = sliderGap = (int) (8 * density);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public IndicatorView setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        slideProgress = 0;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != 0) {
            currentPosition = position;
            slideProgress = positionOffset;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize <= 0 ? 0 : pageSize * sliderWidth + (pageSize - 1) * sliderGap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(sliderHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            float left = getPaddingLeft() + i * (sliderWidth + sliderGap);
            if (i == currentPosition && slideProgress > 0) left += slideProgress * (sliderWidth + sliderGap);
            rect.set(left, top, left + sliderWidth, top + sliderHeight);
            // Style 0 draws circles, 1 plain rectangles and any other value a round rect; the
            // library's style constants are 0 circle, 2 dash and 4 round rect, so its dash style
            // comes out rounded here.
            if (indicatorStyle == 0) canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(sliderWidth, sliderHeight) / 2f, paint);
            else if (indicatorStyle == 1) canvas.drawRect(rect, paint);
            else canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
        }
    }
}
