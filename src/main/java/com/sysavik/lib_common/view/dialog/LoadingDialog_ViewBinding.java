/*
 * Binds the loading_tips TextView to LoadingDialog's mLoadingTips field. unbind clears that field
 * and throws if the bindings were already cleared.
 */
package com.sysavik.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.commonlib.R;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    @UiThread
    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;

        target.mLoadingTips = Utils.findRequiredViewAsType(source, R.id.loading_tips, "field 'mLoadingTips'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the field makes a repeated unbind fail at the check above.
        this.target = null;

        target.mLoadingTips = null;
    }
}
