/*
 * Computes per-item spacing for a RecyclerView from two gaps between items and four outer edge
 * offsets. getItemOffsets picks a strategy from the layout manager's type, its orientation and its
 * span count. Each strategy fills the item's outRect so that edge items get the outer offsets and
 * neighbouring items share a gap, each taking half or a proportional part of it. The values are
 * fixed when Builder.build copies them into the decoration.
 */
package com.sysavik.lib_common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing; // if vertical orientation, horizontal spacing indicates spacing among columns
    private int verticalSpacing; // if vertical orientation, vertical spacing indicates spacing among rows

    private int leftOffset;
    private int topOffset;
    private int rightOffset;
    private int bottomOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position; the strategies below treat 0 as the first item and itemCount - 1 as
        // the last.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // GridLayoutManager is tested before LinearLayoutManager because it extends it; a grid
        // with one span is laid out like a list.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            if (RecyclerView.VERTICAL == layoutManager.getOrientation()) {
                if (spanCount == 1) {
                    setVerticalListOffsets(outRect, childAdapterPosition, itemCount);
                } else {
                    setVerticalGridOffsets(outRect, childAdapterPosition, itemCount, spanCount);
                }
            } else if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                if (spanCount == 1) {
                    setHorizontalListOffsets(outRect, childAdapterPosition, itemCount);
                } else {
                    setHorizontalGridOffsets(outRect, childAdapterPosition, itemCount, spanCount);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (RecyclerView.VERTICAL == layoutManager.getOrientation()) {
                setVerticalListOffsets(outRect, childAdapterPosition, itemCount);
            } else if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                setHorizontalListOffsets(outRect, childAdapterPosition, itemCount);
            }
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
        }
    }

    private void setHorizontalGridOffsets(Rect outRect, int childAdapterPosition, int itemCount, int spanCount) {
        // Ceiling of itemCount / spanCount; for example, 7 items in 3 spans gives 3.
        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        // rowPosition counts groups of spanCount items along the scroll direction, so 0 is the
        // first group and rowCount - 1 the last.
        int rowPosition = childAdapterPosition / spanCount;
        // colPosition is 1 for the first item of a group and 0 for its last item.
        int colPosition = (childAdapterPosition + 1) % spanCount;
        if (colPosition == 1) {
            outRect.set(rowPosition == 0 ? leftOffset : horizontalSpacing / 2, topOffset, rowPosition == rowCount - 1 ? rightOffset
                    : horizontalSpacing / 2, verticalSpacing / 2);
        } else if (colPosition == 0) {
            outRect.set(rowPosition == 0 ? leftOffset : horizontalSpacing / 2, verticalSpacing / 2, rowPosition == rowCount - 1 ? rightOffset
                    : horizontalSpacing / 2, bottomOffset);
        } else {
            outRect.set(rowPosition == 0 ? leftOffset : horizontalSpacing / 2, verticalSpacing / 2, rowPosition == rowCount - 1 ? rightOffset
                    : horizontalSpacing / 2, verticalSpacing / 2);
        }
        // Replaces the top and bottom set above with proportional shares, so an item's top plus
        // the previous item's bottom equals verticalSpacing; with spacing 12 and 3 spans,
        // positions 0 to 2 get tops 0, 4, 8 and bottoms 8, 4, 0.
        int row = childAdapterPosition % spanCount;
        outRect.top = verticalSpacing * row / spanCount;
        outRect.bottom = verticalSpacing - verticalSpacing * (row + 1) / spanCount;
    }


    private void setHorizontalListOffsets(Rect outRect, int childAdapterPosition, int itemCount) {
        // With a single item, this first branch applies.
        if (childAdapterPosition == 0) {
            outRect.set(leftOffset, topOffset, horizontalSpacing / 2, bottomOffset);
        } else if (childAdapterPosition == itemCount - 1) {
            outRect.set(horizontalSpacing / 2, topOffset, rightOffset, bottomOffset);
        } else {
            outRect.set(horizontalSpacing / 2, topOffset, horizontalSpacing / 2, bottomOffset);
        }
    }

    private void setVerticalGridOffsets(Rect outRect, int childAdapterPosition,
                                        int itemCount, int spanCount) {
        // Spreads the outer offsets and gaps so every column gives up the same width: totalSpace
        // is their sum and singleColWidth is each column's share.
        int totalSpace = leftOffset + horizontalSpacing * (spanCount - 1) + rightOffset;
        int singleColWidth = totalSpace / spanCount;

        int rowCount = itemCount / spanCount + (itemCount % spanCount == 0 ? 0 : 1);
        int rowPosition = childAdapterPosition / spanCount;
        int colPosition = childAdapterPosition % spanCount + 1;

        // left grows by a fixed step per column, starting from leftOffset, and right is the rest
        // of the share; with zero offsets, spacing 12 and 3 spans, the share is 8 and the step 4,
        // so columns get (0,8), (4,4) and (8,0), giving gaps of 12. Dividing by spanCount - 1
        // needs more than one span, which the caller guarantees.
        int left = (colPosition - 1) * ((singleColWidth - rightOffset - leftOffset) / (spanCount - 1)) + leftOffset;
        int right = singleColWidth - left;

        // The first row is tested first, so in a single-row grid that row gets topOffset and half
        // spacing at the bottom.
        if (rowPosition == 0) {
            outRect.set(left, topOffset, right, verticalSpacing / 2);
        } else if (rowPosition == rowCount - 1) {
            outRect.set(left, verticalSpacing / 2, right, bottomOffset);
        } else {
            outRect.set(left, verticalSpacing / 2, right, verticalSpacing / 2);
        }

    }

    private void setVerticalListOffsets(Rect outRect, int childAdapterPosition, int itemCount) {
        if (childAdapterPosition == 0) {
            // Each gap is split in half between neighbours, and the first and last items take the
            // outer top and bottom offsets.
            outRect.set(leftOffset, topOffset, rightOffset, verticalSpacing / 2);
        } else if (childAdapterPosition == itemCount - 1) {
            outRect.set(leftOffset, verticalSpacing / 2, rightOffset, bottomOffset);
        } else {
            outRect.set(leftOffset, verticalSpacing / 2, rightOffset, verticalSpacing / 2);
        }
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CommonItemDecoration(Builder builder) {
        this.horizontalSpacing = builder.horizontalSpacing;
        this.verticalSpacing = builder.verticalSpacing;
        this.leftOffset = builder.leftOffset;
        this.topOffset = builder.topOffset;
        this.rightOffset = builder.rightOffset;
        this.bottomOffset = builder.bottomOffset;
    }

    /**
     * 生成器
     */
    public static class Builder {
        private int horizontalSpacing; // if vertical orientation, horizontal spacing indicates spacing among columns
        private int verticalSpacing; // if vertical orientation, vertical spacing indicates spacing among rows;
        private int leftOffset;
        private int topOffset;
        private int rightOffset;
        private int bottomOffset;

        /**
         * Copies the current int values, so later builder changes do not affect a decoration that
         * is already built.
         */
        public CommonItemDecoration build() {
            return new CommonItemDecoration(this);
        }

        /**
         * Returns the builder for chaining.
         */
        public Builder setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }
    }


}
