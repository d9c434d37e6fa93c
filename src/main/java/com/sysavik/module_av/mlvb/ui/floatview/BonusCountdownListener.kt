/*
 * Drives the per-tick text of one union battle pendant page from a QuartzCountdown. Each tick
 * rereads the pendant at its list position and compares the server clock with its endTime and
 * bonusEndTime, so the shown times come from server time, not from the countdown's remainMs. After
 * the battle end has passed, one pendant refresh is requested through the view's view model,
 * guarded by a flag the caller supplies. When the countdown stops, the texts are cleared and the
 * view drops finished pages.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.text.Html
import android.view.View
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameUnionBattleContentBinding
import java.util.concurrent.atomic.AtomicReference

class BonusCountdownListener(
    private val view: FloatViewGameUnionBattleView,
    private val position: Int,
    private val binding: AvLiveroomFloatGameUnionBattleContentBinding,
    private val refreshed: AtomicReference<Boolean?>
) : QuartzCountdown.Listener {

    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
        // Without dynamic data there is nothing to time, so the finish text is blanked and the
        // bonus badge hidden; the fail text keeps whatever it showed before.
        if ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue == null) {
            binding.gameUnionBattleGloryUntilFinish.text = ""
            binding.gameUnionBattleBonusState.visibility = View.GONE
            return
        }
        // A null endTime counts as 0, which any real server time has passed, so it falls into the
        // finished branch. Example: endTime 10000 and serverTime 4000 pass 6000 ms to formatTime
        // for both texts.
        if (ServerTimeUtil.getInstance().serverTime < ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.endTime ?: 0L)) {
            binding.gameUnionBattleGloryUntilFinish.text = Html.fromHtml(
                view.context.getString(
                    R.string.union_time_until_finish, DateUtils3.formatTime(
                        ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.endTime
                            ?: 0L) - ServerTimeUtil.getInstance().serverTime, true
                    )
                )
            )

            binding.gameUnionBattleGloryUntilFinishFail.text = Html.fromHtml(
                view.context.getString(
                    R.string.union_time_until_finish_fail, DateUtils3.formatTime(
                        ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.endTime
                            ?: 0L) - ServerTimeUtil.getInstance().serverTime, true
                    )
                )
            )
        }
        else {
            // Null and false both mean not yet refreshed; setting true first stops later ticks
            // past the end from asking again while the flag stays set.
            if (refreshed.get() != true) {
                refreshed.set(true)
                view.vmUnionBattle?.refreshPendent()
            }
            binding.gameUnionBattleGloryUntilFinish.text = ""
            binding.gameUnionBattleGloryUntilFinishFail.text = ""
        }

        // Checked separately from the finish state, so the bonus badge follows only bonusEndTime
        // and can show or hide whether or not the battle end has passed.
        if (ServerTimeUtil.getInstance().serverTime < ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.bonusEndTime ?: 0L)) {
            binding.gameUnionBattleBonusState.visibility = View.VISIBLE
            binding.gameUnionBattleBonusState.text = view.context.getString(
                R.string.union_bonus_time, DateUtils3.formatTime(
                    ((view.list[position] as ResponseContentUnionBattlePendant).dynamicValue?.bonusEndTime
                        ?: 0L) - ServerTimeUtil.getInstance().serverTime, false
                )
            )
        }
        else {
            binding.gameUnionBattleBonusState.visibility = View.GONE
        }
    }

    override fun onStopped(quartzCountdown: QuartzCountdown) {
        binding.gameUnionBattleGloryUntilFinish.text = ""
        binding.gameUnionBattleBonusState.visibility = View.GONE
        view.cleanFinishedPages()
    }
}
