package app.push

/**
 * Output size, capture size and bitrate range for each quality level.
 */
enum class VideoQuality(
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val captureWidth: Int,
    val captureHeight: Int,
    val minBitrate: Int,
    val maxBitrate: Int
) {
    /**
     * Output sizes are portrait (width below height), and capture is never smaller than output.
     */
    STANDARD(800, 360, 640, 720, 1280, 500, 900),
    HIGHT(1200, 540, 960, 720, 1280, 800, 1500),
    SUPER(1800, 720, 1280, 720, 1280, 1000, 1800),
    ULTRA(3000, 1080, 1920, 1080, 1920, 2500, 3000),
    SytaToSubPublisher(350, 320, 480, 720, 1280, 400, 600),
}
