/*
 * Wires the charm dialog's back button: the constructor looks up iv_back under the given root and
 * sends debounced clicks to the dialog's onClick, and unbind clears the target and the listener.
 */
package com.sysavik.module_av.mlvb.ui.dialog.ranking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogFragmentCyvaLiaCharming_ViewBinding implements Unbinder {
    private LiveRoomDialogFragmentCyvaLiaCharming target;

    private View view;

    @UiThread
    public LiveRoomDialogFragmentCyvaLiaCharming_ViewBinding(final LiveRoomDialogFragmentCyvaLiaCharming target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_back is missing, and the description string names this
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.view = view;
        // The debouncing listener drops rapid repeated clicks, so one tap cannot call dismiss
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call throws because target has already been cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view.setOnClickListener(null);
        this.view = null;
    }
}
