/*
 * Shows a grid of award items whose data arrives through EventBus rather than direct calls.
 * initWithBundle builds the adapter and grid, then sizes the spacing once the list's width is
 * known. It replays any showDatas calls queued before the adapter existed, then posts
 * EventNotifyInitViewFinish tagged with custParam so a sender knows it can post data.
 * onEventSetDatas accepts only events whose custParam matches and picks a status view from whether
 * the list is null, empty or filled.
 */
package com.sysavik.module_av.mirora.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.onNextLayoutSize
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.GridLayoutManagerWrapper
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.module_av.mirora.dialog.MiroRaLookAwardDetailDialog
import com.sysavik.module_av.mirora.holder.AwardSeeMoreHolder
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.magic_divine_award_list_fragment.*
import org.greenrobot.eventbus.ThreadMode
import ui.recycler.addHorizontalDivider
import kotlin.math.max

//展示获得的奖励
class MiroRaAwardListFragment : EmptyPresenterBaseFragment() {

    companion object {

        /**
         * The bundle keys written here must match the ones read back in initWithBundle.
         */
        fun create(custParam: String, bigIcon: Boolean = true): MiroRaAwardListFragment {
            val res = MiroRaAwardListFragment()
            val bundle = Bundle()
            bundle.putString("custparam", custParam)
            bundle.putBoolean("bigIcon", bigIcon)
            res.arguments = bundle
            return res
        }

    }

    init {
        backgroundColor = Color.TRANSPARENT
    }

    private var adapter: BaseRecycleViewAdapter? = null
    private var custParam: String = ""
    /**
     * Holds work requested before initWithBundle; it becomes null after the flush, so later calls
     * made while adapter is still null are dropped.
     */
    private var pendingActions: MutableList<() -> Unit>? = mutableListOf()

    override fun onStatusViewReady(multiStatusView: MultiStatusView) {
        super.onStatusViewReady(multiStatusView)
        multiStatusView.setEmptyTextStyle(
            R.string.magic_divine_no_gift,
            -7294
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.magic_divine_award_list_fragment
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // A missing key leaves custParam empty, and it then only matches events that also carry an
        // empty custParam.
        custParam = arguments?.getString("custparam") ?: ""
        val bigIcon = arguments?.getBoolean("bigIcon") ?: true
        val maxspan = 4
        adapter = BaseRecycleViewAdapter(
            list
        ).also {
            it.registerItemType(
                AwardSeeMoreHolder::class.java,
                MiroRaAwardView.AwardViewData::class.java, Any::class.java,
                {
                    AwardSeeMoreHolder().apply {
                        altLayout = bigIcon
                        seeMoreListener = { _, data ->
                            data.prizeId?.let { prizeId ->
                                activity?.let {
                                    MiroRaLookAwardDetailDialog.show(it, prizeId, data.awardName)
                                }
                            }

                        }
                    }
                }
            )
        }
        list.adapter = adapter
        list.layoutManager = GridLayoutManagerWrapper(
            context,
            maxspan,
            RecyclerView.VERTICAL,
            false
        )
        // Width is only known after layout, so spacing is computed here. Leftover width is split
        // into (span - 1) gaps plus two edges, each edge weighted by baseEdgeRatio. Example:
        // w=1000, item 200, bigIcon gives 200/4.6, so 43 per gap, padding 12 and divider 34.
        list.onNextLayoutSize { w, h ->
            val dimId = if (bigIcon) {
                R.dimen.d_62
            } else {
                R.dimen.d_50
            }
            val itemSize =
                AppContext.getContext().resources.getDimensionPixelSize(dimId)
            val baseEdgeRatio = if (bigIcon) 0.8f else 1f
            val dividerWidth = ((max(0, w - itemSize * maxspan)
                    .toFloat() / (maxspan - 1 + baseEdgeRatio * 2)).toInt()).toFloat()
            // For ratios at or below 0.5 the padding clamps to zero and the edge space comes only
            // from the divider.
            val padding = (dividerWidth * (baseEdgeRatio - 0.5f).coerceAtLeast(0f)).toInt()
            list.setPadding(padding, 0, padding, 0)
            list.addHorizontalDivider(
                (dividerWidth * baseEdgeRatio).toInt(),
                Color.TRANSPARENT
            )
            true
        }

        // Runs queued setItems calls in order, then clears the queue so new calls go straight to
        // the adapter.
        pendingActions?.forEach { it() }
        pendingActions = null
        showStatus(1)
        // Posted last so any data sent in reply finds the adapter ready.
        EventBus.getDefault().post(EventNotifyInitViewFinish(custParam))
    }

    /**
     * Before initWithBundle the call is queued. After the queue is cleared it is ignored until an
     * adapter exists.
     */
    fun showDatas(datas: MutableList<MiroRaAwardView.AwardViewData>) {
        if (adapter != null) {
            adapter?.apply {
                setItems(datas)
            }
        } else {
            pendingActions?.add { adapter?.setItems(datas) }
        }
    }

    data class EventNotifyInitViewFinish(val custParam: String)
    data class EventSetDatas(
        val custParam: String,
        val datas: MutableList<MiroRaAwardView.AwardViewData>?
    )
    /**
     * POSTING runs the handler on the poster's thread, so UI changes happen on whatever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventSetDatas(event: EventSetDatas) {
        /**
         * Several instances may be subscribed at once, and custParam keeps each one to its own
         * data.
         */
        if (event.custParam != custParam) {
            return
        }
        /**
         * Null data selects status 3 and empty data selects status 2. Only a non-empty list
         * reaches the adapter.
         */
        if (event.datas == null) {
            showStatus(3)
            return
        }
        if (event.datas.isEmpty()) {
            showStatus(2)
            return
        }
        showStatus(0)
        showDatas(event.datas)
    }
}
