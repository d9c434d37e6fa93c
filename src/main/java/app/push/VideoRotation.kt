/*
 * Maps four quarter-turn rotations to degrees and back, snapping any integer angle to one of them.
 */
package app.push

enum class VideoRotation {
    /**
     * 纵向拍摄
     */
    VideoRotate_0,

    /**
     * 向左横拍
     */
    VideoRotate_90,

    /**
     * 反向纵拍
     */
    VideoRotate_180,

    /**
     * 向右横拍
     */
    VideoRotate_270;

    /**
     * Inverse of fromDegree for the four multiples of 90, so a round trip returns the same
     * constant.
     */
    fun toDegree(): Int {
        return when (this) {
            VideoRotate_0 -> 0
            VideoRotate_90 -> 90
            VideoRotate_180 -> 180
            VideoRotate_270 -> 270
        }
    }

    companion object {
        @JvmStatic
        fun fromDegree(degree: Int): VideoRotation {
            return fromDegreeValue(degree)
        }

        // Rounds to the nearest quarter turn; values outside 0..315 fall back to 0
        private fun fromDegreeValue(degree: Int): VideoRotation {
            // Ranges share their end values and are tested in order, so 45 gives VideoRotate_0,
            // 135 gives VideoRotate_90 and 315 gives VideoRotate_270, while negative angles and
            // 316 to 360 give VideoRotate_0.
            return if (degree in 0..45) {
                VideoRotate_0
            } else if (degree in 45..135) {
                VideoRotate_90
            } else if (degree in 135..225) {
                VideoRotate_180
            } else if (degree in 225..315) {
                VideoRotate_270
            } else {
                VideoRotate_0
            }
        }
    }
}
