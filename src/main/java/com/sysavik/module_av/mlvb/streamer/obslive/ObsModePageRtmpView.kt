/*
 * Shows an RTMP URL and a streamer code, each with a copy button. A copy puts the text on the
 * clipboard, shows a success toast and records a trace event. Nothing is shown and the buttons do
 * nothing until bindData is called.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysavik.lib_common.util.ClipboardUtil
import com.sysavik.module_av.mlvb.streamer.obslive.trace.ObsLiveTrace
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvFragmentObsLiveStartPageRtmpBinding
import model.ObsRtmpData
import ui.toast.ToastUtils2

class ObsModePageRtmpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout is already a child of this view when
     * construction ends.
     */
    private val binding: AvFragmentObsLiveStartPageRtmpBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.av_fragment_obs_live_start_page_rtmp, this, true
    )

    fun bindData(data: ObsRtmpData) {
        binding.rtmpUrl.text = data.rtmpUrl
        binding.streamerCodeUrl.text = data.streamerCode
        // The listeners capture this data object, so calling bindData again replaces both the text
        // and what gets copied.
        binding.rtmpUrlCopy.setOnClickListener { copyRtmpUrl(data, it) }
        binding.streamerCodeCopy.setOnClickListener { copyStreamerCode(data, it) }
    }

    private fun copyRtmpUrl(data: ObsRtmpData, view: View) {
        ClipboardUtil.copyTextToClipboard(data.rtmpUrl)
        ToastUtils2.showResource(R.string.copy_success)
        // The RTMP URL copy is traced as 1, the streamer code copy as 2, and the SRT page's copy
        // as 3.
        ObsLiveTrace.traceObsCopy(1);
    }

    private fun copyStreamerCode(data: ObsRtmpData, view: View) {
        ClipboardUtil.copyTextToClipboard(data.streamerCode)
        ToastUtils2.showResource(R.string.copy_success)
        ObsLiveTrace.traceObsCopy(2);
    }
}
