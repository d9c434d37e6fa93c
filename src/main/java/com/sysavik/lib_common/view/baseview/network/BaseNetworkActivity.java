package com.sysavik.lib_common.view.baseview.network;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.brocast.NetworkChangeReceiver;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;

/**
 * Activity that follows the active network while it lives: each connectivity change reaches
 * onNetworkChanged with a ConnectivityManager.TYPE_* value, or -1 when there is no connection.
 */
public abstract class BaseNetworkActivity<P extends BasePresenter> extends BaseActivity<P>
        implements NetworkChangeReceiver.NetworkChangeListener {

    private NetworkChangeReceiver networkReceiver;
    private int networkType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onNetworkChanged(int type) {
        networkType = type;
    }

    /** The mobile-network warning has been shown: playback should pause. */
    public abstract void onWarningShown();

    /** The user declined playing over the mobile network. */
    public abstract void onPlaybackStopped();

    /** The user accepted playing over the mobile network. */
    public abstract void onPlaybackResumed();

    /** Whether the page can use the network now (a connection is up). */
    protected boolean isNetworkAllowed() {
        return networkType != -1;
    }
}
