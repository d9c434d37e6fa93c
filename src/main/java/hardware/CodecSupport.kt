package hardware

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build

/**
 * H.265 (HEVC) encoder support of this device, read from the platform MediaCodec list.
 */
object CodecSupport {

    private fun hevcEncoders(width: Int, height: Int, fps: Int): List<MediaCodecInfo> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true) } &&
                runCatching {
                    info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC).videoCapabilities
                        .areSizeAndRateSupported(width, height, fps.toDouble())
                }.getOrDefault(false)
        }

    /** Whether any MediaCodec HEVC encoder takes this size and frame rate. */
    @JvmStatic
    fun isMediaCodecSupported(width: Int, height: Int, fps: Int): Boolean =
        runCatching { hevcEncoders(width, height, fps).isNotEmpty() }.getOrDefault(false)

    /** Whether a hardware (not software) HEVC encoder takes this size and frame rate. */
    @JvmStatic
    fun isHardwareEncodeEnabled(width: Int, height: Int, fps: Int): Boolean =
        runCatching {
            hevcEncoders(width, height, fps).any {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.isHardwareAccelerated
                else !it.name.startsWith("OMX.google.") && !it.name.startsWith("c2.android.")
            }
        }.getOrDefault(false)
}
