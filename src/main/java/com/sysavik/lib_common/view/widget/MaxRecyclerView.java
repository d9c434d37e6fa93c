/*
 * A RecyclerView whose measured width and height can be capped by attributes or by setMaxHeight.
 * When an edge size is given, it also draws an EdgeFadeMask over its children. onMeasure narrows
 * the parent's specs through capSpec, onSizeChanged passes the new size to the mask, and drawChild
 * draws each child into an offscreen layer before drawing the mask on it.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.commonlib.R;

public class MaxRecyclerView extends RecyclerView {

    private int maxHeight;
    private int maxWidth;
    private EdgeFadeMask edgeFade;

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes( attrs, R.styleable.MaxRecyclerView);
        // getLayoutDimension may return match_parent or wrap_content as negative values, which the
        // > 0 checks in onMeasure treat as no cap.
        maxHeight = typedArray.getLayoutDimension(R.styleable.MaxRecyclerView_maxHeight,maxHeight);
        maxWidth = typedArray.getLayoutDimension(R.styleable.MaxRecyclerView_maxWidth,maxWidth);
        int edgePosition = typedArray.getInt(R.styleable.MaxRecyclerView_edgePosition,0);
        float edgeSize = typedArray.getDimension(R.styleable.MaxRecyclerView_edgeSize,0);
        typedArray.recycle();

        // The mask exists only for a positive size; without it drawChild skips the extra layer.
        if(edgeSize>0) {
            edgeFade = new EdgeFadeMask();
            edgeFade.configure(edgePosition,edgeSize);
        }

    }


    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if(edgeFade!=null) {
            int scid = canvas.saveLayer(0,0,getWidth(),getHeight(),null, Canvas.ALL_SAVE_FLAG);
            boolean more =  super.drawChild(canvas, child, drawingTime);
            edgeFade.draw(canvas);
            canvas.restoreToCount(scid);
            return more;
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // The parent's spec is combined with the AT_MOST cap, keeping the smaller size.
        int newHeightSpec = maxHeight>0 ? capSpec(heightSpec,maxHeight):heightSpec;
        int newWidthSpec = maxWidth>0 ? capSpec(widthSpec,maxWidth):widthSpec;

        super.onMeasure(newWidthSpec, newHeightSpec);
    }

    private static int capSpec(int spec, int max) {
        // An UNSPECIFIED spec takes the cap itself; otherwise the smaller size wins, so EXACTLY
        // 800 with max 500 becomes AT_MOST 500 and AT_MOST 300 stays at 300. An EXACTLY parent
        // spec also turns into AT_MOST, so content smaller than the cap can shrink the view.
        int size = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (edgeFade != null) {
            edgeFade.setSize(w, h);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout triggers a new measure pass with the new cap; a value of 0 or less removes
        // the cap.
        requestLayout();
    }
}
