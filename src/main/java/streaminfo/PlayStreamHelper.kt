/*
 * Builds a multi-line stream status text from StreamStats: bitrate and frame rate, optional
 * resolution, codec name and the current SDK type. PlayStreamHelper exposes it to Java callers as
 * a static method.
 */
package streaminfo

import app.push.StreamStats
import com.sysavik.module_av.mlvb.murphy.MurphyModule

fun StreamStats.formatStreamInfo(pullStreamUrl:String?):String {
  val builder = StringBuilder()
  // videoBitrate is divided by 8 before the KB/s label is appended.
  builder.append(videoBitrate/8)
  builder.append("KB/s ")
  builder.append(frameRate)
  builder.append("fps")
  // The resolution line is added only when both width and height are present.
  if (width != null && height != null) {
    builder.append("\n(")
    builder.append(width)
    builder.append("x")
    builder.append(height)
    builder.append(")")
  }
  builder.append("\n")
  // The extra label appears only for pull URLs containing .liveplay1.; a null URL skips it.
  if (pullStreamUrl != null && pullStreamUrl.contains(".liveplay1.")) {
    builder.append("层峰 ")
  }
  builder.append(videoCodec?.name ?: "unknow codec")
  builder.append("\n")
  builder.append(MurphyModule.currentSdkType)
  return builder.toString()
}

/** The play-quality tip of a stream (what the players' debug overlays show), for Java-style callers. */
object PlayStreamHelper {
  @JvmStatic
  fun formatStreamStats(stats: StreamStats, pullStreamUrl: String?): String = stats.formatStreamInfo(pullStreamUrl)
}
