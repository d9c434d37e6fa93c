/*
 * Horizontal row inflated from a layout holding one tips text view. Its first text comes from an
 * XML attribute, and getTips and setTips read and replace it afterwards.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_showme.R;

public class TextWithLineLayout extends LinearLayout {

    private TextView tipsView;

    public TextWithLineLayout(Context context) {
        this(context, null);
    }

    public TextWithLineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextWithLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_text_with_line, this);
        tipsView = findViewById(R.id.tv_tips);
        setOrientation(HORIZONTAL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextWithLineLayout);
        // When the attribute is absent getString returns null, and TextView shows null as empty
        // text, so getTips then returns an empty string.
        setTips(ta.getString(com.sysavik.commonlib.R.styleable.TextWithLineLayout_textWithLineLayoutTips));
        ta.recycle();
    }

    public String getTips() {
        // The CharSequence is turned into a plain String, so any spans are dropped.
        return tipsView.getText().toString();
    }

    public void setTips(String content) {
        tipsView.setText(content);
    }
}
