/*
 * Handles taps in the dialog's horizontal bottom list by turning the tapped item's icon resource
 * into an action string for the dialog's listener, or into a clipboard copy, and then dismisses
 * the dialog on every tap, even when no listener is set.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.aop.click.SingleClick2;

class BottomItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ShareDialog dialog;


    BottomItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @SingleClick2
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dialog.listener != null) {
            // The item is recognized by its icon resource rather than its channel string, so a new
            // item type needs a matching icon branch here.
            int iconRes = (dialog.bottomAdapter.getData().get(position)).iconRes;
            if (iconRes == R.drawable.share_delete) {
                dialog.listener.onAction("DELETE");
            } else if (iconRes == com.sysavik.commonlib.R.drawable.share_dwonload) {
                dialog.listener.onAction("DOWNLOAD");
            } else if (iconRes == com.sysavik.commonlib.R.drawable.share_report) {
                dialog.listener.onAction("REPORT");
            } else if (iconRes == com.sysavik.commonlib.R.drawable.share_copy) {
                dialog.copyToClipboard();
            }
        }
        dialog.dismiss();
    }
}
