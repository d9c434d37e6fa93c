/*
 * Shows debug log entries in a floating panel with a horizontal tab list and a vertical info list.
 * Clicking a tab loads that tab's strings from infoListMap into the info list. A scroll listener
 * keeps isBottom true only while the info list is idle at the end of its content. Closing posts a
 * stop-debug-stream interaction and hides the panel through onShow.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.ui.interaction.VideoInteraction
import com.sysavik.showme.av.R
import floatcontrol.FloatViewDebugController
import rxbus.EventBus

class FloatViewDebugView : FloatViewBaseView<FloatViewDebugController> {
    /**
     * Log lines keyed by tab label. A tab click looks up its label here.
     */
    var infoListMap = HashMap<String, ArrayList<String>>()
    var currentTab: String? = null
    /**
     * Set true on a tab click and otherwise kept by the info list's scroll listener.
     */
    var isBottom = false

    private fun init(context: Context) {
        findViewById<TextView>(R.id.close_btn).setOnClickListener {
            onCloseClicked()
        }

        val infoAdapter = FloatDebugInfoAdapter()
        findViewById<RecyclerView>(R.id.log_rv_info).run {
            adapter = infoAdapter
            layoutManager = LinearLayoutManager(this@FloatViewDebugView.context)
        }
        val tabAdapter = FloatDebugTabAdapter()
        // A label with no entry in the map passes null to setNewData.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            infoAdapter.setNewData(infoListMap[adapter.data[position]])
            isBottom = true
        }
        findViewById<RecyclerView>(R.id.log_rv_tab).run {
            adapter = tabAdapter
            layoutManager = LinearLayoutManager(this@FloatViewDebugView.context,LinearLayoutManager.HORIZONTAL,false)
        }
        findViewById<RecyclerView>(R.id.log_rv_info).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle list is checked. Any drag or fling clears isBottom until scrolling
                // stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isBottom = isScrolledToBottom(findViewById(R.id.log_rv_info))
                } else {
                    isBottom = false
                }
            }
        })
    }

    // 可见范围加已滚动距离不小于内容总范围时，视为已滚动到底部
    fun isScrolledToBottom(recyclerView: RecyclerView?): Boolean {
        // For example, an extent of 500 plus an offset of 1500 against a range of 2000 counts as
        // the bottom. A null list never does.
        return if (recyclerView == null) {
            false
        } else recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }


    /**
     * Asks for the debug stream to stop, then hides this panel.
     */
    private fun onCloseClicked() {
        val interaction = VideoInteraction(
            "stopdebugstream"
        )
        EventBus.getInstance().post(interaction)
        onShow()
    }

    /**
     * Ignores the flag and keeps the current visibility.
     */
    override fun setVisible(visible: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_debug
    }

    override fun onInit(context: Context) {
        init(context)
    }

    override fun createController(): FloatViewDebugController {
        return FloatViewDebugController(this)
    }

    override fun onShow() {
        // Hides the panel but keeps its layout space.
        visibility = View.INVISIBLE
    }

    /**
     * 调试日志标签Adapter
     */
    class FloatDebugTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.layout_item_debug_tag_list, null
    ) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.log_tv, item)
        }
    }

    /**
     * 调试日志内容Adapter
     */
    class FloatDebugInfoAdapter : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.layout_item_debug_list, null
    ) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.log_tv, item)
        }
    }

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

}
