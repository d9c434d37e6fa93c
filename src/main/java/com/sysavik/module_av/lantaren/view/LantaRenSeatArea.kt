/*
 * Shows eight seat cells, keeps a local copy of each seat's user state, and rebinds cells by index
 * range through UpdateHelper's callback. The init block inflates the layout, fills seatViews in
 * seat order, wires clicks to LantaRenSeatServer.seats and draws all eight cells once from blank
 * SeatUser values. Calling init(scope, owner) then collects LantaRenSeatServer.eventFlow while the
 * owner is RESUMED. Each emission with a newer version runs copyAllTo between seatStates and the
 * server seats, and hands its result to dispatchUpdates. Index 0 is drawn as the host seat.
 */
package com.sysavik.module_av.lantaren.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import androidx.lifecycle.repeatOnLifecycle
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.module_av.lantaren.SeatState
import com.sysavik.module_av.lantaren.SeatStateListener
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import seat.model.SeatUser
import seat.model.copyAllTo

private const val TAG = "LantaRenSeatArea"

class LantaRenSeatArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Filled in the init block; position i here must match seatStates[i] and the server's seat i.
     */
    private val seatViews: MutableList<LantaRenSeatView> = mutableListOf()
    /**
     * Pre-filled with eight blank SeatUser values so the first full redraw and later range updates
     * can index 0..7 without a bounds error.
     */
    private val seatStates = ArrayList<SeatUser>(8).apply { repeat(8) { add(SeatUser()) } }
    /**
     * Receives the tapped index and the server's SeatUser at that index, not the local copy in
     * seatStates.
     */
    var onClickSeat: (Int, SeatUser) -> Unit = { _, _ -> }

    /**
     * Labels shown on empty seats; getOrNull turns an index past the eighth into an empty label.
     */
    private val seatNameResIds = listOf<Int>(
        R.string.lantaren_mic1, R.string.lantaren_mic2, R.string.lantaren_mic3,
        R.string.lantaren_mic4, R.string.lantaren_mic5, R.string.lantaren_mic6,
        R.string.lantaren_mic7, R.string.lantaren_mic8
    )

    /**
     * Rebinds seats position until position+count, so position=2, count=3 redraws seats 2, 3 and
     * 4; the range must stay inside 0..7. payload is not read.
     */
    private val updateHelper = UpdateHelper { position, count, payload ->
        Logger.d(TAG, "position=$position count=$count $seatStates")
        for (i in position until position + count) {
            val seat = seatStates[i]
            val view = seatViews[i]

            // An empty seat hides avatar and score, shows its label, stops the speaking animation
            // and posts SeatState(false, i) on the bus.
            if (seat.isUserIdEmpty()) {
                view.binding.userAvatar2.isGone = true
                view.binding.userNickname.text = seatNameResIds.getOrNull(i)?.let {
                    AppContext.applicationContext.resources.getString(it)
                } ?: ""
                view.binding.userScore.text = "0"
                view.binding.userScore.isGone = true

                view.binding.speaking.isGone = true
                view.binding.speaking.stopAnimation()
                view.binding.speaking.setImageDrawable(null)
                // Clearing tag1 makes any SVGA load still in flight drop its result in
                // onEntityReady.
                view.binding.speaking.setTag(R.id.tag1, null)

                BusRegistry.create(SeatStateListener::class.java).onSeatState(
                    SeatState(
                        false, i
                    )
                )
            } else {
                view.binding.userAvatar2.isVisible = true
                view.binding.userAvatar2.setAvatarImageWithSize(seat.avatar ?: "", "style/2x", false, 0, 0)
                view.binding.userAvatar2.applyPendant(seat.skinInfo)
                view.binding.userNickname.text = seat.nickName
                view.binding.userScore.text = NumberFormatUtils.formatCount(seat.score).toString()
                // The score stays hidden unless the seat counter is active.
                view.binding.userScore.isGone = !seat.seatCounterActive

                if (seat.speaking) {
                    view.binding.speaking.isVisible = true
                    // Set before playSvga so onEntityReady can tell the seat is still speaking
                    // when the file arrives.
                    view.binding.speaking.setTag(R.id.tag1, "enableLoadSvga")
                    SvgaUtil.playSvga(
                        view.binding.speaking,
                        "svga/lantaren/lantaren_speaking.svga",
                        0,
                        object : SvgaUtil.SvgaCallback {
                            override fun onFailure() {

                            }

                            override fun onEntityReady(entity: SVGAVideoEntity?): Boolean {
                                // A null tag means the seat stopped speaking or emptied while
                                // loading, so the entity is not applied.
                                if (view.binding.speaking.getTag(R.id.tag1) == null) {
                                    return true
                                }

                                if (entity != null) {
                                    val drawable = SVGADrawable(entity)
                                    view.binding.speaking.setImageDrawable(drawable)
                                    // loops 0 keeps the speaking animation repeating until it is
                                    // stopped.
                                    view.binding.speaking.loops = 0
                                    view.binding.speaking.startAnimation()
                                }
                                return true
                            }
                        })
                } else {
                    view.binding.speaking.isGone = true
                    view.binding.speaking.stopAnimation()
                    view.binding.speaking.setImageDrawable(null)
                    view.binding.speaking.setTag(R.id.tag1, null)
                }
            }

            if (seat.isUserIdEmpty()) {
                view.binding.seatNumber.isGone = true
            } else {
                view.binding.seatNumber.isVisible = true
                // The host badge wraps its text and uses host colours and padding; other seats get
                // a fixed d_11 square showing i+1, so index 3 shows "4".
                if (i == 0) {
                    view.binding.seatNumber.layoutParams?.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    view.binding.seatNumber.text =
                        AppContext.applicationContext.resources.getString(R.string.lantaren_host)
                    view.binding.seatNumber.setTextColor(0xfff4f4f4.toInt())
                    view.binding.seatNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AppContext.applicationContext.resources.getDimension(R.dimen.d_7)
                    )
                    view.binding.seatNumber.setPadding(
                        AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_1), 0,
                        AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_1), 0
                    )
                    view.binding.seatNumber.setBackgroundResource(R.drawable.selector_host_bk)
                } else {
                    view.binding.seatNumber.layoutParams?.apply {
                        width = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_11)
                        height = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_11)
                    }
                    view.binding.seatNumber.text = (i + 1).toString()
                    view.binding.seatNumber.setTextColor(Color.WHITE)
                    view.binding.seatNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        AppContext.applicationContext.resources.getDimension(R.dimen.d_9)
                    )
                    view.binding.seatNumber.setPadding(0, 0, 0, 0)
                    view.binding.seatNumber.setBackgroundResource(R.drawable.selector_seat_number_bk)
                }
            }

            // The mute mark follows forbidden whether or not the seat is occupied.
            view.binding.seatMute.isVisible = seat.forbidden
            // Lock and empty-seat marks only apply to unoccupied seats and exclude each other; an
            // occupied seat shows neither.
            view.binding.seatLock.isVisible = seat.locked && seat.isUserIdEmpty()
            view.binding.emptySeat.isVisible = !seat.locked && seat.isUserIdEmpty()

        }
    }

    init {
        inflate(context, R.layout.av_lantaren_seat_area, this)

        // 避免头像挂件超出到view以外被切掉
        clipChildren = false
        clipToPadding = false

        // The add order fixes the index mapping: seat1 is 0, seat8 is 7.
        seatViews.add(findViewById(R.id.seat1))
        seatViews.add(findViewById(R.id.seat2))
        seatViews.add(findViewById(R.id.seat3))
        seatViews.add(findViewById(R.id.seat4))
        seatViews.add(findViewById(R.id.seat5))
        seatViews.add(findViewById(R.id.seat6))
        seatViews.add(findViewById(R.id.seat7))
        seatViews.add(findViewById(R.id.seat8))

        seatViews.forEachIndexed { i, seat ->
            seat.binding.userAvatar2.setRadio(0.8148148f)
            seat.binding.root.setOnClickListener {
                // The click reads the server list, so a tap does nothing while that list has fewer
                // than i+1 seats.
                LantaRenSeatServer.seats.getOrNull(i)?.let { seatUser -> onClickSeat(i, seatUser) }
            }
        }

        // First draw with blank seats shows every label before server data arrives.
        updateHelper.onUpdate.invoke(0, 8, null)
    }

    fun getAllSeatViews() = seatViews

    private var pluginScope: CoroutineScope? = null

    /**
     * Each call launches another collector, so it is meant to run once per view; collection only
     * happens while pluginLiveOwner is RESUMED.
     */
    fun init(pluginScope: CoroutineScope, pluginLiveOwner: LifecycleOwner) {
        this.pluginScope = pluginScope
        pluginScope.launch(Dispatchers.Main.immediate) {

            LantaRenSeatServer.eventFlow.apply {
                // Lives outside repeatOnLifecycle, so after pause and resume the last handled
                // version is kept and already-seen states are skipped.
                var dataV = 0L
                pluginLiveOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    collect {
                        // With dataV=5, version 5 is ignored; version 6 is handled and dataV
                        // becomes 6.
                        if (getVersion() <= dataV) {
                            // 状态未有更新，不用处理
                            return@collect
                        } else {
                            dataV = getVersion()
                            // A null emission still advances dataV but redraws nothing.
                            if (it != null) {
                                Logger.d(TAG, "begin old=$seatStates new=${LantaRenSeatServer.seats}")
                                // Whatever range copyAllTo reports is passed on and ends in the
                                // callback above.
                                updateHelper.dispatchUpdates(seatStates.copyAllTo(LantaRenSeatServer.seats))
                            }
                        }
                    }
                }
            }
        }
    }
}
