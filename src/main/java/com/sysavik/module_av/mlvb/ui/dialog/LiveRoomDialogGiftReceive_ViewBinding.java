/*
 * Butter Knife binding for the gift-receive dialog. The constructor finds eight views in source by
 * id, checks each against its expected type and assigns it to the dialog's matching field; a
 * missing view or wrong type fails when binding. No click listeners are set here, so unbind only
 * nulls those eight fields and drops the target.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomDialogGiftReceive_ViewBinding implements Unbinder {

    /**
     * A null target marks the bindings as cleared; unbind uses it to detect a second call.
     */
    private LiveRoomDialogGiftReceive target;

    @UiThread
    public LiveRoomDialogGiftReceive_ViewBinding(LiveRoomDialogGiftReceive target, View source) {
        this.target = target;

        target.mGiftEmpty = Utils.findRequiredViewAsType(source, R.id.av_gift_receive_empty, "field 'mGiftEmpty'", LinearLayout.class);
        target.mGiftCountContainer = Utils.findRequiredViewAsType(source, R.id.av_gift_receive_count_container, "field 'mGiftCountContainer'", LinearLayout.class);
        target.mGiftTotal = Utils.findRequiredViewAsType(source, R.id.gift_total, "field 'mGiftTotal'", TextView.class);
        target.mReceiveEmpty = Utils.findRequiredViewAsType(source, R.id.av_room_receive_empty_tv, "field 'mReceiveEmpty'", TextView.class);
        target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mGiftContainer'", RecyclerView.class);
        // The tab indicator and root container are bound here; the panels are later inflated into
        // the root container, so it must exist before show3.
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.av_gift_receive_tab_indicator, "field 'mTabIndicator'", CommonTabScrollLayout.class);
        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'mRootContainer'", FrameLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomDialogGiftReceive target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be collected while the dialog object itself still
        // lives.
        target.mGiftEmpty = null;
        target.mGiftCountContainer = null;
        target.mGiftTotal = null;
        target.mReceiveEmpty = null;
        target.mGiftContainer = null;
        target.mTabIndicator = null;
        target.mRootContainer = null;
        target.layoutLoading = null;
    }
}
