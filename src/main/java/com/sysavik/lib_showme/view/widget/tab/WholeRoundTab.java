/*
 * Builds a fully rounded tab bar as two full-size layers in a FrameLayout. The bottom layer is a
 * BackgroundView with the whole-tab color, alpha and a fixed d_22 corner radius, and a horizontal
 * LinearLayout sits over it for tab views. Attributes are read before the layers are built because
 * initViews applies the stored color and alpha. Afterwards, the whole-background color and alpha
 * setters update the background view at once, while the title size, title color,
 * selected-background and listener setters only store their values.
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
 * 整体圆角的tab
 */
public class WholeRoundTab extends FrameLayout {
    /**
     * 标题文字大小
     */
    private int titleTextSize;
    /**
     * 选中的标题颜色
     */
    private int selectTitleColor;
    /**
     * 未选中的标题颜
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
     * 点击监听者
     */
    private DnsResolver changeListener;
    /**
     * Added after the background, so its content draws over it.
     */
    private LinearLayout container;
    /**
     * Bottom layer, and the only view that any setter here changes directly.
     */
    private BackgroundView background;

    public WholeRoundTab(Context context) {
        this(context, null);
    }

    public WholeRoundTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initViews uses the color and alpha fields that readAttributes fills.
     */
    public WholeRoundTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * 读取样式文件中的属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WholeRoundTab);
        // Pixel size, 0 when the attribute is not set.
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.WholeRoundTab_wholeRoundTabTitleTextSize, 0);
        // Colors are kept as resource ids, 0 when the attribute is not set.
        selectTitleColor = typedArray.getResourceId(R.styleable.WholeRoundTab_wholeRoundTabTitleSelectColor, 0);
        unSelectTitleColor = typedArray.getResourceId(R.styleable.WholeRoundTab_wholeRoundTabTitleUnSelectColor, 0);
        selectBackgroundStartColor = typedArray.getResourceId(R.styleable.WholeRoundTab_wholeRoundTabBackgroundSelectStartColor, 0);
        selectBackgroundEndColor = typedArray.getResourceId(R.styleable.WholeRoundTab_wholeRoundTabBackgroundSelectEndColor, 0);
        wholeBackgroundColor = typedArray.getResourceId(R.styleable.WholeRoundTab_wholeRoundTabBackgroundWholeColor, 0);
        // Alpha defaults to 1, fully opaque.
        wholeBackgroundAlpha = typedArray.getFloat(R.styleable.WholeRoundTab_wholeRoundTabBackgroundWholeAlpha, 1);
        // Index of the selected tab, the first tab by default.
        selectPosition = typedArray.getInt(R.styleable.WholeRoundTab_wholeRoundTabSelectPosition, 0);
        typedArray.recycle();
    }

    /**
     * 初始化布局页面
     */
    private void initViews(Context context) {
        // Shared match-parent params make both layers cover the whole tab.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        background = new BackgroundView(context);
        // A missing color attribute leaves 0, so the view keeps its default color.
        if (wholeBackgroundColor != 0) {
            background.setColor(getResources().getColor(wholeBackgroundColor));
        }
        // Alpha is applied even when no color was given.
        background.setAlpha(wholeBackgroundAlpha);
        // Corners are always rounded with d_22; no attribute changes this.
        background.setRadius(ScreenUtils.getDimensionPixel(R.dimen.d_22));
        background.setLayoutParams(layoutParams);
        addView(background);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(layoutParams);
        addView(container);
    }

    /**
     * 设置标题文字大小
     */
    public void setTitleTextSize(int titleTextSize) {
        // Only stores the pixel size; no view changes.
        this.titleTextSize = titleTextSize;
    }

    /**
     * 设置选中的标题颜色
     */
    public void setSelectTitleColor(int selectTitleColor) {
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
        // Resolved at once with no zero check, so it needs a real color resource id; invalidate
        // then redraws the background.
        background.setColor(getResources().getColor(wholeBackgroundColor));
        background.invalidate();
    }

    /**
     * 设置整体背景颜色透明度
     * 取值范围：0~1。
     */
    public void setWholeBackgroundAlpha(float wholeBackgroundAlpha) {
        this.wholeBackgroundAlpha = wholeBackgroundAlpha;
        // Passed straight to the background as its view alpha, then redrawn.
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
