package audio

import android.content.Context
import android.media.AudioManager
import com.sysavik.lib_common.util.AppContext

/**
 * The app's audio focus around a recording: other audio pauses while the microphone records and
 * resumes when the recording stops.
 */
class AudioSession private constructor() {
    private val audioManager: AudioManager
        get() = AppContext.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val focusListener = AudioManager.OnAudioFocusChangeListener { }

    fun onRecordStart() {
        @Suppress("DEPRECATION")
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
    }

    fun onRecordStop() {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
    }

    companion object {
        private val sInstance by lazy { AudioSession() }

        @JvmStatic
        fun getInstance(): AudioSession = sInstance
    }
}
