/*
 * Binds clicks on the layout_setting view to CyvaLiaActivity.onViewClicked through a debouncing
 * listener, and removes that listener again on unbind.
 */
package com.sysavik.user.mine.fans;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.user.R;

public class CyvaLiaActivity_ViewBinding implements Unbinder {
    private CyvaLiaActivity target;

    private View layoutSettingView;

    @UiThread
    public CyvaLiaActivity_ViewBinding(final CyvaLiaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if layout_setting is absent from the source; the text names the
        // bound method for that error message.
        view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
        layoutSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared on the first call, so a second unbind throws instead of touching
        // detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        layoutSettingView.setOnClickListener(null);
        layoutSettingView = null;
    }
}
