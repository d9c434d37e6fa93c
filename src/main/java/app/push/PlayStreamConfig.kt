/*
 * Holds the playback reconnect interval in seconds, 30 by default, and getDefault always hands
 * back one shared instance.
 */
package app.push

data class PlayStreamConfig(
    private var reconectSecond: Int = 30 //重连时间间隔（秒）
) {
    companion object {
        private val DEFAULT: PlayStreamConfig = PlayStreamConfig()
        fun getDefault(): PlayStreamConfig {
            return DEFAULT
        }
    }
}
