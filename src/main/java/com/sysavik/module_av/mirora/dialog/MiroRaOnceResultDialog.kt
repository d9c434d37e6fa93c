/*
 * Shows the result of a single draw: the draw parameters and won prizes arrive as fragment
 * arguments, and initData2 fills the cost line, the value tip and the prize area. The prize count
 * picks the layout: one prize goes into the inline award view, several go into a child
 * MiroRaAwardListFragment, and none hides both. The child list gets its data through an EventBus
 * handshake: it posts EventNotifyInitViewFinish, and this dialog answers with EventSetDatas. Both
 * events are tagged "MiroRaOnceResultDialog". The "more" button closes this dialog and reopens
 * MagicDiviningDialog with the same stored parameters.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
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

class MiroRaOnceResultDialog:LiveRoomDialogFragment() {

    /**
     * Fields from here down are copied out of the arguments in initData2. Each keeps its 0 or null
     * default when the arguments or a key are missing.
     */
    private var type = 0
    private var activityId = 0L
    private var consumeNum = 0
    private var prizeVersion = 0
    private var divinationValue = 0L
    private var liveId:String? = null

    /**
     * 用于fragment展示用的奖品信息
     */
    private val gifts = arrayListOf<LoadPrizeRecordsDataGiftItem>()

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_magic_divine_once_result
    }

    override fun getAnimationStyle() = com.sysavik.commonlib.R.style.CenterDialog_AnimationStyle

    /**
     * The dialog height is a fixed dimension resource, resolved through the application context
     * rather than the dialog's own context.
     */
    override fun getHeight(): Int {
        return AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The dialog is dismissed before the next dialog is shown. The stored type, activity, cost,
     * version and live id are passed on unchanged, and the fifth argument is the literal 1.
     */
    private fun onMoreClick(view: View) {
        dismissAllowingStateLoss()

        val activity = requireActivity()
        MagicDiviningDialog.Companion.show(activity, type, activityId, consumeNum, 1, prizeVersion, liveId)
    }

    /**
     * POSTING delivers this handler on whatever thread posted the event, with no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventNotifyInitViewFinish(event:MiroRaAwardListFragment.EventNotifyInitViewFinish) {
        // Events tagged for other award-list instances are ignored, so only the list this dialog
        // added gets an answer.
        if (event.custParam != "MiroRaOnceResultDialog") return
        // With no prizes the handler posts no reply at all.
        if (gifts.isEmpty()) return

        // Each prize is converted with toAwardViewFromGift, the same mapping the single-prize
        // branch uses. The list is sized up front to the prize count.
        val awardViews = ArrayList<MiroRaAwardView.AwardViewData>(gifts.size)
        gifts.forEach {
            awardViews.add(it.toAwardViewFromGift())
        }

        EventBus.getDefault().post(MiroRaAwardListFragment.EventSetDatas("MiroRaOnceResultDialog", awardViews))
    }


    /**
     * All views are looked up through requireView, so this runs only once the dialog's view
     * exists.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        // With null arguments, every field keeps its default and the prize list stays empty, which
        // leads to the branch that hides both prize views.
        arguments?.let {
            type = it.getInt("PARAM_TYPE", 0)
            activityId = it.getLong("PARAM_ACTIVITY_ID", 0)
            consumeNum = it.getInt("PARAM_CONSUME_NUM", 0)
            prizeVersion = it.getInt("PARAM_DRAW_PRIZE_VERSION", 0)
            it.getParcelableArrayList<LoadPrizeRecordsDataGiftItem>("PARAM_GIFTS")?.let { data->
                gifts.addAll(data)
            }
            divinationValue = it.getLong("PARAM_DIVINATION_VALUE", 0L)
            liveId = it.getString("PARAM_LIVE_ID")
        }

        //consume
        var consumeStr = if (consumeNum == 0) {
            getString(R.string.magic_divination_free)
        } else {
            "$consumeNum${getString(R.string.my_elebean_title)}"
        }
        requireView().findViewById<TextView>(R.id.tvConsumeEleBeanCount).text = consumeStr

        // More than one prize: the inline view is hidden and the list container is shown.
        if (gifts.size > 1) {
            requireView().findViewById<MiroRaAwardView>(R.id.award).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.frame_list).visibility = View.VISIBLE

            // The child is looked up by tag first, because a restored child fragment manager may
            // already hold one. Adding it again would stack a second list in the same container.
            val crtFragment = childFragmentManager.findFragmentByTag("MiroRaOnceResultDialog")
            if (crtFragment == null) {
                val listFragment = MiroRaAwardListFragment.create("MiroRaOnceResultDialog", false)
                Log.i("Swim", "create fragment=${listFragment.hashCode()}")
                // The add is committed asynchronously, so the list's data does not come from here.
                // It arrives later through the event handshake above.
                childFragmentManager.beginTransaction().add(R.id.frame_list,listFragment, "MiroRaOnceResultDialog").commitAllowingStateLoss()
            } else {
                Log.i("Swim", "find it fragment=${crtFragment.hashCode()}")
            }

        } else if (gifts.size == 1) {
            requireView().findViewById<MiroRaAwardView>(R.id.award).apply {
                visibility = View.VISIBLE
                setData(gifts[0].toAwardViewFromGift())
            }

            requireView().findViewById<FrameLayout>(R.id.frame_list).visibility = View.GONE
        } else {
            requireView().findViewById<MiroRaAwardView>(R.id.award).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.frame_list).visibility = View.GONE
        }
        //event
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            onCloseClick(it)
        }
        requireView().findViewById<LinearLayout>(R.id.btnMore).setOnClickListener {
            onMoreClick(it)
        }
        requireView().findViewById<TextView>(R.id.tvTips).apply {
            // The divination value is formatted into the tip string resource as its argument.
            text = AppContext.applicationContext.resources.getString(R.string.magic_divination_get_value, divinationValue)
        }
    }

    companion object {

        /**
         * Packs every parameter under the keys that initData2 reads back. Both places must use the
         * same key strings.
         */
        fun show(
            activity: FragmentActivity,
            type: Int,
            activityId: Long,
            consumeNum: Int,
            prizeVersion: Int,
            gifts:List<LoadPrizeRecordsDataGiftItem>,
            divinationValue:Long,
            liveId:String?
        ) {
            MiroRaOnceResultDialog().apply {
                arguments = Bundle().apply {
                    putInt("PARAM_TYPE", type)
                    putLong("PARAM_ACTIVITY_ID", activityId)
                    putInt("PARAM_CONSUME_NUM", consumeNum)
                    putInt("PARAM_DRAW_PRIZE_VERSION", prizeVersion)
                    // The list is copied into an ArrayList because putParcelableArrayList only
                    // takes ArrayList.
                    putParcelableArrayList("PARAM_GIFTS", ArrayList<LoadPrizeRecordsDataGiftItem>(gifts))
                    putLong("PARAM_DIVINATION_VALUE", divinationValue)
                    putString("PARAM_LIVE_ID", liveId)
                }
                showInActivity(activity,true)
            }
        }

    }
}
