/*
 * Shows the answering screen of a live quiz inside the base view's content area: a vertical list
 * of answer options and a circular countdown ring. The init block wires the list's layout manager,
 * spacing and adapter, and styles the countdown. Callers register a listener that the adapter's
 * option clicks are forwarded to, paired with selectedId.
 */
package com.sysavik.module_av.liveanswer.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.CircleTextProgressbar
import com.sysavik.lib_common.view.widget.CommonItemDecoration
import com.sysavik.module_av.liveanswer.adapter.LiveAnswerAdapter
import com.sysavik.module_av.liveanswer.http.data.QueryCurrentStateResp
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogAnsweringBinding
import kotlinx.coroutines.CoroutineScope

/**
 * 答题界面
 */
class LiveAnsweringView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pluginScope: CoroutineScope? = null,
): BaseLiveAnswerView<QueryCurrentStateResp>(context, attrs, defStyleAttr, pluginScope) {

    /**
     * Inflated straight into mBaseViewBinding.customContent, which the base class constructor has
     * already set up before this initializer runs.
     */
    private val binding = AvDialogAnsweringBinding.inflate(LayoutInflater.from(context), mBaseViewBinding.customContent)
    private var adapter: LiveAnswerAdapter? = null

    /**
     * Lets callers reach the inflated views directly, for example to drive the countdown.
     */
    val mViewBinding
        get() = binding

    init {
        with(binding) {
            rcvLiveAnsweringOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = LiveAnswerAdapter()
            // Adds d_12 of vertical spacing between option rows.
            rcvLiveAnsweringOptions.addItemDecoration(
                CommonItemDecoration.Builder().setVerticalSpacing(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_12)).build())
            rcvLiveAnsweringOptions.adapter = adapter

            // 倒计时
            pbLiveAnsweringTopCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT_BACK)
            // Ring track and progress arc share the d_8 width, so the progress line covers its
            // outline exactly.
            pbLiveAnsweringTopCountdown.setOutLineWidth(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_8))
            pbLiveAnsweringTopCountdown.setOutLineColor(ColorUtils.getColor(R.color.c14FCB100))
            pbLiveAnsweringTopCountdown.setProgressColor(ColorUtils.getColor(R.color.cFCB100))
            pbLiveAnsweringTopCountdown.setProgressLineWidth(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_8))
        }
    }

    /**
     * 选择答案回调
     */
    fun setOnSelectAnswerResult(listener: ((String, String) -> Unit)?) {
        // Each call replaces the previous handler; passing null leaves clicks doing nothing.
        // selectedId is read when a click happens, not when the listener is set.
        adapter?.clickListener = { option ->
            listener?.invoke(selectedId, option)
        }
    }
    
    private var selectedId: String = ""
}
