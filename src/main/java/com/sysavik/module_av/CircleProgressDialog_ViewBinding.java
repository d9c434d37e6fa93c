/*
 * ButterKnife view binding for CircleProgressDialog. The constructor looks up three views by id in
 * the source view and assigns them to the dialog's fields, and unbind clears those fields.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, so the layout must
 * contain all three ids.
 */
package com.sysavik.module_av;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class CircleProgressDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private CircleProgressDialog target;

    @UiThread
    public CircleProgressDialog_ViewBinding(CircleProgressDialog target, View source) {
        this.target = target;

        target.mPbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'mPbDown'", ColorProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleProgressDialog target = this.target;
        // unbind may run only once: the target is cleared before its fields, so any later call
        // throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPbDown = null;
        target.mTvProgress = null;
        target.mTvTitle = null;
    }
}
