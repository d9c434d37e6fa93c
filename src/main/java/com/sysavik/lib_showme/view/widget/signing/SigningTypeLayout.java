/*
 * Builds a vertical timeline with one SigningTypeView row per title, then restyles those rows from
 * a list of dates. setTitles must run first, because it creates the rows and stores the titles
 * list. setSigningDate loops over the size of that list and reaches each row by child index, so
 * titles, dates and child positions line up one for one.
 */
package com.sysavik.lib_showme.view.widget.signing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

import java.util.List;

public class SigningTypeLayout extends LinearLayout {
    /**
     * Kept from setTitles, and its size sets how many rows setSigningDate updates.
     */
    private List<String> titles;

    public SigningTypeLayout(Context context) {
        this(context, null);
    }

    public SigningTypeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SigningTypeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        this.titles = titles;
        setOrientation(LinearLayout.VERTICAL);
        // Every row is full width and d_50 tall, and all rows share this one params object.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getDimensionPixel(R.dimen.d_50));
        for (String title : this.titles) {
            SigningTypeView signingTypeView = new SigningTypeView(getContext());
            signingTypeView.setLayoutParams(layoutParams);
            signingTypeView.setTitle(title);
            // Before addView, getChildCount equals the index of the row being built. So the first
            // row hides its top line and the last row hides its bottom line, and with a single
            // title both are hidden.
            if (getChildCount() == 0) {
                signingTypeView.setShowTopLine(false);
            }
            if (getChildCount() == this.titles.size() - 1) {
                signingTypeView.setShowBottomLine(false);
            }
            addView(signingTypeView);
        }
    }

    public void setSigningDate(List<String> dates) {
        for (int index = 0; index < titles.size(); index++) {
            // Rows before the last date's index are done (white icon, white bold title, date
            // shown), the row at that index is current (yellow), and later rows are pending (grey,
            // not bold, no date set). Example: 3 dates and 5 titles give rows 0-1 white, row 2
            // yellow and rows 3-4 grey; with no dates every row is grey.
            if (index < dates.size() - 1) {
                ((SigningTypeView) getChildAt(index)).setResBitmap(R.drawable.ic_cycle_white);
                ((SigningTypeView) getChildAt(index)).setTitleColor(R.color.cFFFFFF);
                ((SigningTypeView) getChildAt(index)).setTitleBold(true);
                ((SigningTypeView) getChildAt(index)).setDate(dates.get(index));
            } else if (index > dates.size() - 1) {
                ((SigningTypeView) getChildAt(index)).setResBitmap(R.drawable.ic_cycle_translate);
                ((SigningTypeView) getChildAt(index)).setTitleColor(R.color.c97979C);
                ((SigningTypeView) getChildAt(index)).setTitleBold(false);
            } else {
                ((SigningTypeView) getChildAt(index)).setResBitmap(R.drawable.ic_cycle_yellow);
                ((SigningTypeView) getChildAt(index)).setTitleColor(R.color.cFFE239);
                ((SigningTypeView) getChildAt(index)).setTitleBold(true);
                ((SigningTypeView) getChildAt(index)).setDate(dates.get(index));
            }
            // The row's setters only store values, so each row must be redrawn here for the new
            // style to show.
            getChildAt(index).invalidate();
        }
    }
}
