/*
 * Fills the activity's three text views from the inflated source view by id and clears them on
 * unbind. The stored target doubles as a flag, so the bindings can be cleared only once.
 */
package com.sysavik.communicate.message.activity.system.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.communicate.R;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
    private SystemMsgDetailActivity target;

    @UiThread
    public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the
        // quoted field name labels that error.
        target.mTvSysTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_title, "field 'mTvSysTitle'", TextView.class);
        target.mTvSysDate = Utils.findRequiredViewAsType(source, R.id.tv_sys_date, "field 'mTvSysDate'", TextView.class);
        target.mTvSysContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_content, "field 'mTvSysContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgDetailActivity target = this.target;
        // target is nulled before the fields are cleared, so any second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSysTitle = null;
        target.mTvSysDate = null;
        target.mTvSysContent = null;
    }
}
