/*
 * Text view that scrolls its own content and, once given a parent, stops that parent from
 * intercepting touches while a gesture is on the text. setParentView must be called for this
 * interception control to work. setScrollable turns it off without changing the movement method.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {

    private boolean scrollable = true;

    private ViewParent parentView;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ScrollingMovementMethod lets the text scroll within the view's bounds on drag.
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void resetScroll() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no parent set, touches go straight to normal TextView handling.
        if (parentView == null)
            return super.onTouchEvent(event);

        if (scrollable) {
            // DOWN and MOVE both ask the parent not to intercept, so a scrolling parent cannot
            // take over mid-gesture. UP withdraws that request.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                parentView.requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                parentView.requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                parentView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setParentView(ViewParent parentView) {
        this.parentView = parentView;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
