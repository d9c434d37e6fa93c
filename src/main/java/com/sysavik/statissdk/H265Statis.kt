/*
 * On construction, checks whether the device can encode and decode at the capture size of the
 * SUPER video quality, using LiveSdkModule. The check and the report run on the IO dispatcher. The
 * two results are serialized to JSON and sent through the service found at the /trace/gameunion
 * route.
 */
package com.sysavik.statissdk

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSON
import com.learn.murphy.LiveSdkModule
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import router.RouterHolder
import app.push.VideoQuality

@StabilityInferred(parameters = 0)
class H265Statis {

    private fun probeCodecSupport(): Pair<Boolean, Boolean> {
        return LiveSdkModule.checkSdkSupport(
            VideoQuality.SUPER.captureWidth,
            VideoQuality.SUPER.captureHeight
        )
    }

    init {
        getMainScope().launch(Dispatchers.IO) {
            // The Pair's first value is read as encoder support and the second as decoder support.
            val (encoder, decoder) = probeCodecSupport()
            val data = HashMap<String, Any>().apply {
                this["encoderSupported"] = encoder
                this["decoderSupported"] = decoder
            }
            ((RouterHolder.getInstance().build("/trace/gameunion")
                .navigation()) as TraceRouteService)
                .tracePendantClick("H265Statis", JSON.toJSONString(data))
        }
    }
}
