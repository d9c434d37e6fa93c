/*
 * Draws a row of page dots below a horizontally scrolling RecyclerView and slides one highlighted
 * dot between them as the list moves. getItemOffsets reserves a strip of indicatorHeight under
 * each item. onDrawOver centers the row, paints every dot in the inactive color, then takes the
 * first visible position as the current page and paints one active dot, shifted toward the next
 * dot by the interpolated scroll fraction. A single Paint is shared by both passes, and its color
 * is set before each one.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class CircleIndicatorDecoration extends RecyclerView.ItemDecoration {

    // Colors
    private int activeColor = 0xFFFFFFFF;
    /**
     * The constructor replaces both of these values, so these defaults never reach drawing.
     */
    private int inactiveColor = 0x33FFFFFF;

    // Dimensions
    private int indicatorHeight = (int) ScreenUtils.getDimenPx(R.dimen.av_gift_send_bar_indicator_height);
    /**
     * Radius and gap come from dimension resources, in pixels, when the decoration is created;
     * every position calculation below uses them.
     */
    private final float dotRadius = ScreenUtils.getDimenPx(R.dimen.d_3);
    private final float dotSpacing = ScreenUtils.getDimenPx(R.dimen.d_8);

    // Objects
    private final Paint paint;
    private final Interpolator interpolator;

    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * A round cap, fill style and anti-aliasing make each drawCircle a smooth solid disc.
     */
    public CircleIndicatorDecoration(int activeColor, int inactiveColor) {
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this space below it, not only the last one; onDrawOver places the dots
        // in the strip at the bottom of the parent.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotRadius * 2 * itemCount;
        // Example: 4 items, radius 3 px and spacing 8 px give 4*6 + 3*8 = 48 px. Math.max keeps
        // the spacing at zero when the adapter is empty.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // A single page shows no indicator.
        if (itemCount == 1) {
            return;
        }
        // Left edge that puts the center of the row at the center of the parent; a 300 px parent
        // with a 48 px row starts at 126.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2F;

        // Inactive dots go first, so the active dot drawn afterward covers the dot at its own
        // position.
        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // NO_POSITION means no child is laid out, so only the inactive row stays visible.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // The progress is 0 when the page is aligned and moves toward 1 as the page scrolls off to
        // the left. Example: left -75 and width 300 give 0.25, and
        // AccelerateDecelerateInterpolator maps that to about 0.15.
        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }

    /**
     * Dot centers start one radius in from indicatorStartX and step by one diameter plus one gap,
     * matching the width computed in onDrawOver.
     */
    private void drawInactiveDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotRadius * 2 + dotSpacing;

        float start = indicatorStartX + dotRadius;
        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, dotRadius, paint);

            start += itemWidth;
        }
    }

    /**
     * Example: start 126, radius 3, gap 8 (step 14), position 1 and progress 0.5 give a center of
     * 126+3+14+7 = 150, halfway between dots 1 and 2.
     */
    private void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress, int itemCount) {
        paint.setColor(activeColor);

        // width of item indicator including padding
        final float itemWidth = dotRadius * 2 + dotSpacing;
        float highlightStart = indicatorStartX + dotRadius
                + itemWidth * highlightPosition;

        c.drawCircle(highlightStart + itemWidth * progress, indicatorPosY, dotRadius, paint);
    }
}
