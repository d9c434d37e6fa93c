/*
 * Shows the result of an opened blind box from the BlindBoxResource carried by a
 * BlindBoxNotificationEvent. onBlindBoxNotification stores that resource in the fragment
 * arguments, and initData2 later reads it back through mBlindBoxResource. From it, setupPrizeLists
 * splits the prizes over one or two grid lists, and initData fills the description and hint texts
 * according to userType. Because every read goes to the arguments, onBlindBoxNotification has to
 * be called before the dialog's views are created.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.BlindBoxNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.BlindBoxResource
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mlvb.ui.adapter.BlindBoxAdapter
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_liveroom_dialog_blind_box_result.*
import logging.LoggerFactory

class LiveRoomDialogBlindBoxResult() : LiveRoomDialogFragment() {

    constructor(context: Context) : this() {
        mContext = context
    }

    /**
     * The adapter for the first list. A second adapter is created only when there are three
     * prizes.
     */
    private var adapter: BlindBoxAdapter? = null
    // Kept in the arguments, which the system restores when it recreates the dialog.
    private val mBlindBoxResource get() = requireArguments().getSerializable("resource") as BlindBoxResource
    private val logger = LoggerFactory.getLogger("LiveRoomDialogBlindBoxResult")
    private var mContext: Context? = null

    override fun getLayoutId(): Int = R.layout.av_liveroom_dialog_blind_box_result

    override fun getGravity(): Int =
        Gravity.CENTER // 根据底部、居中、顶部显示.

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        view?.setBackgroundResource(R.color.transparent)

        setupPrizeLists()
        initData()
        tv_blind_box_close.clickWithTrigger {
            dismiss()
        }
    }

    private fun initData() {

        // userType 1 uses the text built from the blind box name alone. Any other value, unknown
        // ones included, adds the nickname, a line break and the rewards line.
        when (mBlindBoxResource.userType) {
            1 -> {
                tv_blind_box_desc.text = getString(
                    R.string.blind_box_open_blind_box_rewards,
                    mBlindBoxResource.blindBox
                )
                tv_blind_box_hint.text =
                    getString(R.string.blind_box_gift_have_been_sent_live_room_user)
            }
            else -> {
                tv_blind_box_desc.text = getString(
                    R.string.blind_box_open_blind_box_name,
                    mBlindBoxResource.nickname,
                    mBlindBoxResource.blindBox
                ) + "\n" + getString(R.string.blind_box_win_rewards)
                tv_blind_box_hint.text =
                    getString(R.string.blind_box_gift_have_been_sent_live_room_stream)
            }
        }
    }


    /**
     * The prize count picks the layout. With 1 prize, the first list gets a one-column grid. With
     * 3 prizes, items 0–1 fill the two-column first list and item 2 goes to the one-column second
     * list. Any other count uses two columns and at most four items, so 6 prizes show items 0–3 in
     * two rows.
     */
    private fun setupPrizeLists() {
        adapter = BlindBoxAdapter()
        // The second list is hidden first and made visible again only in the three-prize branch.
        rv_blind_box_type_two.visibility = View.GONE
        // A null prizeList falls into the else branch here and then fails at the !! below.
        when (mBlindBoxResource.prizeList?.size) {
            1 -> {
                rv_blind_box_type_one.layoutManager = GridLayoutManager(context, 1)
            }
            3 -> {
                rv_blind_box_type_one.layoutManager = GridLayoutManager(context, 2)
                rv_blind_box_type_two.layoutManager = GridLayoutManager(context, 1)
            }
            else -> {
                rv_blind_box_type_one.layoutManager = GridLayoutManager(context, 2)
            }
        }
        rv_blind_box_type_one.adapter = adapter
        if (mBlindBoxResource.prizeList?.size == 3) {
            // subList gives views of the same list, not copies.
            adapter?.setNewData(mBlindBoxResource.prizeList?.subList(0, 2))
            val rewardsAdapterTwo = BlindBoxAdapter()
            rv_blind_box_type_two.adapter = rewardsAdapterTwo
            rewardsAdapterTwo.setNewData(mBlindBoxResource.prizeList?.subList(2, 3))
            rv_blind_box_type_two.visibility = View.VISIBLE
        } else {
            // The !! throws a NullPointerException when prizeList is null, so this dialog needs a
            // resource that has a prize list.
            if (mBlindBoxResource.prizeList!!.size > 4) {
                adapter?.setNewData(mBlindBoxResource.prizeList?.subList(0, 4))
            } else {
                adapter?.setNewData(mBlindBoxResource.prizeList)
            }
        }
    }

    fun onBlindBoxNotification(blindBoxNotificationEvent: BlindBoxNotificationEvent) {
        // Must run before the dialog's views are set up, because the setup code reads the resource
        // from the arguments and would throw if it was never stored.
        arguments = bundleOf("resource" to blindBoxNotificationEvent.resource)
    }


    /**
     * Uses the centered-dialog animation, matching the CENTER gravity set above.
     */
    override fun getAnimationStyle(): Int {
        return R.style.CenterDialog_AnimationStyle
    }
}
