/*
 * Shows a horizontal row of medal icons, reusing its ImageView children across setData calls
 * instead of rebuilding them. Children are added only when the list outgrows them and removed only
 * for a null or empty list; surplus ones are set to GONE. Spacing comes from left margins: the
 * first icon has none, each later visible one gets d_5, and a hidden icon has its margin cleared.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.Achievement;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import java.util.List;

public class AchievementMedalsLayout extends LinearLayout {
    public AchievementMedalsLayout(Context context) {
        this(context, null);
    }

    public AchievementMedalsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AchievementMedalsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalOrientation();
    }

    /**
     * 使其横向布局
     */
    private void setHorizontalOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void clearMedals() {
        removeAllViews();
    }

    public void setData(List<Achievement.MedalsBean> medalsBeans) {
        if (medalsBeans == null || medalsBeans.isEmpty()) {
            //移除所有View
            clearMedals();
            return;
        }

        final int count = getChildCount();
        // Adds just the missing 32x32 views. count is fixed before the loop, so with 2 children
        // and 4 medals it runs twice, leaving 4 children.
        if (count < medalsBeans.size()) {
            //先补全Item
            for (int i = 0; i < medalsBeans.size() - count; i++) {
                ImageView item = new ImageView(getContext());
                ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ScreenUtils.getDimen(R.dimen.d_32), ScreenUtils.getDimen(R.dimen.d_32));
                layoutParams.leftMargin = ScreenUtils.getDimen(R.dimen.d_5);
                item.setLayoutParams(layoutParams);
                addView(item);
            }
            // When the row started empty, the new first child carries the d_5 margin, so it is
            // zeroed to keep the row flush with the start.
            final ImageView image = (ImageView) getChildAt(0);
            ViewGroup.MarginLayoutParams imageMargin = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
            imageMargin.leftMargin = 0;
            image.setLayoutParams(imageMargin);
        }
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            if (i < medalsBeans.size()) {
                // Only icons being shown again get their margin restored; freshly added views are
                // already VISIBLE and keep the margin set when they were created.
                if (child.getVisibility() != VISIBLE) {
                    ViewGroup.MarginLayoutParams imageMargin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    if (i != 0) {
                        imageMargin.leftMargin = ScreenUtils.getDimen(R.dimen.d_5);
                    }
                    child.setLayoutParams(imageMargin);
                    child.setVisibility(VISIBLE);
                }
                // Every visible icon reloads its URL on each call, with the default medal drawable
                // as placeholder.
                ImageLoadUtils.loadWithPlaceholder(medalsBeans.get(i).getUrl(), child, R.drawable.icon_achievement_medal_default, "0x");
            } else if (child.getVisibility() == VISIBLE) {
                ViewGroup.MarginLayoutParams imageMargin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                imageMargin.leftMargin = 0;
                child.setLayoutParams(imageMargin);
                child.setVisibility(GONE);
            }
        }
    }
}
