package audio

import android.media.MediaRecorder
import audiodata.AudioRecordConfig
import audiodata.RecordEvent
import com.sysavik.lib_common.util.AppContext
import log.Logger
import java.io.File

/**
 * The voice recorder (chat voice messages, voice room greetings), driven by RecordEvent commands
 * like the player is by PlayState. MediaRecorder has no MP3 encoder, so the MP3 setting records
 * AAC into an MPEG-4 (.m4a) file, which the app's ExoPlayer plays alike.
 */
class AudioRecorder private constructor() {
    private var config = AudioRecordConfig()
    private var recorder: MediaRecorder? = null

    /** The file of the current or last recording; null before the first one. */
    var path: String? = null
        private set

    fun setConfig(config: AudioRecordConfig) {
        this.config = config
    }

    fun sendEvent(event: RecordEvent) {
        Logger.d(TAG, "[sendEvent] $event")
        when (event) {
            RecordEvent.AUDIO_RECORD_PREPARE -> release()
            RecordEvent.AUDIO_RECORD_START -> start()
            RecordEvent.AUDIO_RECORD_STOP -> stop()
        }
    }

    private fun start() {
        release()
        val dir = File(config.recordDir ?: AppContext.application.cacheDir.absolutePath)
        if (!dir.isDirectory) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.m4a")
        try {
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(config.sampleRate)
                setAudioChannels(if (config.channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO) 2 else 1)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            path = file.absolutePath
        } catch (e: Exception) {
            Logger.e(TAG, "[start] ${e.message}")
            release()
            path = null
        }
    }

    private fun stop() {
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // stop right after start throws when nothing was recorded: the file is unusable
            Logger.e(TAG, "[stop] ${e.message}")
            path = null
        }
        release()
    }

    /** Frees the recorder; the path of the last recording stays readable. */
    fun release() {
        recorder?.release()
        recorder = null
    }

    companion object {
        private const val TAG = "AudioRecorder"
        private val sInstance by lazy { AudioRecorder() }

        @JvmStatic
        fun getInstance(): AudioRecorder = sInstance
    }
}
