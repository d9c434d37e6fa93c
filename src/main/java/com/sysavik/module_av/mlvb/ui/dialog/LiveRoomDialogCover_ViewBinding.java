/*
 * Binds the cover dialog's list, add button, empty text and empty layout to views under the given
 * root, and sends taps on the add button to onViewClicked. Clicks on list items are not wired
 * here. unbind clears the four fields and the add listener.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogCover_ViewBinding implements Unbinder {
    private LiveRoomDialogCover target;

    /**
     * Kept only so unbind can detach the add button's listener.
     */
    private View coverAddView;

    @UiThread
    public LiveRoomDialogCover_ViewBinding(final LiveRoomDialogCover target, View source) {
        this.target = target;

        target.coverList = Utils.findRequiredViewAsType(source,
                R.id.cover_list,
                "field 'coverList'",
                RecyclerView.class);

        // Throws at bind time if cover_add is missing or is not a TextView.
        target.coverAdd = Utils.castView(coverAddView = Utils.findRequiredView(source,
                R.id.cover_add,
                "field 'coverAdd' and method 'onViewClicked'"),
                R.id.cover_add,
                "field 'coverAdd'",
                TextView.class);
        coverAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument handler, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });

        target.coverEmptyTv = Utils.findRequiredViewAsType(source,
                R.id.cover_empty_tv,
                "field 'coverEmptyTv'",
                TextView.class);

        target.llCoverEmpty = Utils.findRequiredViewAsType(source,
                R.id.cover_empty_ll,
                "field 'llCoverEmpty'",
                LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRoomDialogCover target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverList = null;
        target.coverAdd = null;
        target.coverEmptyTv = null;
        target.llCoverEmpty = null;

        // The listener captures the target, so it is removed before the reference is dropped.
        coverAddView.setOnClickListener(null);
        coverAddView = null;
    }
}
