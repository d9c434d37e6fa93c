/*
 * Callback invoked when playback toggles, receiving the beginOrStop flag.
 */
package listeners

fun interface PlaybackListener
{
	fun onPlaybackToggled(beginOrStop: Boolean)
}
