/*
 * Handles taps in the dialog's top grid. Action items are matched by icon resource and either
 * reported as action strings or turned into a clipboard copy, while any other item is treated as a
 * share channel. The dialog is dismissed after every tap, even when no listener is set.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.aop.click.SingleClick2;

class TopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ShareDialog dialog;

    TopItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @SingleClick2
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dialog.listener != null) {
            int iconRes = (dialog.topAdapter.getData().get(position)).iconRes;
            if (iconRes == R.drawable.share_delete) {
                dialog.listener.onAction("DELETE");
            } else if (iconRes == R.drawable.share_dwonload) {
                dialog.listener.onAction("DOWNLOAD");
            } else if (iconRes == R.drawable.share_report) {
                dialog.listener.onAction("REPORT");
            } else if (iconRes == R.drawable.share_copy) {
                dialog.copyToClipboard();
            } else {
                String channelName = (dialog.topAdapter.getData().get(position)).channel;
                // With the comment-mode flag on, the channel name goes to the listener instead of
                // being shared here.
                if (dialog.showSaveAndReport) {
                    dialog.listener.onFriendSelected(channelName);
                } else {
                    dialog.shareTo(channelName);
                }
            }
        }
        dialog.dismiss();
    }
}
