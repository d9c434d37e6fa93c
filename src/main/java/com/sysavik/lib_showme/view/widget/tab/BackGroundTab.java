/*
 * Builds a tab bar as two full-size layers in a FrameLayout: a rounded BackgroundView and, over
 * it, a horizontal LinearLayout for tab views. XML attributes are read before the layers are
 * built, because initViews applies the whole-background color, alpha and corner style from those
 * fields. After construction, the whole-background color and alpha setters push their value
 * straight to the background view. The other setters and the listener setter only store their
 * value.
 */
package com.sysavik.lib_showme.view.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import bd.DnsResolver;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

/**
 * 带背景色的tab
 */
public class BackGroundTab extends FrameLayout {
    /**
     * 标题文字大小
     */
    private int titleTextSize;
    /**
     * 选中的标题颜色
     */
    private int selectTitleColor;
    /**
     * 未选中的标题颜色
     */
    private int unSelectTitleColor;
    /**
     * 选中的背景颜色开始色
     */
    private int selectBackgroundStartColor;
    /**
     * 选中的背景颜色结束色
     */
    private int selectBackgroundEndColor;
    /**
     * 整体背景颜色
     */
    private int wholeBackgroundColor;
    /**
     * 整体背景透明度
     */
    private float wholeBackgroundAlpha;
    /**
     * 选中的点的位置
     */
    private int selectPosition;
    /**
     * 选中的背景颜色
     */
    private int selectBackground;
    /**
     * 选中的背景颜色
     */
    private int selectBackgroundOne;
    /**
     * 选中的背景颜色
     */
    private int selectBackgroundTwo;
    /**
     * 是否设置选中背景
     */
    private boolean isSetBackgroundSelect;
    /**
     * 是否设置选中背景
     */
    private boolean isSetDifferentBackgroundSelect;
    /**
     * 是否设置圆角
     */
    private boolean isSetRadius;
    /**
     * 点击监听者
     */
    private DnsResolver changeListener;
    /**
     * Holds the tab views; it is assigned only in initViews.
     */
    private LinearLayout container;
    /**
     * Bottom layer, carrying the whole-tab color, alpha and corner radius.
     */
    private BackgroundView background;

    public BackGroundTab(Context context) {
        this(context, null);
    }

    public BackGroundTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readAttributes must come before initViews, since initViews reads the color, alpha and radius
     * fields that readAttributes fills.
     */
    public BackGroundTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * 读取样式文件中的属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Color attributes are read as resource ids, which the setters also expect; a missing
        // color leaves 0, and the background then keeps its default color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundTab);
        // Pixel size from getDimensionPixelSize; a missing attribute gives 0.
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.BackgroundTab_BackgroundTabTitleTextSize, 0);
        selectTitleColor = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabTitleSelectColor, 0);
        unSelectTitleColor = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabTitleUnSelectColor, 0);
        selectBackgroundStartColor = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundSelectStartColor, 0);
        selectBackgroundEndColor = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundSelectEndColor, 0);
        wholeBackgroundColor = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundWholeColor, 0);
        // Alpha defaults to 1, fully opaque, when the attribute is not set.
        wholeBackgroundAlpha = typedArray.getFloat(R.styleable.BackgroundTab_BackgroundTabBackgroundWholeAlpha, 1);
        // Plain integer index, defaulting to 0, the first tab.
        selectPosition = typedArray.getInt(R.styleable.BackgroundTab_BackgroundTabSelectPosition, 0);
        selectBackground = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundSelect, 0);
        selectBackgroundOne = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundSelectOne, 0);
        selectBackgroundTwo = typedArray.getResourceId(R.styleable.BackgroundTab_BackgroundTabBackgroundSelectTwo, 0);
        isSetBackgroundSelect = typedArray.getBoolean(R.styleable.BackgroundTab_BackgroundTabIsSetBackgroundSelect, false);
        isSetDifferentBackgroundSelect = typedArray.getBoolean(R.styleable.BackgroundTab_BackgroundTabIsSetDifferentBackgroundSelect, false);
        // Unlike the other two flags, the radius flag defaults to true, so the bar is fully
        // rounded unless XML turns it off.
        isSetRadius = typedArray.getBoolean(R.styleable.BackgroundTab_BackgroundTabIsSetRadius, true);
        typedArray.recycle();
    }

    /**
     * 初始化布局
     */
    private void initViews(Context context) {
        // One match-parent params object is shared by both layers, so each covers the whole tab.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        background = new BackgroundView(context);
        // Runs during construction; a wholeBackgroundColor of 0 means no color resource was given.
        if (wholeBackgroundColor != 0) {
            background.setColor(getResources().getColor(wholeBackgroundColor));
        }
        // Alpha is applied whether or not a color was given.
        background.setAlpha(wholeBackgroundAlpha);
        if (isSetRadius) {
            // All corners get radius d_22.
            background.setRadius(ScreenUtils.getDimensionPixel(R.dimen.d_22));
        } else {
            // 只圆上方两个角
            background.setRadii(ScreenUtils.getDimensionPixel(R.dimen.d_9), ScreenUtils.getDimensionPixel(R.dimen.d_9), 0, 0);
        }
        background.setLayoutParams(layoutParams);
        addView(background);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(layoutParams);
        // Added second, so it draws above the background layer.
        addView(container);
    }

// ===============================================================================================
// public
// ===============================================================================================

    /**
     * 设置标题文字大小
     */
    public void setTitleTextSize(int titleTextSize) {
        // Only stores the pixel size; no view is updated by this call.
        this.titleTextSize = titleTextSize;
    }

    /**
     * 设置选中的标题颜色
     */
    public void setSelectTitleColor(int selectTitleColor) {
        // Takes a color resource id, like the XML attribute, and only stores it.
        this.selectTitleColor = selectTitleColor;
    }

    /**
     * 设置未选中的标题颜色
     */
    public void setUnSelectTitleColor(int unSelectTitleColor) {
        this.unSelectTitleColor = unSelectTitleColor;
    }

    /**
     * 设置选中的背景颜色起始色
     */
    public void setSelectBackgroundStartColor(int selectBackgroundStartColor) {
        this.selectBackgroundStartColor = selectBackgroundStartColor;
    }

    /**
     * 设置选中的背景颜色结束色
     */
    public void setSelectBackgroundEndColor(int selectBackgroundEndColor) {
        this.selectBackgroundEndColor = selectBackgroundEndColor;
    }

    /**
     * 设置整体背景色
     */
    public void setWholeBackgroundColor(int wholeBackgroundColor) {
        this.wholeBackgroundColor = wholeBackgroundColor;
        // The id is resolved at once with no zero check, so it must name an existing color
        // resource; invalidate then redraws the background.
        background.setColor(getResources().getColor(wholeBackgroundColor));
        background.invalidate();
    }

    /**
     * 设置整体背景颜色透明度
     * 取值范围：0~1。
     */
    public void setWholeBackgroundAlpha(float wholeBackgroundAlpha) {
        this.wholeBackgroundAlpha = wholeBackgroundAlpha;
        // Pushed straight to the background layer, which is then redrawn.
        background.setAlpha(wholeBackgroundAlpha);
        background.invalidate();
    }

    /**
     * 设置点击监听者
     */
    public void setSelectChangeListener(DnsResolver changeListener) {
        this.changeListener = changeListener;
    }
}
