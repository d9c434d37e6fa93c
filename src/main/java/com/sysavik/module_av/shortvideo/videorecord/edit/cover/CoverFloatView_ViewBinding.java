/*
 * Wires CoverFloatView's views by id. The constructor looks up the cancel and confirm TextViews,
 * the CoverView and the CoverThumbView in the inflated source, and routes clicks on the two
 * buttons to onViewClicked through debouncing listeners. unbind reverses this once, nulling the
 * target's fields and detaching the listeners; a second call throws IllegalStateException.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoverFloatView_ViewBinding implements Unbinder {
    private CoverFloatView target;

    /**
     * Kept so that unbind can detach the click listeners after the target's fields are nulled.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public CoverFloatView_ViewBinding(final CoverFloatView target, View source) {
        this.target = target;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout.
        View tv_cancel = Utils.findRequiredView(source,R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(tv_cancel,R.id.tv_cancel,"field 'mTvCancel'", TextView.class);
        cancelView = tv_cancel;
        // The debouncing listener ignores a second click until the first has been handled, so a
        // quick double tap does not run onViewClicked twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_confirm = Utils.findRequiredView(source,R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(tv_confirm,R.id.tv_confirm,"field 'mTvConfirm'", TextView.class);
        confirmView = tv_confirm;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view,"field 'mCoverView'", CoverView.class);
        target.mCoverThumb = Utils.findRequiredViewAsType(source, R.id.cover_thumb,"field 'mCoverThumb'", CoverThumbView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CoverFloatView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.mTvCancel =null;
        target.mTvConfirm =null;
        target.mCoverView =null;
        target.mCoverThumb =null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
