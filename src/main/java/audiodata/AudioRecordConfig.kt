package audiodata

/**
 * Settings of a voice recording, handed to AudioRecorder.setConfig. encodingConfig and
 * channelConfig are android.media.AudioFormat values (ENCODING_PCM_16BIT = 2, CHANNEL_IN_STEREO =
 * 12, CHANNEL_IN_MONO = 16); recordDir is the folder the recordings are written to.
 */
class AudioRecordConfig {
    var encodingConfig: Int = android.media.AudioFormat.ENCODING_PCM_16BIT
    var format: AudioFormat = AudioFormat.MP3
    var sampleRate: Int = 16_000
    var channelConfig: Int = android.media.AudioFormat.CHANNEL_IN_MONO
    var recordDir: String? = null

    enum class AudioFormat {
        MP3
    }
}
