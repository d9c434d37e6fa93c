/*
 * Vertical letter index. setDatas supplies the letters, and onDraw spaces them evenly down the
 * view. dispatchTouchEvent maps the touch's y to a letter index and reports each newly touched
 * letter to the listener and to an optional hint TextView. Lifting the finger clears the highlight
 * background and hides the hint. setDatas must come before drawing or touches, since both read
 * letters.
 */
package com.sysavik.lib_showme.view.widget.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

/**
 * 侧边栏
 */
public class SideBar extends View {

    public String[] letters;
    /**
     * Index of the last reported letter, or -1 after release; it stops repeat callbacks while the
     * finger stays on one letter.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    private TextView hintView;

    private OnTouchingLetterChangedListener touchListener;

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        // Example: height 468, 26 letters and y 100 give 100/468*26 = 5.55, truncated to 5, the
        // sixth letter. A y past the bottom gives letters.length or more and is ignored below.
        final int c = (int) (y / getHeight() * letters.length);

        // Down and move both go to the default branch, so dragging reports each letter crossed.
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null){
                    hintView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // A translucent tint shows while the bar is being touched.
                setBackgroundDrawable(new ColorDrawable(0x13161316));
                if (oldSelectedIndex != c) {
                    if (c >= 0 && c < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(letters[c]);
                        }
                        if (hintView != null){
                            hintView.setText(letters[c]);
                            hintView.setVisibility(VISIBLE);
                        }

                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event, so the sidebar keeps every touch that starts on it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Slot height is (height - height/n/2)/n, and letter i's baseline sits at (i+1) slots.
        // Height 468 with 26 letters gives (468 - 9)/26 ≈ 17.65.
        final float length = (height*1.0f - height * 1.0f /letters.length/2) / letters.length;

        //绘制字母
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(ScreenUtils.getColor(R.color.c60ffffff));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(ScreenUtils.getDimen(R.dimen.s_10));
            // Centres each letter horizontally by its measured width.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            canvas.drawText(letters[i], xPos, i * length + length, paint);

            // The reset clears colour, typeface and size, so each pass sets them again.
            paint.reset();
        }

    }

    public void setDatas(String[] datas) {
        letters = datas;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        touchListener = listener;
    }

    public void setTextView(TextView textView) {
        hintView = textView;
    }
}
