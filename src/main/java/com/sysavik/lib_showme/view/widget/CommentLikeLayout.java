/*
 * A vertical LinearLayout that inflates layout_comment_like into itself and keeps references to
 * the icon and text views found in that layout.
 */
package com.sysavik.lib_showme.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_showme.R;

@SuppressLint("AppCompatCustomView")
public class CommentLikeLayout extends LinearLayout {

    private ImageView praiseIcon;

    private TextView praiseText;

    public CommentLikeLayout(Context context) {
        this(context, null);
    }

    public CommentLikeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors call this one, so the layout is inflated exactly once whichever
     * constructor is used.
     */
    public CommentLikeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, the inflated children are attached straight into this layout.
        View.inflate(context, R.layout.layout_comment_like, this);
        praiseIcon = findViewById(R.id.iv_praise);
        praiseText = findViewById(R.id.tv_praise);
        setOrientation(VERTICAL);
    }
}
