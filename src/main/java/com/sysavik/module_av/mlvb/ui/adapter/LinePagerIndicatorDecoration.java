/*
 * Draws short horizontal line segments as a page indicator below a horizontally paged
 * RecyclerView, with sizes given in dp and converted using the system display density. onDrawOver
 * lays out every line in the translucent unselected colour. It then reads the first visible
 * position and its child's left edge from the LinearLayoutManager, turns the swipe distance into
 * an eased fraction, and redraws the selection in white. During a swipe, the white length is
 * shared between the current segment and the next. One Paint is recoloured per pass, so the
 * unselected pass must come first.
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

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private static final float screenDensity = Resources.getSystem().getDisplayMetrics().density;

    private int selectedColor = Color.WHITE;
    private int unselectedColor = 0x66FFFFFF;

    /**
     * Each size is dp times the system density. At density 3 the strip is 48 px, the lines are 48
     * px long and 6 px thick, and the gaps are 12 px.
     */
    private final int bottomOffset = (int) (16 * screenDensity);
    private final float lineWidth = 2 * screenDensity;
    private final float lineLength = 16 * screenDensity;
    private final float lineSpacing = 4 * screenDensity;

    private final Paint paint;
    private final Interpolator interpolator;

    public LinePagerIndicatorDecoration() {
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        // Round caps extend each stroke by half its width past both ends, so the drawn lines look
        // slightly longer than lineLength.
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

    }

    private void drawSelectedLine(Canvas c, float startX, float startY, int selectedPosition, float selectionOffset,
                                 int itemCount) {
        paint.setColor(selectedColor);

        final float segmentLength = lineLength + lineSpacing;

        // While swiping, the active line shrinks from the left and the next line grows by the same amount.
        if (selectionOffset == 0f) {
            final float x = startX + segmentLength * selectedPosition;
            c.drawLine(x, startY, x + lineLength, startY, paint);
        } else {
            final float x = startX + selectedPosition * segmentLength;
            // With lineLength 48 and offset 0.25, progress is 12. The active line is drawn from
            // x+12 to x+48 and the next from x2 to x2+12, so the highlighted length stays 48 in
            // total.
            final float progress = selectionOffset * lineLength;
            c.drawLine(x + progress, startY, x + lineLength, startY, paint);
            // The last page has no following segment to grow into.
            if (selectedPosition < itemCount - 1) {
                // second line
                final float x2 = x + segmentLength;
                c.drawLine(x2, startY, x2 + progress, startY, paint);
            }
        }

    }

    private void drawLines(Canvas c, float startX, float startY, int itemCount) {
        paint.setColor(unselectedColor);

        final float segmentLength = lineLength + lineSpacing;

        for (int i = 0; i < itemCount; i++) {
            c.drawLine(startX, startY, startX + lineLength, startY, paint);
            startX += segmentLength;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom space, which forms the strip the lines are centred in.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        final float totalLineLength = lineLength * itemCount + lineSpacing*Math.max(0, itemCount -1);
        // Three 48-px lines with 12-px gaps span 168 px, so on a 1080-px parent they start at 456.
        // A single item still gets one line, because nothing returns early here.
        final float startX = (parent.getWidth() - totalLineLength) / 2f;
        final float startY = parent.getHeight() - bottomOffset / 2f;

        drawLines(c, startX, startY, itemCount);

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

        // Left edges from 0 down to -width map to 0..1 before easing. The NO_POSITION check above
        // ensures a visible item exists before its child is read.
        drawSelectedLine(c, startX, startY, activePosition, progress, itemCount);

    }
}
