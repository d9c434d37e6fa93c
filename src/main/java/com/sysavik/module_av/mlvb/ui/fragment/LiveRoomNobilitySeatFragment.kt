/*
 * Shows the live room's noble seat panel: a card with the viewer's own noble status and a list of
 * online nobles. On creation it builds the list adapter, subscribes to VMNobility's LiveData and
 * asks it to fetch page data for the current uid and group id. Each emission rebinds the status
 * card and replaces the list items, and the list size is posted on the EventBus. While the card
 * shows the viewer's own noble info, a QuartzCountdown updates the remaining time once a minute,
 * and the card is rebound when it stops. The timer is stopped and released in onDestroy.
 */
package com.sysavik.module_av.mlvb.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import rxbus.EventBus
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.noble.NoblePageData
import com.sysavik.lib_common.bean.noble.UserNobleInfo
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import app.span.AlignCenterImageSpan as IconSpan
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.binder.OnlineNobleBinder
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_fragment_live_room_nobility_seat.*
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import app.view.setViewVisible

/**
 * 直播间贵族位
 */
@StabilityInferred(parameters = 0)
class LiveRoomNobilitySeatFragment : EmptyPresenterBaseFragment() {
    companion object {
        fun create(): LiveRoomNobilitySeatFragment {
            return LiveRoomNobilitySeatFragment()
        }
    }

    private lateinit var vmNobility: VMNobility
    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * Holds the one running timer, or null when there is none; stopCountdown clears it before a
     * new one is built, so timers never stack.
     */
    private var countdown: QuartzCountdown? = null

    /**
     * Picks one of two card layouts. The button reads "renew" only when openType is 2 and roleType
     * is null or 0; for example openType 2 with roleType 1 shows the become-VIP text.
     */
    private fun bindNobleData(data: NoblePageData) {
        tv_open_renewal.setText(
            if (data.openType == 2) (data.roleType ?: 0).let {
                if (it == 0) R.string.noble_renewal_now else R.string.top_optimize_become_vip
            } else R.string.top_optimize_become_vip
        )

        // The experience-period label appears only for roleType 1.
        tv_nobility_experience_period.setViewVisible(data.roleType == 1)

        // Either condition shows the viewer's own avatar, nickname, noble type and remaining time;
        // otherwise the card shows the become-noble and price texts instead.
        if (data.openType == 2 || data.roleType == 1) {
            tv_open_price.setViewVisible(false)
            tv_open_giving.setViewVisible(false)

            iv_avatar.setViewVisible(true)
            tv_nickname.setViewVisible(true)
            tv_nobility.setViewVisible(true)
            tv_nobility_time.setViewVisible(true)

            ImageLoadUtils.loadCircle(data.avatar, iv_avatar)
            tv_nickname.text = data.nickname
            // nobleType must match a NobleType value, because the !! throws when fromValue finds
            // none.
            tv_nobility.text = getString(
                EnumUtils.fromValue(
                    ShowmeConstants.NobleType::class.java,
                    data.nobleType
                )!!.nobleTypeStrRes
            )
            // Goes through the view's message queue, so the countdown starts after this binding
            // pass has finished.
            tv_nobility_time.post { startCountdown(data) }
        } else {
            tv_open_price.setViewVisible(false)
            tv_open_giving.setViewVisible(true)

            iv_avatar.setViewVisible(false)
            tv_nickname.setViewVisible(false)
            tv_nobility.setViewVisible(false)
            tv_nobility_time.setViewVisible(false)

            tv_open_giving.text =
                resources.getString(R.string.top_optimize_become_nobility)

            // 设置贵族价格
            val priceIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_live_gift_money,
                null
            ) ?: return
            // Reached only if the drawable loaded; otherwise the early return above leaves the
            // price text and the click listener unset. The icon is drawn as a square whose sides
            // are the d_16 dimension.
            priceIcon.setBounds(
                0,
                0,
                AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16),
                AppContext.instance.getContext().resources.getDimensionPixelSize(R.dimen.d_16)
            )
            val priceIconSpan = IconSpan(priceIcon)
            val priceStr = getString(R.string.noble_open_price, data.price)
            val priceStrSpan = SpannableString(priceStr)
            val index = priceStr.indexOf("{象币icon}")
            if (index >= 0) {
                // The placeholder "{象币icon}" is 8 characters long, so the span covers exactly that
                // text and draws the coin icon in its place. A placeholder at index 0 is replaced
                // as well.
                priceStrSpan.setSpan(priceIconSpan, index, index + 8, 0)
            }
            tv_open_price.text = priceStrSpan
        }

        // The listener is set again on every bind, so it captures the latest data, and openType
        // decides which trace event is sent.
        bv_open_renewal.setOnClickListener {
            if (!UserProfileCache.getInstance().isLoggedIn) {
                // A viewer who is not logged in goes to the login route, and no trace events are
                // sent.
                Router("showme://login", requireContext()).navigate()
            } else {
                // 打开贵族展示页
                EventBus.getInstance().post(
                    CommonDialogInteraction("WebDialog")
                        .setData(
                            CommonDialogInteraction.UrlInfo(
                                AppConfig.instance.getConfig().getString("noble_page_url"),
                                ShowmeUrlUtil.QueryMap()
                            )
                        )
                )

                // Two events are traced with the same fields, and each one gets its own map.
                var traceParam = HashMap<TraceEventField, String>()
                traceParam[TraceEventField.accessorId] =
                    UserProfileCache.getInstance().uid
                traceParam[TraceEventField.source] = "直播间贵族列表"
                TraceManager.getInstance()
                    .trace(TraceEvent.NoblePageClick, traceParam)

                traceParam = HashMap<TraceEventField, String>()
                traceParam[TraceEventField.accessorId] =
                    UserProfileCache.getInstance().uid
                traceParam[TraceEventField.source] = "直播间贵族列表"
                TraceManager.getInstance().trace(
                    if (data.openType == 2) TraceEvent.NobleRenewNow else TraceEvent.NobleActivateNow,
                    traceParam
                )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.av_fragment_live_room_nobility_seat

    /**
     * The adapter must exist before the view model is set up, because the observer calls
     * adapter.replaceItems and an unset lateinit would throw.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        setupAdapter()
        setupViewModel()

        // 官方频道房间隐藏操作按钮
        LiveRoomManager.getInstance().liveShowEntity?.run {
            // In official channel rooms the whole action area is hidden, whatever the bound data
            // says.
            if (this.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type) {
                cl_action.visibility = View.GONE
            }
        }
    }


    private fun setupAdapter() {
        val builder = MultipleViewTypeAdapter.Builder()

        builder.setFragment(this)
        builder.addBinder(
            OnlineNobleBinder().apply {
                // Row clicks go to onItemClick with the row position and its UserNobleInfo.
                setClickListener { pos, data -> onItemClick(pos, data) }
            }
        )

        adapter = builder.build()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    private fun setupViewModel() {
        vmNobility = ViewModelProviders.of(this).get(VMNobility::class.java)
        // The emission is a pair: first feeds the status card and second feeds the list. Each is
        // handled on its own, and a null half is skipped.
        vmNobility.noblePageInfo.observe(this, Observer {
            it.first?.run {
                bindNobleData(this)
            }

            it.second?.run {
                // The count is posted even when it is 0, so listeners also see an emptied list.
                EventBus.getInstance().post(
                    CommonInteraction("UpdateNobilityCount").setData(
                        this.size
                    )
                )
                // The empty placeholder and the list are shown one at a time.
                empty_area.setViewVisible(this.isEmpty())
                list.setViewVisible(this.isNotEmpty())
                adapter.replaceItems(this)
            }
        })

        // True shows the loading indicator and false hides it.
        vmNobility.loading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        })

        // Fetched once per fragment creation; later updates arrive only through the observers
        // above.
        vmNobility.fetchNoblePageInfo(
            UserProfileCache.getInstance().uid,
            LiveRoomManager.getInstance().getGroupId()
        )
    }

    /**
     * Pads only single characters: "7" becomes "07", while "12" or "123" are returned unchanged.
     */
    private fun padTwoDigits(target: String): String {
        return if (target.length == 1) {
            "0${target}"
        } else {
            target
        }
    }

    /**
     * Remaining time is the end time minus server time, not device time.
     */
    private fun startCountdown(data: NoblePageData) {
        stopCountdown()
        // A null etimeMill counts as 0 remaining, so no timer is started.
        val remaining = data.etimeMill?.let {
            it.toLong() - ServerTimeService.getInstance().getServerTime()
        } ?: 0L
        // At or past the end time no timer is built, and tv_nobility_time keeps whatever text it
        // had.
        if (remaining <= 0) {
            return
        }
        // A 60000 ms interval matches the minute resolution of formatCountdown, so each tick can
        // change the shown value.
        countdown =
            QuartzCountdown.QuartzCountdownBuilder()
                .setListener(object : QuartzCountdown.Listener {
                    override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {
                        tv_nobility_time.text = formatCountdown(remainMs)
                    }

                    // Rebinding posts startCountdown again; once the end time has passed,
                    // remaining is not positive and no new timer is started.
                    override fun onStopped(quartzCountdown: QuartzCountdown?) {
                        bindNobleData(data)
                    }
                }, false)
                .setDuration(remaining)
                .setInterval(60000L)
                .build()
        countdown?.start()
    }

    /**
     * Stops and releases the timer, then drops the reference so later calls do nothing.
     */
    private fun stopCountdown() {
        countdown?.stop()
        countdown?.release()
        countdown = null
    }

    /**
     * The timer is cleared before super.onDestroy so its listener no longer updates the views.
     */
    override fun onDestroy() {
        stopCountdown()
        super.onDestroy()
    }

    /**
     * Days, hours and minutes are split by subtraction. Example: 90,061,000 ms gives 1 day
     * (86,400,000), then 1 hour from the 3,661,000 left, then 1 minute from 61,000, so
     * "01d:01h:01m"; seconds are dropped. Values of 0 or less return "00:00:00" instead, which has
     * a different format.
     */
    private fun formatCountdown(etime: Long): String {
        if (etime <= 0) {
            return "00:00:00"
        }

        val milliSecPerDay = DateUtils.DAY_IN_MILLIS

        val day = (etime / milliSecPerDay).toInt()
        val hour = ((etime - milliSecPerDay * day) / DateUtils.HOUR_IN_MILLIS).toInt()
        val minute =
            ((etime - milliSecPerDay * day - DateUtils.HOUR_IN_MILLIS * hour) / DateUtils.MINUTE_IN_MILLIS).toInt()
        val dayStr = day.toString()
        val hourStr = hour.toString()
        val minuteStr = minute.toString()

        return "${padTwoDigits(dayStr)}d:${padTwoDigits(hourStr)}h:${padTwoDigits(minuteStr)}m"
    }


    /**
     * Opens the clicked user's card by posting UserCardClick with the row's userId.
     */
    @Debounce
    private fun onItemClick(pos: Int, data: UserNobleInfo) {
        EventBus.getInstance().post(
            CommonDialogInteraction("UserCardClick").setData(
                data.userId
            )
        )
    }

}
