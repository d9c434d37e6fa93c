/*
 * Butterknife binding for LiveRoomStreamerActivity: the constructor finds the room container and
 * stores it in mRootView, and unbind clears that field.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomStreamerActivity_ViewBinding implements Unbinder {
    private LiveRoomStreamerActivity target;

    @UiThread
    public LiveRoomStreamerActivity_ViewBinding(LiveRoomStreamerActivity liveRoomStreamerActivity, View view) {
        this.target = liveRoomStreamerActivity;
        // Butterknife throws if av_room_view_container is absent or is not a RelativeLayout.
        liveRoomStreamerActivity.mRootView = Utils.findRequiredViewAsType(view, R.id.av_room_view_container, "field 'mRootView'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LiveRoomStreamerActivity liveRoomStreamerActivity = this.target;
        // target is nulled below, so a second unbind lands here and throws.
        if (liveRoomStreamerActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        liveRoomStreamerActivity.mRootView = null;
    }
}
