/*
 * A single shared object drives both audio playback and voice recording, and broadcasts state
 * changes through BusRegistry listeners. Its init block installs start and stop callbacks on the
 * player, which forward the url and the stored customParam to AudioPlayListener. On stop, those
 * callbacks clear the playback state. play records the url and param before sending prepare and
 * start statuses. Recording should be configured with prepareRecording before startRecording, and
 * the isRecording flag keeps RecordStateListener notifications to real transitions.
 */
package com.sysavik.lib_common.service

import audio.player.AudioPlayer as AudioPlayManager
import audio.player.PlayStatusDispatcher as AudioPlayerController
import audio.AudioRecorder
import audio.AudioSession
import audiodata.AudioRecordConfig
import playback.PlayState as PlayEvent
import audiodata.RecordEvent
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import log.Logger
import app.storage.AppStorage

object AudioRecordPlayService {
    private var currentUrl: String? = null
    private var customParam: Any? = null
    /**
     * Tracks only the notified state: repeated startRecording calls still resend the recorder
     * event, but listeners hear true once until stopRecording runs.
     */
    private var isRecording = false

    /** The file of the last recording, "" before any. */
    val recordFilePath: String
        get() = AudioRecorder.getInstance().path ?: ""

    /**
     * Runs on first access to the object, so the callbacks exist before any play call; they read
     * customParam when they fire, not when play was invoked.
     */
    init {
        AudioPlayManager.getInstance().onStartCallback = { url: String? ->
            if (url != null) {
                Logger.d("AudioRecordPlayService", "start to play url=$url customParam=$customParam")
                BusRegistry.create(AudioPlayListener::class.java).onPlayStateChanged(url, customParam, true)
            }
        }
        AudioPlayManager.getInstance().onStopCallback = { url: String? ->
            if (url != null) {
                Logger.d("AudioRecordPlayService", "stop to play url=$url customParam=$customParam")
                BusRegistry.create(AudioPlayListener::class.java).onPlayStateChanged(url, customParam, false)
                // Clearing here means the next play call sees no current url and skips sending a
                // stop status.
                currentUrl = null
                customParam = null
            }
        }
    }

    interface AudioPlayListener {
        /**
         * @param customParam 调用play时传入的自定义参数
         * @param startOrEnd 开始播放true, 停止播放false
         */
        fun onPlayStateChanged(url: String?, customParam: Any?, startOrEnd: Boolean)
    }

    interface RecordStateListener {
        fun onRecordStateChanged(start: Boolean)
    }

    fun prepareRecording() {
        AudioRecorder.getInstance()
            .sendEvent(RecordEvent.AUDIO_RECORD_PREPARE)
        // The config is set after the prepare event; files go into the app storage directory named
        // "audiorecord", which recordFilePath later reports through the recorder.
        AudioRecorder.getInstance().setConfig(AudioRecordConfig().apply {
            this.encodingConfig = 2
            this.format = AudioRecordConfig.AudioFormat.MP3
            this.sampleRate = 16_000
            this.channelConfig = 12
            this.recordDir = AppStorage.getInstance(AppContext.application).getDirectory("audiorecord").absolutePath
        })
    }

    fun play(url: String?, customParam: Any?) {
        if (url.isNullOrEmpty()) {
            return
        } else if (!currentUrl.isNullOrEmpty()) {
            AudioPlayerController.logStatus(PlayEvent.AUDIO_STOP)
        }
        AudioRecordPlayService.currentUrl = url
        AudioRecordPlayService.customParam = customParam
        // The non-null assertion cannot fail because null and empty urls returned above.
        AudioPlayerController.dispatchStatus(PlayEvent.AUDIO_PREPARE, url!!)
        AudioPlayerController.logStatus(PlayEvent.AUDIO_START)
    }

    fun startRecording() {
        AudioSession.getInstance().onRecordStart()
        AudioRecorder.getInstance()
            .sendEvent(RecordEvent.AUDIO_RECORD_START)
        // For example, start, start, stop emits true once and then false once.
        if (!isRecording) {
            isRecording = true
            BusRegistry.create(RecordStateListener::class.java).onRecordStateChanged(true)
        }
    }

    fun releaseRecord() {
        AudioRecorder.getInstance().release()
    }

    fun stopRecording() {
        AudioSession.getInstance().onRecordStop()
        AudioRecorder.getInstance()
            .sendEvent(RecordEvent.AUDIO_RECORD_STOP)
        if (isRecording) {
            isRecording = false
            BusRegistry.create(RecordStateListener::class.java).onRecordStateChanged(false)
        }
    }

    /**
     * State is cleared here directly as well, so it is reset even if the player's stop callback
     * does not fire.
     */
    fun stopPlaying() {
        AudioPlayerController.logStatus(PlayEvent.AUDIO_STOP)
        currentUrl = null
        customParam = null
    }
}
