/*
 * Horizontal scroller that fills its single child container with one view per adapter item.
 * setAdapter registers a DataSetObserver: a data change rebuilds all child views, and an
 * invalidation empties the container. The container must be the scroll view's first child and must
 * be a ViewGroup.
 */
package com.sysavik.module_av.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TXHorizontalPickerView extends HorizontalScrollView {

    private Adapter adapter;
    private DataSetObserver dataObserver;

    public TXHorizontalPickerView(Context context) {
        super(context);
        initObserver();
    }

    public TXHorizontalPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initObserver();
    }

    public TXHorizontalPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initObserver();
    }

    /**
     * Rebuilds from scratch: it removes every child, then asks the adapter for views 0 to count-1
     * with a null convertView, so no view is reused. With 3 items it adds views for indices 0, 1
     * and 2.
     */
    private void refreshChildViews() {
        ViewGroup containerView = (ViewGroup) getChildAt(0);
        containerView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            containerView.addView(adapter.getView(i, null, containerView));
        }
    }

    /**
     * Called from every constructor, so the observer exists before any setAdapter call.
     */
    void initObserver() {
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                refreshChildViews();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                ViewGroup containerView = (ViewGroup) getChildAt(0);
                containerView.removeAllViews();
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(Adapter adapter) {
        if (null != this.adapter) {
            // Unregistering the previous adapter stops its changes from rebuilding this view after
            // the swap.
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The adapter must be non-null, since it is dereferenced here.
        this.adapter.registerDataSetObserver(dataObserver);
        refreshChildViews();
    }

    public void setClicked(int index) {
        ViewGroup containerView = (ViewGroup) getChildAt(0);
        // The index must be within the container's child count, because getChildAt returns null
        // otherwise. performClick runs the child's own click listener as if the child had been
        // tapped.
        containerView.getChildAt(index).performClick();
    }
}
