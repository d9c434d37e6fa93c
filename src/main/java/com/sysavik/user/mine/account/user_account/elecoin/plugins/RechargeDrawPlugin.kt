/*
 * Adds a recharge-draw banner and dialog to the coin recharge activity. onCreate must run first:
 * it binds the activity's container layout and watches the service's end date while the activity
 * is resumed. The first new end date later than server time inserts a ComposeView into the banner
 * container and stops the watch. onRechargeAction asks the service off the main thread whether a
 * draw dialog is due and shows it on the main thread. newUserRechargeDrawTrace sends a click trace
 * through the router's trace service.
 */
package com.sysavik.user.mine.account.user_account.elecoin.plugins

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ServerTimeUtil
import androidx.lifecycle.repeatOnLifecycle
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import com.sysavik.lib_showme.rechange_draw.dialog.GetNewDrawTimeDialogFragment
import com.sysavik.lib_showme.rechange_draw.view.RechargeDrawBannerItem
import com.sysavik.user.R
import com.sysavik.user.databinding.UserActivityUserAccountBinding
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.getLifecycleScope
import net.telrira.lib.getMainScope
import router.RouterHolder

class RechargeDrawPlugin(activity: EleCoinReChargeActivity) :
    BaseEleCoinReChargeActivityPlugin(activity) {

    /**
     * Null until onCreate; while it is null, sureCreateBannner adds nothing.
     */
    private var binding: UserActivityUserAccountBinding? = null
    /**
     * Set once the banner view exists, so repeated calls never add a second banner.
     */
    private var composeView: ComposeView? = null

    override fun onCreate() {
        binding =
            UserActivityUserAccountBinding.bind(activity.findViewById<View>(R.id.custom_container))
        // Declared before it is assigned so the coroutine can cancel its own job from inside.
        var listenerJob: Job? = null
        listenerJob =
            activity.lifecycle.getLifecycleScope().launch(context = Dispatchers.Main.immediate) {
                val endDate = RechangeDrawService.endDate
                // Kept outside repeatOnLifecycle so it survives each pause and resume. Without it,
                // the value replayed on re-collection would be handled again.
                var dataV = 0L
                // Collection runs only while the activity is resumed and restarts on each resume.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    endDate.collect { serverTime ->
                        // only react to values newer than the last one handled
                        if (endDate.getVersion() > dataV) {
                            dataV = endDate.getVersion()
                            // For example, an end date one hour after the current server time
                            // shows the banner. An end date at or before now leaves the watch
                            // running.
                            if (serverTime > ServerTimeUtil.instance.getServerTime()) {
                                sureCreateBannner()
                                // Cancelling the outer job also ends repeatOnLifecycle, so the end
                                // date is no longer watched.
                                listenerJob?.cancel()
                            }
                        }
                    }
                }
            }
    }

    override fun onRechargeAction() {
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val info = RechangeDrawService.reqCanIShowDialog()
            if (info != null) {
                // A null isNeed is treated like false, and no dialog is shown.
                if (info.isNeed == true) {
                    withContext(Dispatchers.Main) {
                        GetNewDrawTimeDialogFragment.DrawTimeDialogParams().apply {
                            tag = RechargeDrawTags.tag
                            // A missing order id becomes an empty string, and a missing draw count
                            // becomes 0.
                            payOrderId = info.payOrderId.orEmpty()
                            drawCount = info.drawCount ?: 0L
                        }.showDialog(activity)
                    }
                }
            }
        }
    }

    /**
     * If bannerLevel is absent, composeView stays null, and a later call tries again.
     */
    internal fun sureCreateBannner() {
        if (composeView == null) {
            val item = RechargeDrawBannerItem()
            binding?.bannerLevel?.let {
                composeView = ComposeView(activity).apply {
                    setContent(
                       content = { DrawDialogContent(item, this@RechargeDrawPlugin)() }
                    )
                    // The banner spans the container's width and takes its content's height.
                    it.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    internal fun newUserRechargeDrawTrace(bannerType: String) {
        getMainScope().launch(Dispatchers.IO) {
            val extInfo = hashMapOf<String, String>()
            // Serialized to JSON, the map yields {"bannerType":"<label>"} as the trace's extra
            // info.
            extInfo["bannerType"] = bannerType
            (RouterHolder.getInstance().build("/trace/gameunion")
                .navigation() as TraceRouteService).tracePendantClick(
                "newUserRechargeDraw",
                JSON.toJSONString(extInfo)
            )
        }
    }
}
