/*
 * Audience-side poke plugin that starts the controller's system-hint timer at creation and on
 * every live-show update, unless a poke countdown is running.
 */
package com.sysavik.module_av.poke

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_showme.service.pokeservice.PokeService
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

/**
 * 观众端-拍一拍
 **/
class AudiencePokePlugin(activity: LiveRoomAudienceActivity)
    : BaseLiveRoomAudienceActivityPlugin(activity) {
    /**
     * Replays the current show entity at creation; does nothing when roomInfo or liveShow is null.
     */
    override fun onPluginCreate() {
        (activity.roomInfo?.liveShow)?.run {
            onShowEntityUpdated(this)
        }
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // The safe call on view skips the timer when the controller has no view.
        if (!PokeService.getInstance().isCountingDown()) {
            // 如果拍一拍没有正在运行，才需要开启隐藏系统文案引导定时器
            activity.pokeController.view?.startSystemHintTimer()
        }
    }
}
