/*
 * Shows a waiting dialog while a divination draw runs, then hands the result to the matching
 * result dialog. show() packs the draw parameters into the arguments, and initData2 reads them
 * back, locks the dialog against closing, picks the icon and registers a drawResult observer
 * before calling vm.draw. The observer always closes this dialog. On an error it shows a toast or
 * an error dialog; on success it posts stats and opens the one-draw or ten-draw result dialog,
 * chosen by drawNum.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.viewmodel.MiroRaDrawViewModel
import com.sysavik.showme.av.R
import app.divination.DivinationStats
import ui.toast.ToastUtils2

/**
 * 占卜中弹窗，调接口获取结果后跳转对应结果弹窗。
 */
class MagicDiviningDialog : LiveRoomDialogFragment() {
    /**
     * Selects the icon: 1, 2 and 3 each map to a drawable, and any other value leaves the layout's
     * default background. It is also passed on to the stats call and the result dialogs.
     */
    private var type = 0
    private var activityId = 0L
    private var consumeNum = 0
    /**
     * Only 1 and 10 have a branch in the result handler, and each opens a different result dialog.
     */
    private var drawNum = 0
    private var drawPrizeVersion = 0
    private var liveId: String? = null
    private lateinit var vm: MiroRaDrawViewModel
    private val viewCache = mutableMapOf<Int, View>()

    override fun getHeight() = AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_500)

    override fun getAnimationStyle() = com.sysavik.commonlib.R.style.CenterDialog_AnimationStyle

    override fun getLayoutId() = R.layout.av_dialog_magic_divining

    /**
     * Returns a cached view, or looks it up in the current root view. If there is no root view or
     * the id is missing, the non-local return gives null without caching anything, so a later call
     * tries the lookup again.
     */
    private fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }

    /**
     * Drops the cached views so that lookups made after the view is recreated do not return views
     * from the old hierarchy.
     */
    override fun clearViewCache() = viewCache.clear()

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Together with the two calls above, the key listener returns true for the back key, so
        // the dialog cannot be closed by the user while the draw is pending. Only the result
        // handler dismisses it.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.setOnKeyListener { _, code, _ -> code == KeyEvent.KEYCODE_BACK }
        }
        // If there are no arguments, every field keeps its default (0 or null), and the draw is
        // sent with those values.
        arguments?.let { args ->
            type = args.getInt(PARAM_TYPE)
            activityId = args.getLong(PARAM_ACTIVITY_ID)
            consumeNum = args.getInt(PARAM_CONSUME_NUM)
            drawNum = args.getInt(PARAM_DRAW_NUM)
            drawPrizeVersion = args.getInt(PARAM_DRAW_PRIZE_VERSION)
            liveId = args.getString(PARAM_LIVE_ID)
        }
        when (type) {
            1 -> (findCachedView(R.id.ivDivining) as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.magic_divination_normal_icon)
            2 -> (findCachedView(R.id.ivDivining) as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.magic_divination_advanced_icon)
            3 -> (findCachedView(R.id.ivDivining) as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.magic_divination_ultimate_icon)
        }
        // The view model is scoped to this fragment, so its drawResult is private to this dialog
        // instance.
        vm = ViewModelProvider(this)[MiroRaDrawViewModel::class.java]
        // The observer is registered before vm.draw is called, so the result that draw posts
        // reaches this handler. A null result is treated as a network error.
        vm.drawResult.observe(this) { res ->
            when {
                res == null -> {
                    ToastUtils2.showResource(R.string.network_error)
                    dismissAllowingStateLoss()
                }
                res.status != 200 -> {
                    // Status 10004 also opens MiroRaErrorDialog. Any other non-200 status closes
                    // this dialog without a message.
                    if (res.status == 10004) {
                        MiroRaErrorDialog.show(requireActivity())
                    }
                    dismissAllowingStateLoss()
                }
                // A 200 status with no gifts counts as a system error, because the result dialogs
                // need at least one gift to show.
                res.gifts.isEmpty() -> {
                    ToastUtils2.showResource(R.string.magic_divination_system_error)
                    dismissAllowingStateLoss()
                }
                else -> when (drawNum) {
                    1 -> {
                        dismissAllowingStateLoss()
                        DivinationStats.postCounts(type, res.oneConsumeNum, res.tenConsumeNum, res.divinationNum)
                        // The one-draw dialog receives oneConsumeNum and the ten-draw dialog
                        // receives tenConsumeNum, so each shows the cost of drawing again at its
                        // own size.
                        MiroRaOnceResultDialog.show(requireActivity(),
                            type,
                            activityId,
                            res.oneConsumeNum,
                            drawPrizeVersion,
                            res.gifts,
                            res.divinationValue,
                            liveId)
                    }
                    10 -> {
                        dismissAllowingStateLoss()
                        DivinationStats.postCounts(type, res.oneConsumeNum, res.tenConsumeNum, res.divinationNum)
                        MiroRaTenTimesResultDialog.show(requireActivity(),
                            type,
                            activityId,
                            res.tenConsumeNum,
                            drawPrizeVersion,
                            res.gifts,
                            res.divinationValue,
                            liveId)
                    }
                }
            }
        }
        // Starts the request with the values read from the arguments. The outcome arrives only
        // through the drawResult observer above.
        vm.draw(activityId, consumeNum, drawNum, drawPrizeVersion, liveId)
    }

    companion object {
        private const val PARAM_TYPE = "PARAM_TYPE"
        private const val PARAM_ACTIVITY_ID = "PARAM_ACTIVITY_ID"
        private const val PARAM_CONSUME_NUM = "PARAM_CONSUME_NUM"
        private const val PARAM_DRAW_NUM = "PARAM_DRAW_NUM"
        private const val PARAM_DRAW_PRIZE_VERSION = "PARAM_DRAW_PRIZE_VERSION"
        private const val PARAM_LIVE_ID = "PARAM_LIVE_ID"

        fun show(activity: FragmentActivity, type: Int, activityId: Long, consumeNum: Int, drawNum: Int, prizeVersion: Int, liveId: String?) {
            val dlg = MagicDiviningDialog()
            val args = Bundle()
            args.putInt(PARAM_TYPE, type)
            args.putLong(PARAM_ACTIVITY_ID, activityId)
            args.putInt(PARAM_CONSUME_NUM, consumeNum)
            args.putInt(PARAM_DRAW_NUM, drawNum)
            args.putInt(PARAM_DRAW_PRIZE_VERSION, prizeVersion)
            args.putString(PARAM_LIVE_ID, liveId)
            dlg.arguments = args
            dlg.showInActivity(activity, true)
        }
    }
}
