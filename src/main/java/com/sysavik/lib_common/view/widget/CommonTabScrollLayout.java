package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Tab strip of the gift panels (flyco CommonTabLayout): a negative position shows no tab as
 * selected, which the gift lists use while they are hidden.
 */
public class CommonTabScrollLayout extends CommonTabLayout {

    public CommonTabScrollLayout(Context context) {
        super(context);
    }

    public CommonTabScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTabScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        if (currentTab < 0) {
            for (int i = 0; i < getTabCount(); i++) {
                getTitleView(i).setTextColor(getTextUnselectColor());
            }
            return;
        }
        super.setCurrentTab(currentTab);
    }

    public void selectTab(int position) {
        setCurrentTab(position);
    }
}
