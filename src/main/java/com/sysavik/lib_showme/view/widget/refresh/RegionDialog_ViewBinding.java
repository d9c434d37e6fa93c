/*
 * Binds the region dialog's grid and check-button fields and wires both the check and cancel
 * buttons to onViewClicked through debouncing listeners. Views are found by id, and a missing view
 * fails at bind time. unbind clears the fields and listeners, and throws if it is called twice.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegionDialog_ViewBinding implements Unbinder {
    private RegionDialog target;

    private View viewBtCheck;
    private View viewBtCancel;

    @UiThread
    public RegionDialog_ViewBinding(RegionDialog target, View source) {
        this.target = target;

        View view;
        target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_check, "field 'mBtCheck' and method 'onViewClicked'");
        target.mBtCheck = Utils.castView(view, R.id.bt_check, "field 'mBtCheck'", BackgroundView.class);
        viewBtCheck = view;
        // The debouncing listener drops rapid repeat taps before onViewClicked is reached, in
        // addition to the aspect's own check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
        // The cancel button has no field on the dialog; this reference exists only so that unbind
        // can detach its listener.
        viewBtCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRegion = null;
        target.mBtCheck = null;

        // The listeners are removed so the buttons stop holding the dialog through the anonymous
        // listener classes.
        viewBtCheck.setOnClickListener(null);
        viewBtCheck = null;
        viewBtCancel.setOnClickListener(null);
        viewBtCancel = null;
    }
}
