/*
 * Card with a title bar above a RecyclerView, inflated from a layout into itself. The constructor
 * reads the title, the extension area's visibility and the bar height from XML attributes. The
 * text title also decides whether the bar is shown. Callers fill the list through getRecyclerView
 * and react to the extension area through its click listener.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class CardViewWithRecyclerView extends CardView {
    private TextView titleView;
    private LinearLayout extensionLayout;
    private LinearLayout contentLayout;
    private ImageView skipIcon;
    private RecyclerView recyclerView;
    private RelativeLayout titleBar;

    public CardViewWithRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CardViewWithRecyclerView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardViewWithRecyclerView(@NonNull Context context,
                                    @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_card_view_with_recyclerview, this);
        titleView = findViewById(R.id.tv_title);
        extensionLayout = findViewById(R.id.lly_extension);
        contentLayout = findViewById(R.id.lly_cvwr);
        skipIcon = findViewById(R.id.iv_skip);
        recyclerView = findViewById(R.id.recyclerview_card);
        titleBar = findViewById(R.id.rly_title);
        TypedArray a = context.obtainStyledAttributes(attrs, com.sysavik.commonlib.R.styleable.CardViewWithRecyclerView);
        // A missing title attribute yields null, which hides the title bar.
        setTitle(a.getString(R.styleable.CardViewWithRecyclerView_cardViewTitle));
        // The integer goes straight to setVisibility, so it must be a View visibility constant (0,
        // 4 or 8); it defaults to GONE when absent.
        setExtensionLayoutVisibility(a.getInt(R.styleable.CardViewWithRecyclerView_cardViewExtensionLayoutVisibility, GONE));
        float barHeight = a.getDimension(R.styleable.CardViewWithRecyclerView_cardViewBarHeight,
                ScreenUtils.getDimen(R.dimen.d_44));
        // Height is written into the existing layout params during construction, before the first
        // layout pass reads them.
        titleBar.getLayoutParams().height = (int) barHeight;
        a.recycle();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setExtensionClickListener(View.OnClickListener listener) {
        extensionLayout.setOnClickListener(listener);
    }

    /**
     * Affects only the skip icon; the extension area's own visibility is set by
     * setExtensionLayoutVisibility.
     */
    public void setExtensionIvVisibility(int visibility) {
        skipIcon.setVisibility(visibility);
    }

    public void setExtensionLayoutVisibility(int visibility) {
        extensionLayout.setVisibility(visibility);
    }

    public void setRlyTitleVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    /**
     * Unlike the String form, this leaves the bar's visibility as it was, so a bar hidden by an
     * empty title stays hidden.
     */
    public void setTitle(@StringRes int title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * A null or empty title hides the whole bar; a non-empty one sets the text and shows the bar.
     */
    public void setTitle(String title) {
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleBar.setVisibility(VISIBLE);
        } else {
            titleBar.setVisibility(GONE);
        }
    }
}
