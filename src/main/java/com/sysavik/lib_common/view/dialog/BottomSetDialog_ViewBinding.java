/*
 * Wires BottomSetDialog's views to its fields. The constructor resolves ll_content and tv_cancel
 * in the source view, keeps the cancel view and routes its clicks to onViewClicked. unbind undoes
 * this and throws if the bindings were already cleared.
 */
package com.sysavik.lib_common.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.commonlib.R;

public class BottomSetDialog_ViewBinding implements Unbinder {
    private BottomSetDialog target;
    private View cancelView;

    @UiThread
    public BottomSetDialog_ViewBinding(BottomSetDialog target, View source) {
        this.target = target;

        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        // The cancel view is kept so that unbind can detach its click listener later. The lookup
        // message names both the field and the method that depend on this view.
        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        this.cancelView = cancelView;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BottomSetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.mLlContent = null;
        target.mTvCancel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
