/*
 * Attaches SampleActivity's two text views to its fields and detaches them again: the constructor
 * looks each up by id in the given view tree, and unbind nulls both fields.
 */
package com.sysavik.sample;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SampleActivity_ViewBinding implements Unbinder {
    private SampleActivity target;

    @UiThread
    public SampleActivity_ViewBinding(SampleActivity activity, View view) {
        this.target = activity;
        // Throws if no view has this id or it is not a TextView; the string names the field in
        // that error.
        activity.mTvH = Utils.findRequiredViewAsType(view, R.id.tv_h, "field 'mTvH'", TextView.class);
        activity.mTvHList = Utils.findRequiredViewAsType(view, R.id.tv_h_list, "field 'mTvHList'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SampleActivity activity = this.target;
        if (activity != null) {
            // Clearing target first means a second unbind call falls through to the exception
            // below.
            this.target = null;
            activity.mTvH = null;
            activity.mTvHList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
