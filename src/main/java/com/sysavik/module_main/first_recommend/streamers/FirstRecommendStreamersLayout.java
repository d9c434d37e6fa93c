/*
 * Shows a horizontal row of avatar images, one per StreamerItem, and tracks which one is selected.
 * setData reuses existing ImageViews, adds any that are missing and hides extras, binds each
 * visible one to a click listener holding its index and item, then selects the first. A click
 * flows from ItemClickListener through the internal handler into dispatchItemClick, which redraws
 * the row with the tapped avatar bordered before passing the click to the listener given to
 * setClickListener. The data list and the child views are shared state: updateSelection indexes
 * both by the same position, so setData must have run first.
 */
package com.sysavik.module_main.first_recommend.streamers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.module_main.R;

import java.util.List;

import recommend.StreamerItem;

import listener.OnItemClickListener;

import com.sysavik.lib_common.util.ListUtils;

public class FirstRecommendStreamersLayout extends LinearLayout {
    
    private int selectedIndex;
    /**
     * Internal handler given to every ItemClickListener; init sets it, so it is not null once any
     * constructor has run.
     */
    private OnItemClickListener itemClickHandler;
    private List<StreamerItem> data;
    private OnItemClickListener clickListener;
    
    private void init() {
        setOrientation(HORIZONTAL);
        itemClickHandler = (v, position, item) -> {
            dispatchItemClick(v, position, item);
        };
    }
    
    private void dispatchItemClick(View v, int position, StreamerItem item) {
        selectedIndex = position;
        updateSelection(position);
    
        if (clickListener != null) {
            clickListener.onItemClick(v, position, item);
        }
    }
    
    public void clear() {
        if (data != null) {
            data.clear();
        }
        removeAllViews();
    }
    
    public void updateSelection(int selectedIndex) {
        // An index at or past the item count leaves every avatar as it was.
        if (selectedIndex >= data.size()) {
            return;
        }
        // Loops over items rather than children, so hidden children beyond the list are not
        // touched; the selected avatar gets a border and every other one a plain avatar, which
        // removes the previous border.
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (i == selectedIndex) {
                ImageLoadUtils.loadAvatarWithBorder(data.get(i).getAvatarUrl(), R.color.cFFE239, R.dimen.d_2, imageView, "style/2x");
            }
            else {
                ImageLoadUtils.loadAvatar(data.get(i).getAvatarUrl(), imageView, "style/2x");
            }
        }
    }
    
    public List<StreamerItem> getData() {
        return data;
    }
    
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public void setData(List<StreamerItem> data) {
        // A null or empty list removes every child view and returns before any view is built.
        if (ListUtils.isEmpty(data)) {
            clear();
            return;
        }
        else {
            this.data = data;
        }
        
        int childCount = getChildCount();
        if (childCount < data.size()) {
            // Adds only the shortfall: with 2 children and 5 items, 3 ImageViews are appended,
            // each sized from R.dimen.d_52 with an R.dimen.d_12 left margin.
            for (int i = 0; i < data.size() - childCount; i++) {
                ImageView imageView = new ImageView(getContext());
    
                LayoutParams sizeParams = new LayoutParams(ScreenUtils.dimenToPx(R.dimen.d_52), ScreenUtils.dimenToPx(R.dimen.d_52));
                sizeParams.leftMargin = ScreenUtils.dimenToPx(R.dimen.d_12);
    
                imageView.setLayoutParams(sizeParams);
                addView(imageView);
            }
            // The first child loses its left margin so the row starts flush; this runs only when
            // views were added.
            ImageView imageView = (ImageView) getChildAt(0);
            LayoutParams imageLayoutParams = (LayoutParams) imageView.getLayoutParams();
            imageLayoutParams.leftMargin = 0;
            imageView.setLayoutParams(imageLayoutParams);
        }
        
        for (int i = 0; i < getChildCount(); i++) {
            ImageView iv = (ImageView) getChildAt(i);
            // Example: 5 children and 3 items leave children 0 to 2 visible and hide 3 and 4.
            if (i < data.size()) {
                // A child that was hidden gets its spacing margin back before it is shown, except
                // child 0, which keeps a zero margin.
                if (iv.getVisibility() != VISIBLE) {
                    LayoutParams marginParams = (LayoutParams) iv.getLayoutParams();
                    if (i != 0) {
                        marginParams.leftMargin = ScreenUtils.dimenToPx(R.dimen.d_12);
                    }
                    iv.setLayoutParams(marginParams);
                    iv.setVisibility(VISIBLE);
                }
                // The listener is rebuilt on every call so its index and item match the current
                // list.
                iv.setOnClickListener(new ItemClickListener(i, data.get(i), itemClickHandler));
            }
            else {
                // Hidden children also drop to margin 0; when shown again, only those after the
                // first get the spacing back.
                if (iv.getVisibility() == VISIBLE) {
                    LayoutParams marginParams = (LayoutParams) iv.getLayoutParams();
                    marginParams.leftMargin = 0;
                    iv.setLayoutParams(marginParams);
                    iv.setVisibility(GONE);
                }
            }
        }
        
        // Each new list starts with the first avatar selected.
        selectedIndex = 0;
        updateSelection(0);
    }
    
    public FirstRecommendStreamersLayout(Context context) {
        this(context, null);
    }
    
    public FirstRecommendStreamersLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Both shorter constructors end here, so init runs once per instance.
     */
    public FirstRecommendStreamersLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Captures the position and item at bind time; setData replaces it on each call.
     */
    static class ItemClickListener implements View.OnClickListener {
    
        int index;
        StreamerItem item;
        OnItemClickListener listener;
    
        ItemClickListener(int index, StreamerItem item, OnItemClickListener listener) {
            this.index = index;
            this.item = item;
            this.listener = listener;
        }
    
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, index, item);
            }
        }
    }
}
