/*
 * Prepares a horizontally scrolling tab row. It reads selected and unselected text sizes, title
 * color ids, a start position and a pixel distance from XML. It then places one vertically centred
 * LinearLayout in the scroll view, with faded left and right edges. The listener setter only
 * stores its argument, and when the view leaves its window, any set held in animatorSet is
 * cancelled before the superclass detaches.
 */
package com.sysavik.lib_showme.view.widget.tab;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import bd.DnsResolver;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

/**
 * 选中和未选中文字不一样大小的Tab
 */
public class
ScaleTab extends HorizontalScrollView {
    /**
     * 选中的Text大小
     */
    private int selectTextSize;
    /**
     * 未选中的Text大小
     */
    private int unSelectTextSize;
    /**
     * 选中的标题颜色
     */
    private int selectTitleColor;
    /**
     * 未选中的标题颜色
     */
    private int unSelectTitleColor;
    /**
     * 选中的点的位置
     */
    private int selectPosition;
    /**
     * 距离
     */
    private int distance;
    /**
     * 动画执行速度
     */
    private int animationDuration = 150;
    private AnimatorSet animatorSet;
    private LinearLayout container;
    private DnsResolver changeListener;

    public ScaleTab(Context context) {
        this(context, null);
    }

    public ScaleTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read first, so they are already stored when initViews runs.
     */
    public ScaleTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * 读取属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleTab);
        // Sizes and distance are pixels from getDimensionPixelSize, and each defaults to 0 when
        // missing.
        selectTextSize = typedArray.getDimensionPixelSize(R.styleable.ScaleTab_scaleTabTitleSelectTextSize, 0);
        unSelectTextSize = typedArray.getDimensionPixelSize(R.styleable.ScaleTab_scaleTabTitleUnSelectTextSize, 0);
        // Colors are kept as resource ids, with 0 when not given.
        selectTitleColor = typedArray.getResourceId(R.styleable.ScaleTab_scaleTabTitleSelectColor, 0);
        unSelectTitleColor = typedArray.getResourceId(R.styleable.ScaleTab_scaleTabTitleUnSelectColor, 0);
        selectPosition = typedArray.getInt(R.styleable.ScaleTab_scaleTabSelectPosition, 0);
        distance = typedArray.getDimensionPixelSize(R.styleable.ScaleTab_scaleTabDistance, 0);
        typedArray.recycle();
    }

    /**
     * 初始化布局
     */
    private void initViews(Context context) {
        // Edges fade over a length of d_32 where the content runs past them.
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(ScreenUtils.getDimensionPixel(R.dimen.d_32));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // HorizontalScrollView is a FrameLayout, hence FrameLayout params; setting them after
        // addView replaces the default params the child got when it was added.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(container);
        container.setLayoutParams(layoutParams);
    }

    // ===============================================================================================
    // 重写父类方法
    // ===============================================================================================
    @Override
    protected void onDetachedFromWindow() {
        // The set may not exist, hence the null check; it is cancelled before super so the
        // animation stops while the view detaches.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setSelectChangeListener(DnsResolver changeListener) {
        this.changeListener = changeListener;
    }
}
