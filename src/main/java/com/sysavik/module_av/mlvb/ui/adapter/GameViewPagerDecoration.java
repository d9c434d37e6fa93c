/*
 * Draws a row of dot page indicators over a horizontally paged RecyclerView, centred in a strip
 * that getItemOffsets reserves below every item. onDrawOver first paints every dot in the
 * unselected colour. It then asks the LinearLayoutManager for the first visible position and how
 * far that child has slid left, and paints one selected dot placed between its own slot and the
 * next. Both draw steps recolour the one shared Paint, so the unselected pass has to run before
 * the selected one.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;

public class GameViewPagerDecoration extends RecyclerView.ItemDecoration {

    private static final float screenDensity = Resources.getSystem().getDisplayMetrics().density;

    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0xFFDADADA;

    private int bottomOffset = ScreenUtils.getDimenPx(R.dimen.d_14);
    private final float dotRadius = ScreenUtils.getDimenPx(R.dimen.d_2);
    private final float dotSpacing = ScreenUtils.getDimenPx(R.dimen.d_4);

    private final Paint paint;
    private final Interpolator interpolator;

    public GameViewPagerDecoration() {
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Places the dot centre at startX + radius + (diameter plus spacing) × (position + offset).
     * With radius 2, spacing 4, startX 40, position 1 and offset 0.5, the centre is 40 + 2 + 8 ×
     * 1.5 = 54, halfway between the second and third dots.
     */
    private void drawSelectedDot(Canvas c, float startX, float startY, int selectedPosition, float selectionOffset,
                                 int itemCount) {
        paint.setColor(selectedColor);
        final float dotDiameter = 2*dotRadius + dotSpacing;

        float x = startX + dotRadius + dotDiameter * selectedPosition + dotDiameter*selectionOffset;
        c.drawCircle(x, startY, dotRadius, paint);

    }

    private void drawDots(Canvas c, float startX, float startY, int itemCount) {
        paint.setColor(unselectedColor);

        final float dotDiameter = 2*dotRadius + dotSpacing;

        // drawCircle takes a centre, so the left edge of the row is moved in by one radius to
        // reach the first circle's centre.
        startX += dotRadius;

        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(startX, startY, dotRadius, paint);
            startX+= dotDiameter;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this much bottom space, which leaves the strip the dots are drawn in.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();
        // a single page gets no indicator
        if (itemCount == 1) {
            return;
        }

        // center horizontally, calculate width and subtract half from center
        final float totalLineLength = 2*dotRadius * itemCount + dotSpacing*Math.max(0, itemCount -1);
        // With radius 2, spacing 4 and three items, the row is 2·2·3 + 4·2 = 20 wide, so on a
        // 100-pixel parent it starts at 40. startY is the middle of the reserved bottom strip.
        final float startX = (parent.getWidth() - totalLineLength) / 2f;
        final float startY = parent.getHeight() - bottomOffset / 2f;

        drawDots(c, startX, startY, itemCount);

        // find active page (which should be highlighted)
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        final int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        final int left = activeChild.getLeft();
        final int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        final float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // As the child is dragged from left 0 to -width, the raw fraction runs from 0 to 1. The
        // accelerate-decelerate curve keeps 0.5 at 0.5 but maps 0.25 to about 0.15, so the dot
        // moves slowly near the ends of a swipe.
        drawSelectedDot(c, startX, startY, activePosition, progress, itemCount);

    }
}
