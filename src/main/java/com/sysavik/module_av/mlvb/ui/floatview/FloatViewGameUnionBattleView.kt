/*
 * Shows live-room pendant pages in a ViewPager2 with a page indicator. Each entry of the shared
 * `list` becomes one page, bound as an ongoing union battle, a finished union battle or a champion
 * page. The inner adapter reads `list` by index, so each change to `list` is followed by an
 * adapter and indicator refresh. Each page holder owns one slot in `countDownTimers` and restarts
 * its own countdown on every bind, while hiding, resuming and refreshing stop all timers at once.
 * `cleanFinishedPages` removes entries that have no dynamic value and ended non-union entries, and
 * a champion page whose end has passed calls it while it is being bound.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendant
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.NumberFormatUtils as NumberFormatUtil
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.base.LiveRoomPresenter
import com.sysavik.module_av.mlvb.base.SFloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.viewmodel.VMUnionBattle
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameChampionContentBinding
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameGloryContentFinishBinding
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameUnionBattleBinding
import com.sysavik.showme.av.databinding.AvLiveroomFloatGameUnionBattleContentBinding
import rxbus.EventBus
import logging.Logger2
import logging.LoggerFactory
import router.RouterHolder
import java.util.concurrent.atomic.AtomicReference

/**
 * The adapter and its holders are inner classes, so they read `list` and `sLog` of this instance
 * directly.
 */
class FloatViewGameUnionBattleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SFloatViewBaseViewBinding<LiveRoomPresenter<*, *>, AvLiveroomFloatGameUnionBattleBinding>(context, attrs, defStyleAttr) {
    /**
     * Set in `onInit`. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var vmUnionBattle: VMUnionBattle
    /**
     * Page data for the pager, indexed directly by the adapter for item count, view type and
     * binding. Removing or clearing entries without a following notify leaves the pager bound to
     * indices that no longer match.
     */
    val list: MutableList<ResponseContentUnionBattlePendant> = mutableListOf()

    val sLog: Logger2 = LoggerFactory.getLogger("FloatViewGameUnionBattleView")

    override fun onInit(context: Context) {
        // The cast requires the view's context to be a ViewModelStoreOwner, otherwise it throws
        // ClassCastException.
        vmUnionBattle = ViewModelProvider(context as ViewModelStoreOwner).get(VMUnionBattle::class.java)
    }

    override fun onHide() {
        // `binding?.run` skips all of this when the binding is absent. The data clear is posted to
        // the pager's queue, so it runs on a later main-loop turn, after the container is already
        // hidden.
        binding?.run {
            gameUnionBattleContainer.visibility = View.GONE
            gameUnionBattleViewpager.post {
                clearAndRefresh(this@FloatViewGameUnionBattleView, this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_game_union_battle
    }

    /**
     * Rebinds every page, sets the indicator to the new item count and stops all timers. Rebinding
     * happens on the next layout pass, so the timers cleared here are the old ones and the rebinds
     * start fresh ones. The view is passed in because this is called from posted lambdas.
     */
    private fun refreshAdapter(sAvLiveroomVideoFloatGameUnionBattle: FloatViewGameUnionBattleView) {
        sAvLiveroomVideoFloatGameUnionBattle.binding.gameUnionBattleViewpager.adapter?.notifyDataSetChanged()
        sAvLiveroomVideoFloatGameUnionBattle.binding.gameUnionBattleViewpager.adapter?.also {
            sAvLiveroomVideoFloatGameUnionBattle.binding.indicatorView.setPageSize(it.itemCount)
        }
        (sAvLiveroomVideoFloatGameUnionBattle.binding.gameUnionBattleViewpager.adapter as MyAdapter).releaseAllCountDown()
        sAvLiveroomVideoFloatGameUnionBattle.binding.indicatorView.notifyDataChanged()
    }

    /**
     * Empties `list` and notifies, so the pager shows no pages and the indicator page size becomes
     * 0. Timer release goes through `releaseCountDowns`, which logs instead of throwing.
     */
    private fun clearAndRefresh(sAvLiveroomVideoFloatGameUnionBattle: FloatViewGameUnionBattleView, binding: AvLiveroomFloatGameUnionBattleBinding) {
        sAvLiveroomVideoFloatGameUnionBattle.list.clear()
        binding.gameUnionBattleViewpager.adapter?.notifyDataSetChanged()
        binding.gameUnionBattleViewpager.adapter?.also { binding.indicatorView.setPageSize(it.itemCount) }
        sAvLiveroomVideoFloatGameUnionBattle.releaseCountDowns()
    }

    override fun onResume() {
        super.onResume()
        // Every timer is stopped on resume. Pages get new timers only when they are bound again.
        releaseCountDowns()
    }

    private fun releaseCountDowns() {
        // Any exception, including one from the cast to MyAdapter, is logged rather than
        // propagated.
        try {
            (binding.gameUnionBattleViewpager.adapter as MyAdapter).releaseAllCountDown()
        } catch (e: Exception) {
            sLog.error("releaseCountDown", e)
        }
    }

    /**
     * Drops an entry when it has no dynamic value, or when its end time is before the server time
     * and it is not a "union" pendant. Union entries that have a dynamic value stay regardless of
     * end time.
     */
    fun cleanFinishedPages() {
        if (list.size > 0) {
            // Walks from the last index down so `removeAt` never shifts an entry not yet checked.
            // With three entries where 0 and 2 qualify, index 2 is removed first and index 0 is
            // still index 0 when reached.
            for (i in list.size - 1 downTo 0) {
                if (list[i].dynamicValue == null ||
                    (list[i].endTime < ServerTimeUtil.getInstance().serverTime
                            && "union" != list[i].pendantType)
                ) {
                    sLog.info("cleanFinishPage")
                    list.removeAt(i)
                }
            }
        }
        // The refresh is posted even when nothing was removed, so the adapter is notified after
        // the current work finishes. This method is reachable from `bindChampion` during a bind.
        binding.gameUnionBattleViewpager.post { refreshAdapter(this) }
    }

    /**
     * Forwards pager scroll and selection events to the indicator so it tracks the current page
     * and scroll offset.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicatorView.onPageSelected(position)
        }
    }

    /**
     * Maps each `list` entry to one of three layouts and starts a per-holder countdown as it
     * binds. All timers live in `countDownTimers`, so the outer view can stop them in one call.
     */
    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyHolder>() {
        /**
         * View types returned by `getItemViewType`. They pick the layout in `onCreateViewHolder`
         * and the trace label on click.
         */
        private val unionViewType: Int = 0
        private val finishViewType: Int = 1
        private val championViewType: Int = 2
        /**
         * Timers are keyed per holder, so each page's holder has its own slot.
         */
        val countDownTimers: ArrayMap<Int, QuartzCountdown?> = ArrayMap()
        /**
         * Source of each holder's `timerKey`. It increments once per holder created, so keys are
         * unique within this adapter.
         */
        private var nextTimerKey: Int = 0
        /**
         * Each of these holds the binding inflated most recently for its type. Binding a page
         * writes to the binding of that page's own holder view, not to these.
         */
        private lateinit var unionBinding: AvLiveroomFloatGameUnionBattleContentBinding
        private lateinit var unionFinishBinding: AvLiveroomFloatGameGloryContentFinishBinding
        private lateinit var championBinding: AvLiveroomFloatGameChampionContentBinding
        private val battleView: FloatViewGameUnionBattleView = this@FloatViewGameUnionBattleView

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // Stops whatever timer is stored for this holder before the page is bound again.
            holder.cancelCountDown(getItemViewType(position))
            // The click handler uses `position` as captured at this bind. The trace call is
            // wrapped, so a failing router lookup or cast only logs, and the web dialog with the
            // entry's url is posted either way.
            holder.itemView.setOnClickListener {
                try {
                    val traceService = RouterHolder.getInstance()
                        .build("/trace/gameunion")
                        .navigation() as TraceRouteService
                    // Ongoing and finished union pages send the same trace label, and champion
                    // pages send a different one.
                    when (holder.itemViewType) {
                        unionViewType -> {
                            traceService.traceUnionClick("直播间公会赛挂件")
                        }
                        finishViewType -> {
                            traceService.traceUnionClick("直播间公会赛挂件")
                        }
                        championViewType -> {
                            traceService.traceUnionClick("直播间荣耀擂主榜挂件")
                        }
                    }
                } catch (e: Exception) {
                    sLog.error("onBindViewHolder", e)
                }
                EventBus.getInstance().post(CommonDialogInteraction("WebDialog").setContent(list[position].url))
            }
            // These bindings are non-null because `onCreateViewHolder` inflates each holder view
            // through DataBindingUtil with the layout matching its view type.
            when (getItemViewType(position)) {
                unionViewType -> {
                    bindUnion(DataBindingUtil.getBinding<AvLiveroomFloatGameUnionBattleContentBinding>(holder.itemView)!!, position, holder)
                }
                finishViewType -> {
                    bindUnionFinish(DataBindingUtil.getBinding<AvLiveroomFloatGameGloryContentFinishBinding>(holder.itemView)!!, position, holder)
                }
                championViewType -> {
                    bindChampion(DataBindingUtil.getBinding<AvLiveroomFloatGameChampionContentBinding>(holder.itemView)!!, position, holder)
                }
            }
        }

        /**
         * Null and 0 both give "-", and ranks above 99 collapse to "99+". For example, 7 gives
         * "7", 150 gives "99+" and -3 gives "-3".
         */
        fun formatRank(rank: Int?): String {
            if (null == rank || rank == 0) {
                return "-"
            } else {
                if (rank > 99) return "99+" else return rank.toString()
            }
        }

        private fun bindUnionFinish(binding: AvLiveroomFloatGameGloryContentFinishBinding, position: Int, holder: MyHolder) {
            // Unlike the other two bind methods, this one starts the countdown whatever the end
            // time. The duration is end time minus server time even when that is zero or negative.
            holder.startCountDown(
                finishViewType,
                battleView.list[position].endTime - ServerTimeUtil.getInstance().serverTime,
                StopCountdownListener(battleView)
            )
            battleView.list[position].dynamicValue?.also {
                binding.gameUnionBattleGloryUnionName.text = it.unionName
                // An oustState of 0 shows the rank line. Any other value hides it and shows the
                // fail tips.
                if (it.oustState == 0) {
                    binding.gameUnionBattleGloryUnionRank.text = "No." + formatRank(it.rank)
                    binding.gameUnionBattleGloryUnionRank.visibility = View.VISIBLE
                    binding.gameUnionBattleGloryUnionFailTips.visibility = View.GONE
                } else {
                    binding.gameUnionBattleGloryUnionRank.visibility = View.GONE
                    binding.gameUnionBattleGloryUnionFailTips.visibility = View.VISIBLE
                }
            }
        }

        @SuppressLint("StringFormatMatches")
        private fun bindUnion(binding: AvLiveroomFloatGameUnionBattleContentBinding, position: Int, holder: MyHolder) {
            // A fresh object is created per bind and shared only with this bind's listener.
            val quartzCountdownHelper = AtomicReference<Boolean?>()
            // The countdown starts only while the end time is still ahead. For example, end time
            // 10000 and server time 4000 give a duration of 6000 in serverTime's units, ticking
            // every 1000.
            if (ServerTimeUtil.getInstance().serverTime < battleView.list[position].endTime) {
                holder.startCountDown(
                    unionViewType,
                    battleView.list[position].endTime - ServerTimeUtil.getInstance().serverTime,
                    BonusCountdownListener(battleView, position, binding, quartzCountdownHelper)
                )
            }
            battleView.list[position].dynamicValue?.also {
                // Both the ongoing and fail groups are filled on every bind. oustState only
                // decides which one is visible, with 0 meaning ongoing.
                binding.gameUnionBattleOngoing.visibility = if (it.oustState == 0) View.VISIBLE else View.GONE
                binding.gameUnionBattleFail.visibility = if (it.oustState != 0) View.VISIBLE else View.GONE
                binding.gameUnionBattleGloryUnionNameFail.text = it.unionName
                binding.gameUnionBattleGloryUnionName.text = it.unionName
                binding.gameUnionBattleGloryNumberValue.text = NumberFormatUtil.format(it.gloryValue)
                binding.gameUnionBattleGloryValueFail.text = NumberFormatUtil.format(it.gloryValue)
                binding.gameUnionBattleGloryDistanceBefore.text = NumberFormatUtil.format(it.onGapValue)
                binding.gameUnionBattleGloryDistanceAfter.text = NumberFormatUtil.format(it.underGapValue)
                binding.gameUnionBattleGloryRank.text = "No." + formatRank(it.rank)
                binding.gameUnionBattleGloryStage.visibility = View.VISIBLE
                // promotionNum 1 shows the final-stage string. Otherwise the x-to-n string gets
                // prePromotionNum, with 0 written as "N", and then promotionNum. For example,
                // prePromotionNum 0 and promotionNum 8 pass "N" and "8".
                binding.gameUnionBattleGloryStage.text = if (it.promotionNum == 1) battleView.context.getString(
                    com.sysavik.lib_showme.R.string.union_final_stage
                ) else battleView.context.getString(
                    com.sysavik.lib_showme.R.string.union_x_to_n, if (it.prePromotionNum == 0) "N" else it.prePromotionNum.toString(), it.promotionNum.toString()
                )
            }
        }

        private fun bindChampion(binding: AvLiveroomFloatGameChampionContentBinding, position: Int, holder: MyHolder) {
            val championQuartzCountdownHelper = AtomicReference<Boolean?>()
            // The entry is captured before the end-time check because `cleanFinishedPages` below
            // may remove it from `list`. The lines after that use this object instead of indexing
            // again.
            val item = battleView.list[position]
            if (ServerTimeUtil.getInstance().serverTime < battleView.list[position].endTime) {
                holder.startCountDown(
                    championViewType,
                    battleView.list[position].endTime - ServerTimeUtil.getInstance().serverTime,
                    GloryCountdownListener(battleView, position, binding, championQuartzCountdownHelper)
                )
            } else {
                // An ended champion page clears its countdown text and prunes the list. The
                // removal happens immediately, while the adapter notify is posted.
                sLog.info("CountDownUnion onStopped")
                binding.gameUnionBattleGloryUntilFinish.text = ""
                battleView.cleanFinishedPages()
            }
            item.dynamicValue?.also {
                // A successfulDefending of 1 shows the defending state. Any other value hides it.
                binding.gameUnionBattleDefendingState.visibility = if (it.successfulDefending == 1) View.VISIBLE else View.GONE
                binding.gameUnionBattleGloryNumberValue.text = NumberFormatUtil.format(it.gloryValue)
                binding.gameUnionBattleGloryDistanceBefore.text = NumberFormatUtil.format(it.onGapValue)
                binding.gameUnionBattleGloryDistanceAfter.text = NumberFormatUtil.format(it.underGapValue)
                binding.gameUnionBattleGloryRank.text = "No." + formatRank(it.rank)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val holder: MyHolder
            // Any view type other than union or champion gets the finish layout. Each page root is
            // given MATCH_PARENT in both directions because ViewPager2 requires its pages to fill
            // it.
            if (viewType == unionViewType) {
                unionBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(battleView.context),
                    R.layout.av_liveroom_float_game_union_battle_content,
                    parent,
                    false
                )
                unionBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                holder = MyHolder(unionBinding.root)
            } else if (viewType == championViewType) {
                championBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(battleView.context),
                    R.layout.av_liveroom_float_game_champion_content,
                    parent,
                    false
                )
                championBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                holder = MyHolder(championBinding.root)
            } else {
                unionFinishBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(battleView.context),
                    R.layout.av_liveroom_float_game_glory_content_finish,
                    parent,
                    false
                )
                unionFinishBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                holder = MyHolder(unionFinishBinding.root)
            }
            return holder
        }

        override fun getItemCount(): Int {
            return battleView.list.size
        }

        override fun getItemViewType(position: Int): Int {
            // A "union" pendant with actIsEnd 1 gives type 1 (finish), and a "union" pendant with
            // any other actIsEnd gives type 0. Any other pendantType, including null, gives type 2
            // (champion).
            return if ("union" == battleView.list[position].pendantType) {
                if (battleView.list[position].actIsEnd == 1) {
                    finishViewType
                } else {
                    unionViewType
                }
            } else {
                championViewType
            }
        }

        /**
         * Stops and releases every stored timer, skipping null entries, then empties the map.
         * Holders then have no stored timer until their next bind.
         */
        fun releaseAllCountDown() {
            battleView.sLog.debug("releaseAllCountDown")
            val iterator: MutableIterator<Map.Entry<Int, QuartzCountdown?>> = countDownTimers.iterator()
            while (iterator.hasNext()) {
                val (_, value) = iterator.next()
                value?.stop()
                value?.release()
            }
            countDownTimers.clear()
        }


        inner class MyHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private var countDownType: Int = -1
            /**
             * Assigned once when the holder is built. A recycled holder keeps its key, so
             * rebinding it reuses the same map slot.
             */
            private val timerKey: Int = nextTimerKey++

            fun startCountDown(countDownType: Int, duration: Long, listener: QuartzCountdown.Listener) {
                // Records the type on the holder. The cancel below looks up the timer by
                // `timerKey` only.
                this.countDownType = countDownType
                // Stops the timer already stored for this holder before the new one replaces it in
                // the map.
                cancelCountDown(countDownType)
                val countdown =
                    QuartzCountdown.Builder().setListener(listener, false).setDuration(duration).setInterval(1000L)
                        .build()
                // The builder may yield null. That null is still stored and replaces any previous
                // timer under this key.
                countdown?.start()
                countDownTimers[timerKey] = countdown
            }

            fun cancelCountDown(countDownType: Int) {
                // Stops and releases the timer but leaves the entry in place. The next
                // `startCountDown` for this holder overwrites it.
                if (countDownTimers.containsKey(timerKey)) {
                    countDownTimers[timerKey]?.stop()
                    countDownTimers[timerKey]?.release()
                }
            }
        }
    }
}
