/*
 * Text view that turns 60% opaque while pressed and fully opaque otherwise.
 */
package com.sysavik.lib_common.view.widget.press;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button of the dialogs and toolbars: dims while it is pressed.
 */
public class PressTextView extends AppCompatTextView {
    private static final float PRESSED_ALPHA = 0.6f;

    public PressTextView(Context context) {
        this(context, null);
    }

    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, so releasing the press restores full opacity.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
