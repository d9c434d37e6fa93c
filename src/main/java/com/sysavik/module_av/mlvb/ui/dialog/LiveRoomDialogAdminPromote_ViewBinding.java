/*
 * Wires the promote dialog to its layout with ButterKnife. The constructor looks up each view
 * under the given root, stores eight of them in the dialog's fields, and gives seven a click
 * listener that forwards the clicked view to target.onClick, which then dispatches on the view id.
 * unbind reverses this exactly once, clearing the fields and the listeners.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogAdminPromote_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as the sign that bindings were
     * already cleared.
     */
    private LiveRoomDialogAdminPromote target;

    /**
     * Clickable views are kept here so unbind can detach their listeners. Confirm and cancel have
     * no field in the dialog and are held only here.
     */
    private View normalView;
    private View specialView;
    private View sevenDayView;
    private View thirtyDayView;
    private View permanentView;
    private View confirmView;
    private View cancelView;

    @UiThread
    public LiveRoomDialogAdminPromote_ViewBinding(final LiveRoomDialogAdminPromote target, View source) {
        this.target = target;

        // castView also checks the type, so a tv_normal that is not a TextView fails at bind time
        // instead of on first use.
        target.mTvNormal = Utils.castView(normalView = Utils.findRequiredView(source,
                R.id.tv_normal, "field 'mTvNormal' and method 'onClick'"),
                R.id.tv_normal,
                "field 'mTvNormal'",
                TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which damps double taps. Passing the view lets onClick choose its branch by
        // id.
        normalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvSpecial = Utils.castView(specialView = Utils.findRequiredView(source,
                R.id.tv_special, "field 'mTvSpecial' and method 'onClick'"),
                R.id.tv_special,
                "field 'mTvSpecial'",
                TextView.class);
        specialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mBgv7Day = Utils.castView(sevenDayView = Utils.findRequiredView(source,
                R.id.bgv_7_day, "field 'mBgv7Day' and method 'onClick'"),
                R.id.bgv_7_day,
                "field 'mBgv7Day'",
                BackgroundView.class);
        sevenDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The label is bound without a listener; taps on the seven-day option are handled through
        // bgv_7_day.
        target.mTv7Day = Utils.findRequiredViewAsType(source,
                R.id.tv_7_day,
                "field 'mTv7Day'",
                TextView.class);

        target.mBgv30Day = Utils.castView(thirtyDayView = Utils.findRequiredView(source,
                R.id.bgv_30_day,
                "field 'mBgv30Day' and method 'onClick'"),
                R.id.bgv_30_day,
                "field 'mBgv30Day'",
                BackgroundView.class);
        thirtyDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTv30Day = Utils.findRequiredViewAsType(source,
                R.id.tv_30_day,
                "field 'mTv30Day'",
                TextView.class);

        target.mBgvPermanent = Utils.castView(permanentView = Utils.findRequiredView(source,
                R.id.bgv_permanent,
                "field 'mBgvPermanent' and method 'onClick'"),
                R.id.bgv_permanent,
                "field 'mBgvPermanent'",
                BackgroundView.class);
        permanentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvPermanent = Utils.findRequiredViewAsType(source,
                R.id.tv_permanent,
                "field 'mTvPermanent'",
                TextView.class);

        // Looked up only to attach a listener; the dialog keeps no field for it.
        confirmView = Utils.findRequiredView(source,
                R.id.tv_comfirm,
                "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        cancelView = Utils.findRequiredView(source,
                R.id.tv_cancel,
                "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRoomDialogAdminPromote target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any dialog method that styles the tabs, such as selectRole, would hit null
        // fields.
        target.mTvNormal = null;
        target.mTvSpecial = null;
        target.mBgv7Day = null;
        target.mTv7Day = null;
        target.mBgv30Day = null;
        target.mTv30Day = null;
        target.mBgvPermanent = null;
        target.mTvPermanent = null;

        // Each anonymous listener captures the target, so detaching them stops the views from
        // keeping the dialog reachable.
        normalView.setOnClickListener(null);
        normalView = null;

        specialView.setOnClickListener(null);
        specialView = null;

        sevenDayView.setOnClickListener(null);
        sevenDayView = null;

        thirtyDayView.setOnClickListener(null);
        thirtyDayView = null;

        permanentView.setOnClickListener(null);
        permanentView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
