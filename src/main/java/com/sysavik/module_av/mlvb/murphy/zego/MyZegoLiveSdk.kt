/*
 * Extends ZegoLiveSdkImpl so its room binding follows EventBus room events. create builds an
 * instance, registers it for events and binds it to the current room if one is known. Enter events
 * rebind it to the event's owner uid and the local uid, leave events rebind it with empty ids, and
 * destoryAll unregisters it after the parent's teardown.
 */
package com.sysavik.module_av.mlvb.murphy.zego

import app.events.EnterRoomEvent
import app.events.LeaveRoomEvent
import com.learn.murphy.impl.zego.ZegoLiveSdkImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import live.stream.LiveStreamFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyZegoLiveSdk: ZegoLiveSdkImpl() {

    companion object {
        fun create(): LiveStreamFactory {
            return MyZegoLiveSdk().apply {
                init()
            }
        }
    }

    private fun init() {
        EventBus.getDefault().register(this)
        val roomId = MurphyModule.currentRoomId

        if (!roomId.isNullOrEmpty()) {
            val ownerId = UserProfileCache.getInstance().uid
            init(roomId, ownerId)
        }
    }

    override suspend fun destoryAll() {
        super.destoryAll()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoom(event: EnterRoomEvent) {
        // The room id is taken from the event's owner uid, not from MurphyModule.
        val roomId = event.ownerUid
        val ownerId = UserProfileCache.getInstance().uid
        init(roomId, ownerId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoom(event: LeaveRoomEvent) {
        init("", "")
    }
}
