package audiodata

/**
 * Commands sent to AudioRecorder.sendEvent: get ready for a new recording, start it, stop it.
 */
enum class RecordEvent {
    AUDIO_RECORD_PREPARE, AUDIO_RECORD_START, AUDIO_RECORD_STOP
}
