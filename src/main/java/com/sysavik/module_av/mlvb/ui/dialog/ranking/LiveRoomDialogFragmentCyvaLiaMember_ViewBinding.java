/*
 * Wires the member dialog's back button: the constructor finds iv_back under the given root and
 * routes debounced clicks to onClick, and unbind removes the listener and drops both references.
 */
package com.sysavik.module_av.mlvb.ui.dialog.ranking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogFragmentCyvaLiaMember_ViewBinding implements Unbinder {
    private LiveRoomDialogFragmentCyvaLiaMember target;

    private View view;

    @UiThread
    public LiveRoomDialogFragmentCyvaLiaMember_ViewBinding(final LiveRoomDialogFragmentCyvaLiaMember target, View source) {
        this.target = target;

        View view;
        // The lookup throws if iv_back is missing from the layout, and the message uses the given
        // description.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.view = view;
        // Quick repeated clicks are filtered out by the debouncing listener before onClick is
        // reached.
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
        // A second unbind throws because target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.view.setOnClickListener(null);
        this.view = null;
    }
}
