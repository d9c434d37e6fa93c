/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores five typed views and one plain view on the activity, and wires eight
 * views to the activity's onClick through debouncing listeners. Those eight views are also kept
 * here so that unbind can remove their listeners and clear every reference it set, after which the
 * binder cannot be used again.
 */
package com.sysavik.user.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a second unbind is detected.
     */
    private LoginActivity loginActivity;

    /**
     * The listener-holding views are kept only so unbind can detach them; of these, only this one
     * is also exposed on the activity, as btHuawei.
     */
    private View huaweiButton;

    private View closeButton;

    private View wechatButton;

    private View facebookButton;

    private View twitterButton;

    private View lineButton;

    private View questionButton;

    private View googleButton;

    /**
     * Must run on the UI thread with the inflated root. A missing id makes the Utils lookup fail,
     * and the quoted description names the field or method in that error.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View view) {
        this.loginActivity = target;

        // The typed lookup also checks the view's class, so a layout with a different widget type
        // under this id fails here.
        target.mLoginContainer = Utils.findRequiredViewAsType(view, R.id.login_container, "field 'mLoginContainer'", FrameLayout.class);
        target.mFlCode = Utils.findRequiredViewAsType(view, R.id.fl_layout_code, "field 'mFlCode'", FrameLayout.class);
        target.mRyLoginMode = Utils.findRequiredViewAsType(view, R.id.ry_login_mode, "field 'mRyLoginMode'", RelativeLayout.class);
        target.mTwLoginButton = Utils.findRequiredViewAsType(view, R.id.twitter_button, "field 'mTwLoginButton'", TwitterLoginButton.class);
        target.mVVbg = Utils.findRequiredViewAsType(view, R.id.vv_bg, "field 'mVVbg'", VideoView.class);

        View button = Utils.findRequiredView(view, R.id.iv_hw, "field 'btHuawei' and method 'onClick'");
        target.btHuawei = button;
        this.huaweiButton = button;
        // Debouncing drops clicks that arrive in quick succession. Every button forwards to the
        // same onClick, which has to tell them apart by the view passed in.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining buttons are listener-only; no activity field holds them.
        button = Utils.findRequiredView(view, R.id.iv_close, "method 'onClick'");
        this.closeButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.iv_wx, "method 'onClick'");
        this.wechatButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.iv_fb, "method 'onClick'");
        this.facebookButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.iv_tw, "method 'onClick'");
        this.twitterButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.iv_line, "method 'onClick'");
        this.lineButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.tv_question, "method 'onClick'");
        this.questionButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        button = Utils.findRequiredView(view, R.id.iv_google, "method 'onClick'");
        this.googleButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Callable once: the first call clears the activity fields and detaches all listeners, and a
     * second call throws IllegalStateException because loginActivity is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.loginActivity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind call fails the check above.
        this.loginActivity = null;
        target.mLoginContainer = null;
        target.mFlCode = null;
        target.mRyLoginMode = null;
        target.mTwLoginButton = null;
        target.mVVbg = null;
        target.btHuawei = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        this.huaweiButton.setOnClickListener(null);
        this.huaweiButton = null;
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
        this.wechatButton.setOnClickListener(null);
        this.wechatButton = null;
        this.facebookButton.setOnClickListener(null);
        this.facebookButton = null;
        this.twitterButton.setOnClickListener(null);
        this.twitterButton = null;
        this.lineButton.setOnClickListener(null);
        this.lineButton = null;
        this.questionButton.setOnClickListener(null);
        this.questionButton = null;
        this.googleButton.setOnClickListener(null);
        this.googleButton = null;
    }
}
