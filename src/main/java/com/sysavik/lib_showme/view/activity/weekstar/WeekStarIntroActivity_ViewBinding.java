/*
 * ButterKnife binding for WeekStarIntroActivity. The constructor finds rv_viewer_gift in the
 * source view and stores it in rvViewerGift, and unbind sets that field back to null.
 */
package com.sysavik.lib_showme.view.activity.weekstar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public final class WeekStarIntroActivity_ViewBinding implements Unbinder {
    private WeekStarIntroActivity target;

    @UiThread
    public WeekStarIntroActivity_ViewBinding(WeekStarIntroActivity target, View source) {
        this.target = target;

        target.rvViewerGift = Utils.findRequiredViewAsType(source, R.id.rv_viewer_gift, "field 'rvViewerGift'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeekStarIntroActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field, so a second unbind fails the check above.
        this.target = null;

        target.rvViewerGift = null;
    }
}
