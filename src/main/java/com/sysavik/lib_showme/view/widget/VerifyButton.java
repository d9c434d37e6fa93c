/*
 * Rounded BackgroundView with a centred TextView label. The label text and the login-mode flag
 * come from XML attributes. The button starts disabled. setEnabled swaps the background colour,
 * background alpha and text colour, with a separate disabled look for login mode. Enabling applies
 * the filled style through applyEnabledStyle. Non-login buttons get a bold label.
 */
package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public class VerifyButton extends BackgroundView {

    private TextView titleView;

    /**
     * Read once from the verifyButtonIsForLogin attribute; picks between the two disabled styles.
     */
    private boolean isForLogin;

    public VerifyButton(Context context) {
        this(context, null);
    }

    public VerifyButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VerifyButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // setEnabled returns early while titleView is still null, so any call before initViews
        // only changes the base enabled flag.
        initViews(context,attrs);
    }

    private void initViews(Context context,AttributeSet attrs) {
        titleView = new TextView(context);
        titleView.setTextColor(getContext().getResources().getColor(R.color.c999999));
        // With the single-argument setTextSize the size is in scaled pixels.
        titleView.setTextSize(16);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView,lp);

        //获取标签属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerifyButton);
        String text = ta.getString(com.sysavik.commonlib.R.styleable.VerifyButton_verifyButtonText);
        isForLogin = ta.getBoolean(com.sysavik.commonlib.R.styleable.VerifyButton_verifyButtonIsForLogin,false);
        ta.recycle();
        setText(text);
        setRadius(ScreenUtils.getDimen(R.dimen.d_22));
        // Runs after isForLogin has been read, so the matching disabled style is chosen.
        setEnabled(false);
        if (!isForLogin){
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Public, so callers can apply the active look without going through setEnabled.
     */
    public void applyEnabledStyle() {
        setColor(ScreenUtils.getColor(R.color.cFD085E));
        titleView.setTextColor(getContext().getResources().getColor(R.color.white));
        setBackgroundAlpha(1f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (titleView == null) {
            return;
        }
        if (enabled){
            applyEnabledStyle();
        }else {
            if (isForLogin){
                setColor(ScreenUtils.getColor(R.color.cFFFFFF));
                setBackgroundAlpha(0.6f);
                titleView.setTextColor(getContext().getResources().getColor(R.color.c20000000));
            }else {
                setColor(ScreenUtils.getColor(R.color.cFFFFFF));
                setBackgroundAlpha(0.1f);
                titleView.setTextColor(getContext().getResources().getColor(R.color.c30ffffff));
            }
        }
    }

    public void setText(String text) {
        titleView.setText(text);
    }



}
