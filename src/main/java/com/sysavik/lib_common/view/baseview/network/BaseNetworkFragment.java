package com.sysavik.lib_common.view.baseview.network;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.dialog.MessageDialog;

import activity.AppContext;

/**
 * Fragment that plays media over the network: when isNetworkAllowed says no, the warning dialog
 * lets the user stop watching or keep watching on this network.
 */
public abstract class BaseNetworkFragment<P extends BasePresenter> extends BaseFragment<P> {

    private MessageDialog networkDialog;

    /**
     * The warning is built once. Stop watching calls onPlaybackStopped; keep watching allows media
     * on the current network for the app (AppContext.mobileDataAccepted) and calls onPlaybackResumed.
     */
    protected MessageDialog getOrCreateNetworkDialog() {
        if (networkDialog == null) {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(R.string.wifi_warning_video);
            dialog.setCancelText(R.string.av_stop_watching);
            dialog.setOnCancelClickListener(view -> {
                dialog.dismiss();
                onPlaybackStopped();
            });
            dialog.setConfirmText(R.string.av_keep_watching);
            dialog.setOnConfirmClickListener(view -> {
                AppContext.mobileDataAccepted = true;
                dialog.dismiss();
                onPlaybackResumed();
            });
            networkDialog = dialog;
        }
        return networkDialog;
    }

    public void showNetworkDialog() {
        if (!getOrCreateNetworkDialog().isShowing()) {
            getOrCreateNetworkDialog().show();
            onWarningShown();
        }
    }

    /** Whether the page may play over the current network without asking. */
    public abstract boolean isNetworkAllowed();

    /** The network warning has been shown: playback should pause. */
    public abstract void onWarningShown();

    /** The user chose to stop watching on this network. */
    public abstract void onPlaybackStopped();

    /** The user chose to keep watching on this network. */
    public abstract void onPlaybackResumed();
}
