package com.sysavik.lib_common.view.widget.press;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the sign-in, ranking and search screens: dims while it is pressed.
 */
public class PressImageView extends AppCompatImageView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressImageView(Context context) {
        this(context, null);
    }

    public PressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
