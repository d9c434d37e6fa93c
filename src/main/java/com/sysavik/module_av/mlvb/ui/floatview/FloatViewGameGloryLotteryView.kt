/*
 * Shows a union-battle glory lottery pendant whose countdown label is driven by a QuartzCountdown
 * listener. onInit must run before the countdown can stop, because onInit sets the view model that
 * onStopped uses to refresh the pendant. Each tick rewrites the label with the remaining time, and
 * stopping replaces it with a fixed round-ended message. Resuming or hiding the view cancels and
 * releases any current countdown.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.module_av.mlvb.base.LiveRoomPresenter
import com.sysavik.module_av.mlvb.base.SFloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.viewmodel.VMUnionBattle
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameGloryLotteryBinding
import logging.LoggerFactory

@StabilityInferred(parameters = 0)
class FloatViewGameGloryLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SFloatViewBaseViewBinding<LiveRoomPresenter<*, *>, AvLiveroomFloatGameGloryLotteryBinding>(context, attrs, defStyleAttr) {

    private val logger = LoggerFactory.getLogger("FloatViewGameGloryLotteryView")

    private var countDown: QuartzCountdown? = null
    var viewCache = mutableMapOf<Int, View?>()



    private val countDownListener: QuartzCountdown.Listener = object : QuartzCountdown.Listener {
        // Formats the remaining milliseconds with DateUtils3 into a string resource and renders it
        // with Html.fromHtml, so markup in the resource can style the time.
        override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {
            logger.debug("CountDownUnion onTic:$remainMs")

            var content = context.getString(R.string.union_glory_lottery_until_finish, DateUtils3.formatTime(remainMs, false))
            binding.gameGloryLotteryCountDown.setText(Html.fromHtml(content))
        }

        override fun onStopped(quartzCountdown: QuartzCountdown?) {
            // The pendant is refreshed through the view model before the label switches to the end
            // message.
            vmUnionBattle.refreshPendent()
            logger.info("CountDownUnion onStopped")
            binding.gameGloryLotteryCountDown.setText("本轮已结束")
        }
    }

    lateinit var vmUnionBattle: VMUnionBattle

    override fun onInit(context: Context?) {
        // The context must be a ViewModelStoreOwner such as an activity, or this cast throws;
        // views sharing that owner get the same VMUnionBattle instance.
        vmUnionBattle = ViewModelProvider(context as ViewModelStoreOwner).get(VMUnionBattle::class.java)
    }

    private fun releaseCountDown() {
        // Both calls are skipped when no countdown is set.
        countDown?.cancel()
        countDown?.release()
    }

    var currentPendant: ResponseContentUnionBattlePendant? = null
    private var currentType = ""

    override fun onResume() {
        super.onResume()

        releaseCountDown()
    }

    override fun onHide() {
        binding.gameGloryLotteryContainer.setVisibility(GONE)

        releaseCountDown()
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_glory_lottery
    }
}
