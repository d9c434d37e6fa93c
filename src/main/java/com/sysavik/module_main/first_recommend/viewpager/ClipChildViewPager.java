/*
 * Orders the drawing of the pager's children by horizontal distance from the pager's center, so
 * the page nearest the middle is drawn last and sits on top of its neighbours.
 * getChildDrawingOrder builds a distance-to-index map and a sorted distance list at the start of a
 * pass and reuses them for the remaining positions.
 */
package com.sysavik.module_main.first_recommend.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * viewpager子view的绘制顺序
 */
public class ClipChildViewPager extends ViewPager {
    
    /**
     * Maps each child's distance in pixels, made unique, to its child index.
     */
    private SparseArray<Integer> indexByDistance;
    private ArrayList<Integer> drawingOrder;
    
    public ClipChildViewPager(@NonNull Context context) {
        this(context, null);
    }
    
    public ClipChildViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        drawingOrder = new ArrayList<>();
        indexByDistance = new SparseArray<>();
    }
    
    /**
     * Uses on-screen coordinates for both the pager and its children, so their centers are
     * comparable while pages scroll.
     */
    private int getViewCenterX(View child) {
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        
        return (location[0] + child.getWidth() / 2);
    }
    
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Rebuilds at the first drawing position, or when the cached map size no longer matches
        // the child count.
        if (drawingPosition == 0 || indexByDistance.size() != childCount) {
            drawingOrder.clear();
            indexByDistance.clear();
            int center = getViewCenterX(this);
            
            for (int count = 0; count < childCount; ++count) {
                View child = getChildAt(count);
                
                int distance = Math.abs(center - getViewCenterX(child));
                
                // 防止重复
                while (indexByDistance.get(distance) != null) {
                    // The distance is stepped until it is free, so every child keeps its own
                    // mapping.
                    distance++;
                }
                
                drawingOrder.add(distance);
                indexByDistance.append(distance, count);
            }
            
            // Example: children 0, 1, 2 at distances 300, 0, 300 become 300, 0, 301; sorted as 0,
            // 300, 301, drawing positions 0, 1, 2 give children 2, 0, 1, so child 1 draws last.
            Collections.sort(drawingOrder);
        }
        
        // The drawing position counts from the back of the ascending list, so position
        // childCount - 1 maps to the smallest distance.
        int distance = drawingOrder.get((childCount - 1) - drawingPosition);
        return indexByDistance.get(distance);
    }
}
