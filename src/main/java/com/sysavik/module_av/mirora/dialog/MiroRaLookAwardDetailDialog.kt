/*
 * Shows a bottom-anchored dialog listing the prizes of one gift pack, identified by the id and
 * name passed to show. It hosts a MiroRaAwardListFragment under a fixed tag and exchanges EventBus
 * events with it: when an init-finish event carrying that tag arrives, the dialog asks its view
 * model for the pack detail, and each pack the view model publishes is converted and posted back
 * with the same tag. That tag string is what routes events between the two, so the copies of it
 * here must stay identical.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.observeUntil
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.fragment.MiroRaAwardListFragment
import com.sysavik.module_av.mirora.viewmodel.MiroRaLookAwardViewModel
import com.sysavik.showme.av.R
import app.mirora.toAwardViewFromPack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MiroRaLookAwardDetailDialog : LiveRoomDialogFragment() {

    override fun getLayoutId(): Int = R.layout.magic_divine_look_award_detail_dialog

    override fun getWidth(): Int {
        return AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_304)
    }

    override fun getHeight(): Int {
        // -2 is Android's wrap-content layout value, so the height follows the content.
        return -2
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    private var viewModel: MiroRaLookAwardViewModel? = null

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this dialog instance.
        viewModel = ViewModelProvider(this).get(MiroRaLookAwardViewModel::class.java)

        val fraTag = "MiroRaLookAwardDetailDialog.MiroRaAwardListFragment"
        // Looking the child up by tag first avoids adding a second list fragment when the child
        // fragment manager has restored the earlier one.
        val fra = childFragmentManager.findFragmentByTag(fraTag)
        if (fra == null) {
            // The same tag is passed into the fragment; the init-finish handler below filters
            // events by that string.
            val fragment = MiroRaAwardListFragment.create(fraTag, false)
            Log.i("Swim", "create fragment=${fragment.hashCode()}");
            childFragmentManager.beginTransaction()
                .add(R.id.list_container, fragment, fraTag)
                .commitAllowingStateLoss()
        } else {
            Log.i("Swim", "find it fragment=${fra.hashCode()}");
        }

        // A missing name argument shows an empty title instead of null.
        requireView().findViewById<TextView>(R.id.gift_pack_name).text =
            arguments?.getString("giftPackName") ?: ""

        requireView().findViewById<View>(R.id.close).setOnClickListener {
            onCloseClick(it)
        }

        observeData()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun observeData() {
        // Each pack becomes one of three posts: a null pack or null subPrizes sends null, an empty
        // list sends a new empty list, and otherwise every sub-prize goes through
        // toAwardViewFromPack, so a pack with 3 sub-prizes yields 3 award views in the same order.
        viewModel?.packLiveData?.observeUntil(viewLifecycleOwner) { pack ->
            if (pack?.subPrizes == null) {
                EventBus.getDefault()
                    .post(
                        MiroRaAwardListFragment.EventSetDatas(
                            "MiroRaLookAwardDetailDialog.MiroRaAwardListFragment",
                            null
                        )
                    )
            } else {
                if (pack.subPrizes.isEmpty()) {
                    EventBus.getDefault()
                        .post(
                            MiroRaAwardListFragment.EventSetDatas(
                                "MiroRaLookAwardDetailDialog.MiroRaAwardListFragment",
                                mutableListOf()
                            )
                        )
                } else {
                    EventBus.getDefault()
                        .post(
                            MiroRaAwardListFragment.EventSetDatas(
                                "MiroRaLookAwardDetailDialog.MiroRaAwardListFragment",
                                pack.subPrizes.map { it.toAwardViewFromPack() }.toMutableList())
                        )
                }
            }
            true
        }
    }

    /**
     * POSTING runs this handler on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventNotifyInitViewFinish(event: MiroRaAwardListFragment.EventNotifyInitViewFinish) {
        // Only react to the list fragment hosted by this dialog
        if (event.custParam != "MiroRaLookAwardDetailDialog.MiroRaAwardListFragment") {
            return
        }
        // Bundle.getLong returns 0 for a missing key, so giftPackId is null only when arguments
        // itself is null; a dialog created without show would query id 0.
        val giftPackId = arguments?.getLong("id")
        if (giftPackId != null) {
            viewModel?.queryPackDetail(giftPackId)
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            id: Long,
            giftPackName: String
        ) {
            // Arguments are set before showing so initData2 and the event handler can read id and
            // giftPackName.
            MiroRaLookAwardDetailDialog().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("giftPackName", giftPackName)
                }
            }.showInActivity(activity, true)
        }
    }
}
