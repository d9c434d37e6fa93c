/*
 * Shows the result of a ten-draw divination: the cost of drawing again, the divination value
 * earned, and the won gifts in an embedded MiroRaAwardListFragment. show() copies the gifts into
 * the arguments, and initData2 restores them into dataList and adds the list fragment once under
 * DIALOG_TAG. The gifts reach the list only through EventBus: when the list fragment posts
 * EventNotifyInitViewFinish with this tag, the subscriber turns dataList into award view data and
 * posts EventSetDatas back with the same tag. The "more" button closes this dialog and starts a
 * new ten-draw through MagicDiviningDialog.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.mirora.toAwardViewFromGift
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsDataGiftItem
import com.sysavik.module_av.mirora.fragment.MiroRaAwardListFragment
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 10次占卜结果弹窗。
 */
class MiroRaTenTimesResultDialog : LiveRoomDialogFragment() {
    private var type = 0
    private var activityId = 0L
    /**
     * This is the cost of another ten-draw. It is shown on the "more" button and passed again when
     * that button starts a new draw.
     */
    private var consumeNum = 0
    private var drawPrizeVersion = 0
    private var divinationValue = 0L
    private var liveId: String? = null
    /**
     * The gifts are restored from the arguments. The subscriber reads them once the list fragment
     * reports that its view is ready.
     */
    private val dataList = ArrayList<LoadPrizeRecordsDataGiftItem>()
    private val viewCache = mutableMapOf<Int, View>()

    override fun getHeight() = AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_500)

    override fun getAnimationStyle() = com.sysavik.commonlib.R.style.CenterDialog_AnimationStyle

    override fun getLayoutId() = R.layout.av_dialog_magic_divine_ten_times_result

    private fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }

    override fun clearViewCache() = viewCache.clear()

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        arguments?.let { args ->
            type = args.getInt(PARAM_TYPE)
            activityId = args.getLong(PARAM_ACTIVITY_ID)
            consumeNum = args.getInt(PARAM_CONSUME_NUM)
            drawPrizeVersion = args.getInt(PARAM_DRAW_PRIZE_VERSION)
            // If the gift list is missing from the arguments, dataList stays empty and the
            // subscriber posts no awards.
            args.getParcelableArrayList<LoadPrizeRecordsDataGiftItem>(PARAM_GIFTS)?.let { dataList.addAll(it) }
            divinationValue = args.getLong(PARAM_DIVINATION_VALUE)
            liveId = args.getString(PARAM_LIVE_ID)
        }
        // A cost of 0 shows the "free" string. Otherwise, for example, 100 shows "100" followed by
        // the my_elebean_title string.
        val text = if (consumeNum == 0) {
            getString(R.string.magic_divination_free)
        } else {
            "$consumeNum${getString(R.string.my_elebean_title)}"
        }
        (findCachedView(R.id.tvConsumeEleBeanCount) as TextView).text = text
        // The same tag names the child fragment and filters the EventBus events, so it must match
        // the value passed to MiroRaAwardListFragment.create.
        val fragTag = DIALOG_TAG
        val found = childFragmentManager.findFragmentByTag(fragTag)
        // The child fragment manager may already hold the list fragment, for example after
        // recreation. The tag lookup keeps a second copy from being added to frame_list.
        if (found == null) {
            val fragment = MiroRaAwardListFragment.create(fragTag, false)
            Log.i("Kestrel", "create fragment=${fragment.hashCode()}")
            childFragmentManager.beginTransaction()
                .add(R.id.frame_list, fragment, fragTag)
                .commitAllowingStateLoss()
        } else {
            Log.i("Kestrel", "find it fragment=${found.hashCode()}")
        }
        (findCachedView(R.id.btnClose) as ImageView).setOnClickListener { dismissAllowingStateLoss() }
        (findCachedView(R.id.btnMore) as LinearLayout).setOnClickListener {
            // Closes this dialog and runs a new draw with drawNum fixed at 10 and the same type,
            // cost, activity, prize version and live id. MagicDiviningDialog then opens a new
            // instance of this dialog on success.
            dismissAllowingStateLoss()
            MagicDiviningDialog.show(requireActivity(), type, activityId, consumeNum, 10, drawPrizeVersion, liveId)
        }
        (findCachedView(R.id.tv_title_diviation) as TextView).text =
            AppContext.instance.getContext().resources.getString(R.string.magic_divination_get_value, divinationValue)
    }

    /**
     * POSTING runs the handler on the thread that posted the event. Events arrive only while this
     * instance is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventNotifyInitViewFinish(event: MiroRaAwardListFragment.EventNotifyInitViewFinish) {
        // Events from list fragments created under other tags are ignored.
        if (event.custParam != DIALOG_TAG) return
        // With no gifts, nothing is posted and the list keeps whatever it already shows.
        if (dataList.isEmpty()) return
        val awards = ArrayList<MiroRaAwardView.AwardViewData>(dataList.size)
        dataList.forEach {
            awards.add(it.toAwardViewFromGift())
        }
        // The reply carries the same tag, so only the list fragment created by this dialog should
        // take the data.
        EventBus.getDefault().post(MiroRaAwardListFragment.EventSetDatas(DIALOG_TAG, awards))
    }

    companion object {
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val PARAM_ACTIVITY_ID = "PARAM_ACTIVITY_ID"
        private const val PARAM_CONSUME_NUM = "PARAM_CONSUME_NUM"
        private const val PARAM_DRAW_PRIZE_VERSION = "PARAM_DRAW_PRIZE_VERSION"
        private const val PARAM_GIFTS = "PARAM_GIFTS"
        private const val PARAM_DIVINATION_VALUE = "PARAM_DIVINATION_VALUE"
        private const val PARAM_LIVE_ID = "PARAM_LIVE_ID"
        private const val DIALOG_TAG = "MiroRaTenTimesResultDialog"

        /**
         * Gifts are copied into a new ArrayList because putParcelableArrayList accepts only an
         * ArrayList. An empty list is stored as-is and later leads to no awards being posted.
         */
        fun show(
            activity: FragmentActivity,
            type: Int,
            activityId: Long,
            consumeNum: Int,
            prizeVersion: Int,
            gifts: List<LoadPrizeRecordsDataGiftItem>,
            divinationValue: Long,
            liveId: String?
        ) {
            val dlg = MiroRaTenTimesResultDialog()
            val args = Bundle()
            args.putInt(PARAM_TYPE, type)
            args.putLong(PARAM_ACTIVITY_ID, activityId)
            args.putInt(PARAM_CONSUME_NUM, consumeNum)
            args.putInt(PARAM_DRAW_PRIZE_VERSION, prizeVersion)
            gifts.let {
                val prizes = ArrayList<LoadPrizeRecordsDataGiftItem>()
                prizes.addAll(it)
                args.putParcelableArrayList(PARAM_GIFTS, prizes)
            }
            args.putLong(PARAM_DIVINATION_VALUE, divinationValue)
            args.putString(PARAM_LIVE_ID, liveId)
            dlg.arguments = args
            dlg.showInActivity(activity, true)
        }
    }
}
