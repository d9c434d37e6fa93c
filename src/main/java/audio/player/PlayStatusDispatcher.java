/*
 * Maps a PlayState value to the matching call on the AudioPlayer singleton, so other code can
 * drive playback by sending a state.
 */
package audio.player;

import android.util.Log;

import playback.PlayState;

public class PlayStatusDispatcher {
    /**
     * Logs the state under its own tag, then dispatches every state except AUDIO_PREPARE.
     */
    public static void logStatus(PlayState curStatus) {
        Log.d("PlayStatusManager", "curStatus:" + curStatus);
        // Passes a null url, so an AUDIO_PREPARE status is not dispatched from here.
        if (curStatus != PlayState.AUDIO_PREPARE) {
            dispatchStatus(curStatus,null);
        }
    }

    public static void dispatchStatus(PlayState playState, String url) {
        switch (playState) {
            case AUDIO_PREPARE:
                // The context comes from PlaybackReporter, so it must be set there before a
                // prepare is dispatched; url is passed through unchanged.
                AudioPlayer.getInstance().prepare(PlaybackReporter.getInstance().getContext(), url );
                break;
            case AUDIO_START:
                AudioPlayer.getInstance().play();
                break;
            case AUDIO_PAUSE:
                AudioPlayer.getInstance().pause();
                break;
            case AUDIO_STOP:
                AudioPlayer.getInstance().stop();
                break;
            case AUDIO_CANCEL:
                AudioPlayer.getInstance().cancel();
                break;
            case AUDIO_RELEASE:
                AudioPlayer.getInstance().release();
                break;
            // Any other state, such as AUDIO_IDLE, is ignored.
            default:
                break;
        }
    }
}
