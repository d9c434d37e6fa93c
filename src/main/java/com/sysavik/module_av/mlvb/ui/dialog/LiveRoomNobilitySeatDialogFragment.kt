/*
 * Shows the live room's nobility panel: a header built from the fetched page data (avatar,
 * nickname, noble type, expiry) above a list of noble users. initData2 builds the list adapter,
 * then creates the view model, observes it and starts the fetch. Each emitted pair rebinds the
 * header from its first element and refills the list from its second. In the renewal layout a
 * countdown to the expiry refreshes the remaining time each minute and rebinds the header when it
 * stops; dismissing the dialog cancels it. The header button and list rows post requests on the
 * bus and close the dialog.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import rxbus.EventBus as InteractionBus
import com.sysavik.lib_common.aop.debounce.Debounce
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
import com.sysavik.lib_common.util.ScreenUtil
import app.span.AlignCenterImageSpan as IconSpan
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.binder.NobleBinder
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMNobility
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.av_fragment_nobility_seat.*
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import app.view.setViewVisible

class LiveRoomNobilitySeatDialogFragment : LiveRoomDialogFragment() {

    companion object {
        /**
         * Creates an instance with no arguments; all content comes from the view-model fetch
         * started in initData2.
         */
        fun show(context: FragmentActivity) {
            LiveRoomNobilitySeatDialogFragment().apply {
            }.showInActivity(context, true)
        }
    }

    private lateinit var vmNobility: VMNobility

    /**
     * Null whenever no countdown is held; cancelCountdown clears it after stopping and releasing
     * the timer.
     */
    private var countdown: QuartzCountdown? = null
    private lateinit var adapter: MultipleViewTypeAdapter

    /**
     * Called before each new countdown and on dismiss, so at most one timer keeps writing to
     * tv_nobility_time.
     */
    private fun cancelCountdown() {
        countdown?.stop()
        countdown?.release()
        countdown = null
    }

    /**
     * Splits the remaining milliseconds into days, hours and whole minutes; seconds are dropped,
     * matching the one-minute tick. Example: 90,061,000 ms gives 1 day, leaving 3,661,000 for 1
     * hour, leaving 61,000 for 1 minute, so "01d:01h:01m". Zero or negative input returns the
     * literal "00:00:00" instead.
     */
    private fun formatDuration(etime: Long): String {
        if (etime <= 0L) return "00:00:00"
        val oneDayMillis = 24 * 60 * 60 * 1000L
        val days = (etime / oneDayMillis).toInt()
        val remain1 = etime - days * oneDayMillis
        val oneHourMillis = 60 * 60 * 1000L
        val hours = (remain1 / oneHourMillis).toInt()
        val remain2 = etime - (days * oneDayMillis + hours * oneHourMillis)
        val oneMinuteMillis = 60 * 1000L
        val minutes = (remain2 / oneMinuteMillis).toInt()
        // padTwoDigits pads only single digits, so 100 or more days print all their digits.
        val dn = padTwoDigits(days.toString())
        val hn = padTwoDigits(hours.toString())
        val mn = padTwoDigits(minutes.toString())
        return "${dn}d:${hn}h:${mn}m"
    }

    private fun bindNobleData(nobleData: NoblePageData) {
        tv_open_renewal.setText(
            when (nobleData.openType) {
                2 -> if ((nobleData.roleType ?: 0) == 0) {
                    R.string.noble_renewal_now
                } else {
                    R.string.noble_open_now
                }

                else -> R.string.noble_open_now
            }
        )
        // The renewal layout is used when openType is 2 or roleType is 1, so roleType 1 with any
        // openType also shows the header and countdown.
        if (nobleData.openType == 2 || nobleData.roleType == 1) {
            // 续费
            tv_open_price.setViewVisible(false)
            tv_open_giving.setViewVisible(false)
            iv_avatar.setViewVisible(true)
            tv_nickname.setViewVisible(true)
            tv_nobility.setViewVisible(true)
            tv_nobility_time.setViewVisible(true)
            ImageLoadUtils.loadCircle(nobleData.avatar, iv_avatar)
            tv_nickname.text = nobleData.nickname
            tv_nobility.setText(
                getString(
                    EnumUtils.fromValue(
                        ShowmeConstants.NobleType::class.java,
                        nobleData.nobleType
                    ).nobleTypeStrRes
                )
            )
            // post defers the start to the view's message queue, after this binding pass;
            // startCountdown cancels any earlier timer first.
            tv_nobility_time.post {
                startCountdown(nobleData)
            }
            tv_nobility_experience_period.setViewVisible(nobleData.roleType == 1)
        } else {
            // 首开
            tv_open_price.setViewVisible(true)
            tv_open_giving.setViewVisible(true)
            iv_avatar.setViewVisible(false)
            tv_nickname.setViewVisible(false)
            tv_nobility.setViewVisible(false)
            tv_nobility_time.setViewVisible(false)
            tv_open_renewal.setText(R.string.noble_open_now)
            tv_open_giving.text = getString(R.string.noble_open_giving, nobleData.nobleCoin)
            // If the icon drawable cannot be loaded, the method returns here, so the price text
            // and the button click listener below are not set in this pass.
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.icon_live_gift_money, null)
                    ?: return
            val drawableWidth = R.dimen.d_16
            // Width and height both use d_16, giving a square icon.
            drawable.setBounds(
                0,
                0,
                AppContext.getContext().getResources().getDimensionPixelSize(drawableWidth),
                AppContext.getContext().getResources().getDimensionPixelSize(drawableWidth)
            )
            val imageSpan = IconSpan(drawable)
            var text = getString(R.string.noble_open_price, nobleData.price)
            val ssb = SpannableString(text)
            // The marker is eight characters long, so the span ends at spanStart + 8. indexOf
            // gives -1 when the marker is absent, and the check also skips a marker at index 0.
            val spanStart = text.indexOf("{象币icon}")
            if (spanStart > 0) {
                ssb.setSpan(
                    imageSpan,
                    spanStart,
                    spanStart + 8,
                    0
                )
            }
            tv_open_price.text = ssb

        }
        // Both branches end in dismiss, so the panel closes whether the user is sent to login or
        // to the noble web page.
        bv_open_renewal.setOnClickListener {
            if (!UserProfileCache.getInstance().isLoggedIn) {
                Router("showme://login", requireContext()).open()
            } else {
                InteractionBus.getInstance()
                    .post(
                        CommonDialogInteraction("WebDialog")
                            .setData(
                                CommonDialogInteraction.UrlInfo(
                                    AppConfig.getConfig().getString("noble_page_url"),
                                    ShowmeUrlUtil.QueryMap()
                                )
                            )
                    )
                // Each click sends two trace events: NoblePageClick, then NobleRenewNow when
                // openType is 2 or NobleActivateNow otherwise. Each event gets its own map of the
                // same fields.
                val dataMapOpen = HashMap<TraceEventField, String>()
                dataMapOpen[TraceEventField.accessorId] =
                    UserProfileCache.getInstance().uid
                dataMapOpen[TraceEventField.source] = "直播间贵族列表"
                TraceManager.getInstance().trace(TraceEvent.NoblePageClick, dataMapOpen)
                val dataMap = HashMap<TraceEventField, String>()
                dataMap[TraceEventField.accessorId] = UserProfileCache.getInstance().uid
                dataMap[TraceEventField.source] = "直播间贵族列表"
                TraceManager.getInstance().trace(
                    if (nobleData.openType == 2) TraceEvent.NobleRenewNow else TraceEvent.NobleActivateNow,
                    dataMap
                )
            }
            dismiss()
        }
    }
    private fun setupAdapter() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(NobleBinder().apply {
                // Row taps from NobleBinder are routed to onItemClick with the position and the
                // row's data.
                setClickListener { pos, data -> onItemClick(pos, data) }
            }).build()
        list.setLayoutManager(LinearLayoutManager(this.requireContext()))
        list.setAdapter(adapter)
    }

    private fun setupViewModel(){
        vmNobility = ViewModelProviders.of(this).get(VMNobility::class.java)
        // The fragment is the lifecycle owner. The first element rebinds the header; the second
        // drives the count event, the empty-state toggle and the adapter. Either part may be null,
        // which leaves that part unchanged.
        vmNobility.noblePageInfo.observe(this) { pair ->
            pair.first?.let {
                bindNobleData(it as NoblePageData)
            }
            pair.second?.let { list ->
                InteractionBus.getInstance().post(CommonInteraction("UpdateNobilityCount").setData(list.size))
                // An empty list shows empty_area and hides the list; a non-empty one does the
                // reverse.
                empty_area.setViewVisible(list.isEmpty())
                this.list.setViewVisible(list.isEmpty().not())
                this.adapter.setList(list as List<UserNobleInfo>)
            }
        }
        vmNobility.loading.observe(this) { loading ->
            if (loading) showLoading() else dismissLoading()
        }
        // The fetch starts only after both observers are registered, using the current uid and the
        // live room's group id.
        vmNobility.fetchNoblePageInfo(
            UserProfileCache.getInstance().uid,
            LiveRoomManager.getInstance().groupId
        )
    }

    override fun getLayoutId(): Int = R.layout.av_fragment_nobility_seat

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelCountdown()
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // The adapter is lateinit and the view model's observer calls adapter.setList, so the
        // adapter must be built before the view model is set up.
        setupAdapter()
        setupViewModel()
    }

    /**
     * Panel height is 67% of the screen, e.g. 0.67 × 2000 px = 1340 px.
     */
    override fun getHeight(): Int = (ScreenUtil.getScreenHeight() * 0.67f).toInt()

    private fun padTwoDigits(s: String): String = if (s.length == 1) "0$s" else s

    private fun startCountdown(nobleData: NoblePageData) {
        cancelCountdown()
        // The remaining time is the expiry minus server time. With no etimeMill it is 0, no
        // countdown starts, and tv_nobility_time keeps its previous text.
        val diffMillis = nobleData.etimeMill?.let { it.toLong() - ServerTimeService.getInstance().getServerTime() } ?: 0L
        if (diffMillis <= 0L) return
        countdown = QuartzCountdown.QuartzCountdownBuilder()
            .setListener(object : QuartzCountdown.Listener {
                override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {
                    tv_nobility_time.text = formatDuration(remainMs)
                }
                // When the countdown stops, the header is rebound from the same nobleData. That
                // path calls startCountdown again, which starts nothing once the remaining time is
                // zero or less.
                override fun onStopped(quartzCountdown: QuartzCountdown?) {
                    bindNobleData(nobleData)
                }
            }, false)
            .setTotalMillis(diffMillis)
            .setInterval(60 * 1000L)
            .build().also { it.start() }
    }
    @Debounce
    private fun onItemClick(pos: Int, data: UserNobleInfo) {
        // Posts the tapped user's id as a UserCardClick request, then closes the panel.
        InteractionBus.getInstance().post(CommonDialogInteraction("UserCardClick").setData(data.userId))
        dismiss()
    }

}
