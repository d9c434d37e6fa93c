/*
 * Button that counts down in seconds once startCountdown or startCountdownFrom is called. It
 * disables itself and shows the remaining seconds in the disabled colour. A runnable reposted
 * every second lowers the counter. At zero it restores the prompt text, the enabled colour and
 * clickability. A pressed, focused or selected state dims the button through its alpha.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.sysavik.lib_showme.R;

/**
 * desc ：验证码按钮
 */

public class VerificationCodeButton extends Button {

    /**
     * Seconds left in the countdown; each tick subtracts one before it checks for zero.
     */
    int remainingSeconds = 60;
    /**
     * Colour resource ids, not colour values; they are resolved through getColor each time they
     * are applied.
     */
    int textEnableColor = R.color.cFEE239;
    int textDisableColor = R.color.gray;
    private float pressAlpha = 0.5f;


    public VerificationCodeButton(Context context) {
        super(context);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    /**
     * Example: startCountdownFrom(3) shows 3, then the ticks show 2 and then 1. At 0 the prompt
     * returns and nothing is posted again, so the loop ends by itself.
     */
    private void tick() {
        remainingSeconds--;
        if (remainingSeconds <= 0) {
            setText(R.string.tips_get_verify_code);
            setTextColor(getContext().getResources().getColor(textEnableColor));
            setEnabled(true);
        } else {
            setText(getCountdownText(remainingSeconds));

            postDelayed(tickRunnable, 1000);
        }
    }

    private String getCountdownText(int secs) {
        return String.format(getContext().getResources().getString(R.string.tips_get_verify_code_with_s, secs));
    }

    /**
     * Stops only the pending ticks; the text, colour and disabled state stay as the last tick left
     * them.
     */
    public void cancelCountdown() {
        if (tickRunnable!=null)
        removeCallbacks(tickRunnable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Focus and selection dim the button the same way a press does.
        boolean pressed = isPressed() || isFocused() || isSelected();
        setAlpha(pressed ? pressAlpha : 1.0f);
    }

    public void startCountdown() {
        startCountdownFrom(60);
    }

    public void startCountdownFrom(int seconds) {
        remainingSeconds = seconds;
        setText(getCountdownText(seconds));
        setTextColor(getContext().getResources().getColor(textDisableColor));
        // The starting value is already on screen, so the first decrement comes one second later.
        postDelayed(tickRunnable, 1000);
        setEnabled(false);
    }

    public void setPressAlpha(float pressAlpha) {
        this.pressAlpha = pressAlpha;
    }

    /**
     * Expects a colour resource id, since it is passed to getColor when applied.
     */
    public void setTextDisableColor(int textDisableColor) {
        this.textDisableColor = textDisableColor;
    }

    public void setTextEnableColor(int textEnableColor) {
        this.textEnableColor = textEnableColor;
    }
}
