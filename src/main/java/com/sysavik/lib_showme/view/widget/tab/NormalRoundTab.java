/*
 * Shows a horizontally scrolling row of rounded, pill-shaped tabs and keeps one of them selected.
 * setTitles builds a BackgroundView holding a bold TextView for each title, all inside a single
 * LinearLayout. A click maps the pill to its index and goes through selectTab, which checks the
 * range, stores selectPosition, recolors every pill, shows the matching fragment and notifies the
 * listener. selectPosition is the state read by both refreshTabStyles and syncFragment. Fragments
 * can be attached only after the titles exist, since setFragments requires one fragment per tab.
 */
package com.sysavik.lib_showme.view.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bd.DnsResolver;
import bd.ProfileManager;

import log.Logger;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

import java.util.List;

/**
 * 圆角tab
 */
public class NormalRoundTab extends HorizontalScrollView {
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
     * 选中的背景颜色
     */
    private int selectBackgroundColor;
    /**
     * 未选中的背景颜色
     */
    private int unSelectBackgroundColor;
    /**
     * 选中的点的位置
     */
    private int selectPosition;
    /**
     * 点击监听者
     */
    private DnsResolver changeListener;
    /**
     * The scroll view's single child; every tab pill is a direct child, so child index equals tab
     * position.
     */
    private LinearLayout container;
    /**
     * fragment管理助手
     */
    private ProfileManager fragmentHelper;

    public NormalRoundTab(Context context) {
        this(context, null);
    }

    public NormalRoundTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before the container is created, so the text size and colors are stored
     * before setTitles builds and styles pills.
     */
    public NormalRoundTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initContainer();
    }

    /**
     * 读取样式文件中的属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalRoundTab);
        // Pixel size, later passed to setTextSize in pixel units; a missing attribute gives 0.
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.NormalRoundTab_normalRoundTabTitleTextSize, 0);
        // Colors are stored as resource ids; 0 means not given, and refreshTabStyles then leaves
        // that color alone.
        selectTitleColor = typedArray.getResourceId(R.styleable.NormalRoundTab_normalRoundTabTitleSelectColor, 0);
        unSelectTitleColor = typedArray.getResourceId(R.styleable.NormalRoundTab_normalRoundTabTitleUnSelectColor, 0);
        selectBackgroundColor = typedArray.getResourceId(R.styleable.NormalRoundTab_normalRoundTabBackgroundSelectColor, 0);
        unSelectBackgroundColor = typedArray.getResourceId(R.styleable.NormalRoundTab_normalRoundTabBackgroundUnSelectColor, 0);
        // Not range-checked here; if no pill has this index, refreshTabStyles colors every pill as
        // unselected.
        selectPosition = typedArray.getInt(R.styleable.NormalRoundTab_normalRoundTabSelectPosition, 0);
        typedArray.recycle();
    }

    /**
     * 初始化布局页面
     */
    private void initContainer() {
        container = new LinearLayout(getContext());
        // Wrap content lets the row grow wider than the scroll view, which is what lets it scroll.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    //===============================================================================================
    //监听器
    //===============================================================================================

    private void onTabClick(View view) {
        // indexOfChild gives -1 for a view not in the container, and selectTab rejects that.
        int currentSelect = container.indexOfChild(view);
        selectTab(currentSelect);
    }

    /**
     * 管理fragment
     */
    private void syncFragment() {
        // Does nothing until setFragments has created the helper; the helper receives the tab
        // index.
        if (fragmentHelper != null) fragmentHelper.showFragment(selectPosition);
    }

    private void refreshTabStyles() {
        BackgroundView backgroundView;
        TextView textView;
        // Only BackgroundView children are styled, and each uses the first TextView among its own
        // children as its title.
        for (int index = 0; index < container.getChildCount(); index++) {
            if (container.getChildAt(index) instanceof BackgroundView) {
                backgroundView = (BackgroundView) container.getChildAt(index);
                textView = null;
                for (int i = 0; i < backgroundView.getChildCount(); i++) {
                    if (backgroundView.getChildAt(i) instanceof TextView) {
                        textView = (TextView) backgroundView.getChildAt(i);
                        break;
                    }
                }
                // Example: with three tabs and selectPosition 1, tab 1 gets the selected colors
                // and tabs 0 and 2 get the unselected ones.
                if (index == selectPosition) {
                    // A color id of 0 skips the change, so the pill keeps whatever color it
                    // already had.
                    if (selectBackgroundColor != 0) {
                        backgroundView.setColor(getResources().getColor(selectBackgroundColor));
                    }
                    if (textView != null && selectTitleColor != 0) {
                        textView.setTextColor(getResources().getColor(selectTitleColor));
                    }
                } else {
                    if (unSelectBackgroundColor != 0) {
                        backgroundView.setColor(getResources().getColor(unSelectBackgroundColor));
                    }
                    if (textView != null && unSelectTitleColor != 0) {
                        textView.setTextColor(getResources().getColor(unSelectTitleColor));
                    }
                }
                // Relayout and redraw so the new colors show.
                backgroundView.requestLayout();
                backgroundView.invalidate();
            }
        }
    }

//===============================================================================================
// 设置
//===============================================================================================

    /**
     * 设置fragment管理助手
     *
     * @param fragments         fragment
     * @param fragmentManager   fragment管理器
     * @param containerViewId   容器id
     */
    public void setFragments(List<Fragment> fragments, FragmentManager fragmentManager, int containerViewId) {
        // Tab count and fragment count must match one for one. On a mismatch it logs and returns
        // without touching any existing helper, so setTitles must run first.
        if (fragments.size() != container.getChildCount()) {
            Logger.e("tab fragments.size != linearLayout.getChildCount");
            return;
        }
        // The helper is created once and reused. Each call re-inits it with the new list and then
        // shows the fragment at the current selection.
        if (fragmentHelper == null) {
            fragmentHelper = new ProfileManager();
        }
        fragmentHelper.init(fragments, fragmentManager, containerViewId);
        syncFragment();
    }

    /**
     * 设置tab的标题
     */
    public void setTitleIds(int[] titleIds, Context context) {
        // Resolves each string id in order through the given context, so titles[i] matches
        // titleIds[i].
        String[] titles = new String[titleIds.length];
        for (int index = 0; index < titleIds.length; index++) {
            titles[index] = context.getResources().getString(titleIds[index]);
        }
        setTitles(titles);
    }

    /**
     * 设置tab的标题
     */
    public void setTitles(String[] titles) {
        // Old pills are removed so repeated calls replace the tabs rather than append to them;
        // selectPosition keeps its old value.
        if (container.getChildCount() != 0) {
            container.removeAllViews();
        }
        for (String text : titles) {
            BackgroundView backgroundView = new BackgroundView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Leaves a d_12 gap to the right of every pill, the last one included.
            params.rightMargin = ScreenUtils.getDimensionPixel(R.dimen.d_12);
            backgroundView.setLayoutParams(params);
            // Each pill is at least d_56 wide, padded d_13 left and right and d_7 top and bottom,
            // with corner radius d_18.
            backgroundView.setMinimumWidth(ScreenUtils.getDimensionPixel(R.dimen.d_56));
            backgroundView.setRadius(ScreenUtils.getDimensionPixel(R.dimen.d_18));
            backgroundView.setPadding(ScreenUtils.getDimensionPixel(R.dimen.d_13), ScreenUtils.getDimensionPixel(R.dimen.d_7), ScreenUtils.getDimensionPixel(R.dimen.d_13), ScreenUtils.getDimensionPixel(R.dimen.d_7));
            // The pill passes itself, and its index is looked up at click time rather than
            // captured here.
            backgroundView.setOnClickListener(v -> {
                onTabClick(v);
            });

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            TextView textView = new TextView(getContext());
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(text);
            // titleTextSize is already in pixels, hence COMPLEX_UNIT_PX instead of the default sp
            // unit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            textView.setLayoutParams(textParams);

            backgroundView.addView(textView);
            container.addView(backgroundView);
        }
        // Applies the selected and unselected colors at once, without notifying the listener or
        // syncing fragments.
        refreshTabStyles();
    }

// ===============================================================================================
// public
// ===============================================================================================

    /**
     * 选中某一Tab
     */
    public void selectTab(int position) {
        // Out-of-range positions are logged and ignored, leaving the selection, fragment and
        // listener untouched. Example: with 3 tabs, both 3 and -1 are rejected.
        if (position < 0) {
            Logger.e("tab select position is < 0");
            return;
        }
        if (position >= container.getChildCount()) {
            Logger.e("tab select position is out of size");
            return;
        }
        // Stored first because refreshTabStyles and syncFragment both read it; picking the current
        // tab again still refreshes and notifies.
        selectPosition = position;
        refreshTabStyles();
        syncFragment();
        // Notified last, after the colors and fragment are updated, with the same index.
        if (changeListener != null) changeListener.onSelectChanged(position);
    }

    /**
     * 设置点击监听者
     */
    public void setSelectChangeListener(DnsResolver changeListener) {
        this.changeListener = changeListener;
    }
}
