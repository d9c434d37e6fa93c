/*
 * Same per-tick timing as the bonus listener, but for a champion content page: it shows only the
 * time left until the pendant's endTime, formatted with false as formatTime's second argument, and
 * has no bonus badge. When the countdown stops it clears that text and lets the view drop finished
 * pages.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.text.Html
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameChampionContentBinding
import java.util.concurrent.atomic.AtomicReference

class GloryCountdownListener(
    private val view: FloatViewGameUnionBattleView,
    private val position: Int,
    private val binding: AvLiveroomFloatGameChampionContentBinding,
    private val refreshed: AtomicReference<Boolean?>
) : QuartzCountdown.Listener {

    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
        // Missing dynamic data leaves nothing to count, so the finish text is blanked and the tick
        // ends.
        if ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue == null) {
            binding.gameUnionBattleGloryUntilFinish.text = ""
            return
        }
        // A null endTime counts as 0, so the finished branch runs. Example: endTime 9000 and
        // serverTime 3000 show 6000 ms left.
        if (ServerTimeUtil.getInstance().serverTime < ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.endTime ?: 0L)) {
            binding.gameUnionBattleGloryUntilFinish.text = Html.fromHtml(
                view.context.getString(
                    R.string.union_time_until_finish,
                    DateUtils3.formatTime(
                        ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.endTime
                            ?: 0L) - ServerTimeUtil.getInstance().serverTime, false
                    )
                )
            )
        }
        else {
            if (refreshed.get() != true) {
                refreshed.set(true)
                view.vmUnionBattle?.refreshPendent()
            }
            view.vmUnionBattle?.refreshPendent()
            binding.gameUnionBattleGloryUntilFinish.text = ""
        }
    }

    override fun onStopped(quartzCountdown: QuartzCountdown) {
        binding.gameUnionBattleGloryUntilFinish.text = ""
        view.cleanFinishedPages()
    }
}
