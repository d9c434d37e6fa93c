package audio.player

import android.content.Context

/** Holds the application context that audio playback is prepared with; set once at SDK set-up. */
class PlaybackReporter private constructor() {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context? = context

    companion object {
        private val instance = PlaybackReporter()

        @JvmStatic
        fun getInstance(): PlaybackReporter = instance
    }
}
