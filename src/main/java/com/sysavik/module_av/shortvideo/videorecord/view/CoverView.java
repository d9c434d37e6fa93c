/*
 * Horizontal RecyclerView of video thumbnails shown as fixed-width cells. setCovers swaps in an
 * adapter with a given number of empty slots and stores the cell width, outer margin and last-cell
 * width fraction. replaceCover and addCover later fill or extend those slots through posts to the
 * view's message queue. The adapter's convert reads the shared fields, so the outer margin goes on
 * the first and last cells only and the last cell can be narrower.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.showme.av.R;

import java.util.ArrayList;
import java.util.List;

public class CoverView extends RecyclerView {
    private ThumbAdapter adapter;
    private int coverMargin;
    private int coverWidth;
    /**
     * Width fraction for the last cell; 0 or less keeps it full width.
     */
    private float lastScale;

    public CoverView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CoverView);
            // Without the attribute the field keeps its current value, 0.
            coverWidth = array.getDimensionPixelSize(R.styleable.CoverView_coverWidth, coverWidth);
            array.recycle();
        }
        adapter = new ThumbAdapter(new ArrayList<>());
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    private void addBitmap(Bitmap bmp) {
        adapter.addData(bmp);
    }

    private void setBitmapAt(int index, Bitmap bmp) {
        adapter.setData(index, bmp);
    }

    public void addCover(Bitmap bmp) {
        post(() -> addBitmap(bmp));
    }

    public int getCoverMargin() {
        return coverMargin;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void replaceCover(int index, Bitmap bmp) {
        // The bound is checked now, against the adapter present at call time, while the write runs
        // later on the view's thread.
        if (index < adapter.getData().size()) {
            post(() -> setBitmapAt(index, bmp));
        }
    }

    public void setCovers(int count, float scale, int margin, int width) {
        coverMargin = margin;
        coverWidth = width;
        lastScale = scale;
        // One null per cell, so each cell binds with no image until replaceCover fills it.
        ArrayList<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(null);
        }
        adapter = new ThumbAdapter(list);
        setAdapter(adapter);
    }

    public int resizeCovers(int count, int width) {
        coverWidth = width;
        // e.g. 9 covers of 72 px give 648, stored as the layout width and returned.
        int totalWidth = count * width;
        getLayoutParams().width = totalWidth;
        return totalWidth;
    }


    private class ThumbAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public ThumbAdapter(@Nullable List<Bitmap> data) {
            super(R.layout.item_cover, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {
            ImageView imageView = helper.getView(R.id.iv_thumb);
            imageView.setImageBitmap(item);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            params.width = coverWidth;
            int pos = helper.getLayoutPosition();
            // A one-item list takes this branch, so that item gets only the left margin and is
            // never scaled.
            if (pos == 0) {
                params.leftMargin = coverMargin;
                params.rightMargin = 0;
            } else if (pos == getData().size() - 1) {
                params.leftMargin = 0;
                params.rightMargin = coverMargin;
                if (lastScale > 0) {
                    // e.g. width 72 with scale 0.5 gives a 36 px last cell.
                    params.width = (int) (coverWidth * lastScale);
                }
            } else {
                params.leftMargin = 0;
                params.rightMargin = 0;
            }
            imageView.setLayoutParams(params);
        }
    }


    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
