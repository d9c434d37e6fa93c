/*
 * Keeps a list of added modules and forwards the activity's room info, visibility, hide, pause and
 * resume events to each of them in insertion order, always after the parent class has handled the
 * same event.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.view.View;

import com.sysavik.module_av.mlvb.base.LiveRoomPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间第二层级的Controller
 * 当前层级Controller实时改变UI的数据
 */
public abstract class LiveRoomSecondControllerActivity extends LiveRoomControllerActivity {
    /**
     * Filled only by addModule, which allows duplicates, so a module added twice is called twice.
     */
    private List<LiveRoomPresenter> modules = new ArrayList<>();


    /**
     * 将房间数据分发至子控制器
     */
    @Override
    protected void dispatchRoomInfo(LiveRoomInfo roomInfo) {
        super.dispatchRoomInfo(roomInfo);
        for (LiveRoomPresenter module : modules) {
            module.handleAction(roomInfo);
        }
    }

    /**
     * On pause each module is released, and on resume it rebuilds its views through initViews.
     */
    protected void pauseModules() {
        for (LiveRoomPresenter module : modules) {
            module.release();
        }
    }

    protected void resumeModules() {
        for (LiveRoomPresenter module : modules) {
            module.initViews();
        }
    }

    public <T extends LiveRoomPresenter> void addModule(T module) {
        modules.add(module);
    }

    @Override
    protected void bindFloatViews(View view) {
        super.bindFloatViews(view);
    }

    /**
     * 将显隐设置分发至所有控制器
     */
    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        for (LiveRoomPresenter module : modules) {
            module.setVisible(visible);
        }
    }

    @Override
    protected void dispatchOnHide() {
        super.dispatchOnHide();
        for (LiveRoomPresenter module : modules) {
            // On hide each module is refreshed and then destroyed, in that order.
            module.refresh();
            module.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseModules();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeModules();
    }
}
