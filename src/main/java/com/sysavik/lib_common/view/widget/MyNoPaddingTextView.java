package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述:查找上下左右无空白的视图使用的
 */
public class MyNoPaddingTextView extends AppCompatTextView {
    private Rect bounds = null;
    public MyNoPaddingTextView(Context context) {
        super(context);
    }

    public MyNoPaddingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoPaddingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();

        Rect bound = this.bounds;
        int left = bound.left;
        int top = bound.top;

        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());

        canvas.drawText(text, -left, -top, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (bounds==null) {
            bounds = new Rect();
        }
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
        // A marquee fades whatever of its line runs past the view's width, and the ink bounds are narrower than the
        // line: it keeps TextView's own width (the whole line, at most maxWidth), so a text that fits shows whole.
        int width = getEllipsize() == TextUtils.TruncateAt.MARQUEE ? getMeasuredWidth() : bounds.width();
        setMeasuredDimension(width, bounds.height());
    }
}
