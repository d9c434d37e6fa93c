/*
 * Binds eight views of AccountManagementActivity's layout to its fields and clears them again. The
 * constructor looks up each view in source by id and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws IllegalStateException when a view is missing or has the wrong
 * type, so the layout must contain all eight. unbind may run once: it drops the target and sets
 * every bound field to null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class AccountManagementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private AccountManagementActivity target;

    @UiThread
    public AccountManagementActivity_ViewBinding(AccountManagementActivity target, View source) {
        this.target = target;
        target.mLayoutPhoneNum = Utils.findRequiredViewAsType(source, R.id.layout_phone_num, "field 'mLayoutPhoneNum'", ItemLayout.class);
        target.mLayoutWx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'mLayoutWx'", ItemLayout.class);
        target.mLayoutFb = Utils.findRequiredViewAsType(source, R.id.layout_fb, "field 'mLayoutFb'", ItemLayout.class);
        target.mLayoutTw = Utils.findRequiredViewAsType(source, R.id.layout_tw, "field 'mLayoutTw'", ItemLayout.class);
        target.mLayoutLine = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'mLayoutLine'", ItemLayout.class);
        target.mLayoutGoogle = Utils.findRequiredViewAsType(source, R.id.layout_google, "field 'mLayoutGoogle'", ItemLayout.class);
        target.mTwLoginButton = Utils.findRequiredViewAsType(source, R.id.twitter_button, "field 'mTwLoginButton'", TwitterLoginButton.class);
        target.mLayoutHuawei = Utils.findRequiredViewAsType(source, R.id.layout_huawei, "field 'mLayoutHuawei'", ItemLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // clearing the fields again.
        this.target = null;
        target.mLayoutPhoneNum = null;
        target.mLayoutWx = null;
        target.mLayoutFb = null;
        target.mLayoutTw = null;
        target.mLayoutLine = null;
        target.mLayoutGoogle = null;
        target.mTwLoginButton = null;
        target.mLayoutHuawei = null;
    }
}
