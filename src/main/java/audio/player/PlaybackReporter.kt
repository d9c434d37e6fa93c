package audio.player

import android.content.Context
import android.media.AudioManager

/** Holds the application context that audio playback is prepared with; set once at SDK set-up. */
class PlaybackReporter private constructor() {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context? = context

    /** A playing clip holds transient audio focus (other audio pauses); the focus is given back when it stops. */
    fun onPlaybackStarted() {
        audioManager()?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    fun onPlaybackStopped() {
        audioManager()?.abandonAudioFocus(null)
    }

    private fun audioManager() = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    companion object {
        private val instance = PlaybackReporter()

        @JvmStatic
        fun getInstance(): PlaybackReporter = instance
    }
}
