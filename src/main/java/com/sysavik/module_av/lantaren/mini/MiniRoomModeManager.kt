/*
 * Switches the room's audio and video state around other audio playback or recording, driven by
 * start and end events from the bus. A start stores the mic flag, video muted flag and speak
 * request, mutes video, sets the mic flag and stops room recording. An end restores those values,
 * then clears the three shared fields; all null means nothing is stored.
 */
package com.sysavik.module_av.lantaren.mini

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.AudioRecordPlayService
import com.sysavik.module_av.lantaren.video.LantaRenVideoStream
import room.RoomModeController

/**
 * Saves the room's audio/video state while other audio is played or recorded,
 * and restores it once that has ended.
 */
object MiniRoomModeManager : AudioRecordPlayService.AudioPlayListener,
    AudioRecordPlayService.RecordStateListener {

    init {
        BusRegistry.register(this)
    }

    private var savedAudioEnabled: Boolean? = null
    private var savedVideoEnabled: Boolean? = null
    private var savedSeatState: Boolean? = null

    private fun enterMiniMode() {
        // Stores only when nothing is stored yet, so a second start before an end, such as
        // playback during recording, keeps the first snapshot and not the already muted values.
        if (savedAudioEnabled == null && savedVideoEnabled == null && savedSeatState == null) {
            savedAudioEnabled = LantaRenSeatServer.micEnabled
            savedVideoEnabled = LantaRenVideoStream.muted
            savedSeatState = LantaRenSeatServer.speakRequest.value
        }

        LantaRenVideoStream.muted = true
        LantaRenSeatServer.micEnabled = true

        RoomModeController.stopRecording()
    }

    private fun exitMiniMode() {
        savedVideoEnabled?.let {
            if(!it) {
                LantaRenVideoStream.muted = false
            }
        }

        savedAudioEnabled?.let {
            if(!it) {
                LantaRenSeatServer.micEnabled = false
            }
        }

        // Recording restarts only if a speak request was stored as true.
        savedSeatState?.let {
            if(it) {
                LantaRenSeatServer.startRecordingIfAllowed()
            }
        }

        savedVideoEnabled  = null
        savedAudioEnabled  = null
        savedSeatState  = null

    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlayStateChanged(url: String?, customParam: Any?, startOrEnd: Boolean) {
        if(startOrEnd) {
            enterMiniMode()
        }else{
            exitMiniMode()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRecordStateChanged(start: Boolean) {
        if(start) {
            enterMiniMode()
        }else{
            exitMiniMode()
        }
    }

}
