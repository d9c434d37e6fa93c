/*
 * Shows an SRT URL with a copy button. bindData sets the text and wires the button. A click puts
 * the URL on the clipboard, shows a success toast and records a trace event.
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
import com.sysavik.showme.av.databinding.AvFragmentObsLiveStartPageSrtBinding
import model.ObsSrtData
import ui.toast.ToastUtils2

class ObsModePageSrtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view during inflation, so the layout is in place once the view is
     * constructed.
     */
    private val binding: AvFragmentObsLiveStartPageSrtBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.av_fragment_obs_live_start_page_srt, this, true
    )

    fun bindData(data: ObsSrtData) {
        binding.srtUrl.text = data.srtUrl
        // The listener captures this data, so binding again changes what gets copied.
        binding.srtUrlCopy.setOnClickListener { copySrtUrl(data, it) }
    }

    private fun copySrtUrl(data: ObsSrtData, view: View) {
        ClipboardUtil.copyTextToClipboard(data.srtUrl)
        ToastUtils2.showResource(R.string.copy_success)
        // Traced as 3, which sets it apart from the RTMP page's 1 and 2.
        ObsLiveTrace.traceObsCopy(3);
    }
}
