package playback;

/**
 * States of the audio player, and the commands that move it between them (PlayStatusDispatcher).
 */
public enum PlayState {
    AUDIO_IDLE, AUDIO_PREPARE, AUDIO_START, AUDIO_PAUSE, AUDIO_STOP, AUDIO_CANCEL, AUDIO_RELEASE
}
