package com.sysavik.lib_common.service

import audio.AudioPlayManager
import audio.AudioPlayerController
import audio.AudioRecorder
import audio.AudioSession
import audiodata.AudioRecordConfig
import audiodata.PlayEvent
import audiodata.RecordEvent
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import log.Logger
import storage.AppStorage

/**
 * Holds at most one playing url at a time; its custom param travels back to every play-state
 * listener.
 */
object AudioRecordPlayService {
    private var currentUrl: String? = null
    private var customParam: Any? = null
    private var isRecording = false

    init {
        // Callbacks are installed once, on first use of this object, so listeners only hear about
        // playback after it is touched.
        AudioPlayManager.getInstance().onPlayStart = { url: String? ->
            if (url != null) {
                Logger.d("AudioRecordPlayService", "start to play url=$url customParam=$customParam")
                BusRegistry.create(AudioPlayListener::class.java).onPlayStateChanged(url, customParam, true)
            }
        }
        AudioPlayManager.getInstance().onPlayStop = { url: String? ->
            if (url != null) {
                Logger.d("AudioRecordPlayService", "stop to play url=$url customParam=$customParam")
                BusRegistry.create(AudioPlayListener::class.java).onPlayStateChanged(url, customParam, false)
                // Cleared only after listeners are told, so the stop event still carries the param
                // passed to play.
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
        AudioRecorder.getInstance().setConfig(AudioRecordConfig().apply {
            // Fields set after the prepare event; recordings go to the "audiorecord" dir as 16 kHz
            // MP3.
            this.encodingConfig = 2
            this.format = AudioRecordConfig.AudioFormat.MP3
            this.sampleRate = 16_000
            this.channelConfig = 12
            this.recordDir = AppStorage.from(AppContext.application).getDir("audiorecord").absolutePath
        })
    }

    fun play(url: String?, customParam: Any?) {
        if (url.isNullOrEmpty()) {
            return
        } else if (!currentUrl.isNullOrEmpty()) {
            AudioPlayerController.sendEvent(PlayEvent.AUDIO_STOP)
        }
        AudioRecordPlayService.currentUrl = url
        AudioRecordPlayService.customParam = customParam
        // The non-null assertion holds because null or empty urls returned above.
        AudioPlayerController.sendUrlEvent(PlayEvent.AUDIO_PREPARE, url!!)
        AudioPlayerController.sendEvent(PlayEvent.AUDIO_START)
    }

    fun startRecording() {
        AudioSession.getInstance().onRecordStart()
        AudioRecorder.getInstance()
            .sendEvent(RecordEvent.AUDIO_RECORD_START)
        // The flag keeps listeners from hearing a duplicate start when recording is started twice
        // in a row.
        if (!isRecording) {
            isRecording = true
            BusRegistry.create(RecordStateListener::class.java).onRecordStateChanged(true)
        }
    }

    fun stopRecording() {
        AudioSession.getInstance().onRecordStop()
        AudioRecorder.getInstance()
            .sendEvent(RecordEvent.AUDIO_RECORD_STOP)
        // Stop events reach listeners only if a start was reported, even though the recorder
        // always gets the stop.
        if (isRecording) {
            isRecording = false
            BusRegistry.create(RecordStateListener::class.java).onRecordStateChanged(false)
        }
    }

    /**
     * Clears state right away, so a later stop callback may report a null custom param.
     */
    fun stopPlaying() {
        AudioPlayerController.sendEvent(PlayEvent.AUDIO_STOP)
        currentUrl = null
        customParam = null
    }
}
