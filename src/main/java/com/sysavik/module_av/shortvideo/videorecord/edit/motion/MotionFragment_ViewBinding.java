/*
 * Binds MotionFragment's required tv_cancel and recyclerView views from a source view and routes
 * tv_cancel clicks through a DebouncingOnClickListener to onViewClicked. unbind clears both fields
 * and detaches the click listener. It may run only once, because a second call finds target null
 * and throws.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.motion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MotionFragment_ViewBinding implements Unbinder {
    private MotionFragment target;

    /**
     * Keeps the cancel view so unbind can remove its click listener.
     */
    private View view;

    @UiThread
    public MotionFragment_ViewBinding(final MotionFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mTvCancel field and the click binding, so the view must exist
        // in the layout or binding fails here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MotionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCancel = null;
        target.mRecyclerView = null;

        // Detaching the listener stops a late click from calling onViewClicked on an unbound
        // fragment.
        view.setOnClickListener(null);
        view = null;
    }
}
