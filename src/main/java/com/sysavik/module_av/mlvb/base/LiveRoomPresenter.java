/*
 * Declares the lifecycle, visibility and room-action callbacks a live-room presenter implements,
 * with actions arriving as LiveRoomBaseActivity.LiveRoomInfo values.
 */
package com.sysavik.module_av.mlvb.base;

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity;

public interface LiveRoomPresenter<V, P> {

    void initViews();
    void refresh();
    void handleAction(LiveRoomBaseActivity.LiveRoomInfo roomAction);
    void release();

    void destroy();

    void setVisible(boolean visible);

    void onCreate();

    void onDestroy();
}
