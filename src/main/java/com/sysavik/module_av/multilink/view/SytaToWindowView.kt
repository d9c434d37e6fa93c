/*
 * Shows up to three seat avatars from an ordered seat set, hiding the rest and re-laying out the
 * container by how many are shown. updateSeats first hides every avatar view, then fills views in
 * seat order, tagging each with the seat's sessionId and wiring its click to onClickSeat with the
 * userId. toggleSeatAnimation later finds a view through that tag and starts or stops its
 * animation view, so it only reaches seats placed by the latest updateSeats call. The three avatar
 * views are bound in init before any other call can use them.
 */
package com.sysavik.module_av.multilink.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.DnsResolver
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvSytatoWindowViewBinding

class SytaToWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the clicked seat's userId, which may be null; while unset, clicks do nothing.
     */
    var onClickSeat: ((userID: String?) -> Unit)? = null
    /**
     * Filled once in init; its size caps how many seats can be shown.
     */
    private val avatarViews = mutableListOf<SytaToWindowAvatarView>()
    fun updateSeats(seats: LinkedHashSet<SeatInfo>?) {
        // Reset every view first so views left over from a longer earlier list stay hidden and
        // lose the tag that toggleSeatAnimation matches on.
        avatarViews.forEach {
            it.apply {
                visibility = View.GONE
                setTag(R.id.tag1, null)
            }
        }

        // Counts seats that actually got a view: five seats give 3, and null or empty seats give
        // 0, which matches no layout case below and leaves the earlier constraints in place.
        var visibleViewCount = 0

        // Seats past the third have no view, so getOrNull skips them.
        seats?.forEachIndexed { index, seatInfo ->
            avatarViews.getOrNull(index)?.let {
                it.apply {
                    visibleViewCount++
                    visibility = View.VISIBLE
                    // This tag is the key that toggleSeatAnimation looks up.
                    setTag(R.id.tag1, seatInfo.sessionId)
                    val headUrl = seatInfo.headUrl
                    ImageLoadUtils.loadAvatar(headUrl, binding?.avLinkUserFrontAvatar, "0x")
                    // Each call replaces the listener, so a click reports the seatInfo bound by
                    // the latest update.
                    setOnClickListener {
                        onClickSeat?.invoke(seatInfo.userId)
                    }
                }
            }
        }
        if (binding != null) {
            binding?.sytaToContainer?.let {
                // Each case sets, for every visible slot id, its start, end, top and bottom
                // offsets and a d_68 width and height, then commits them.
                when (visibleViewCount) {
                    1 -> {
                        DnsResolver.create(it, R.id.link_mic_1).startToStart(0, 0).endToEnd(0, 0).topToTop(0, 0).bottomToBottom(0, 0)
                            .width(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).height(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).commit()
                    }

                    // Two seats: link_mic_1 gets d_32 on its end offset and link_mic_2 gets d_32
                    // on its start offset; all other offsets stay 0.
                    2 -> {
                        DnsResolver(it, R.id.link_mic_1).startToStart(0, 0).endToEnd(
                            0,
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32)
                        ).topToTop(0, 0).bottomToBottom(0, 0).width(
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                        ).height(
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                        ).commit()
                        DnsResolver(it, R.id.link_mic_2)
                            .startToStart(0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32))
                            .endToEnd(0, 0).topToTop(0, 0).bottomToBottom(0, 0)
                            .width(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).height(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).commit()
                    }

                    // Three seats: link_mic_1 and link_mic_3 take the same d_32 side offsets as
                    // the two-seat case plus d_32 on top, while link_mic_2 gets d_32 only on its
                    // bottom offset.
                    3 -> {
                        DnsResolver(it, R.id.link_mic_1).startToStart(0, 0).endToEnd(
                            0,
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32)
                        ).topToTop(0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32)).bottomToBottom(0, 0).width(
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                        ).height(
                            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                        ).commit()
                        DnsResolver(it, R.id.link_mic_3)
                            .startToStart(0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32))
                            .endToEnd(0, 0).topToTop(0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32)).bottomToBottom(0, 0)
                            .width(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).height(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).commit()
                        DnsResolver(it, R.id.link_mic_2)
                            .startToStart(0, 0).endToEnd(0, 0).topToTop(0, 0)
                            .bottomToBottom(0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_32))
                            .width(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).height(
                                AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_68)
                            ).commit()
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null or empty key, or when no view carries the key as its sessionId tag;
     * if several views share the tag, only the first in seat order is used.
     */
    fun toggleSeatAnimation(key: String?, startOrStop: Boolean) {
        key?.let {
            if (it.isEmpty()) return@let
            avatarViews.find {
                it.getTag(R.id.tag1) == key
            }?.let {
                val svga = it.binding?.avSytaToView
                if (startOrStop) {
                    // Starts only when not already animating; a null animation view makes both
                    // calls no-ops.
                    if (svga?.isAnimating != true) {
                        svga?.startAnimation()
                    }
                } else {
                    // Stops only when not already idle.
                    if (svga?.isAnimating != false) {
                        svga?.stopAnimation()
                    }
                }
            }
        }
    }

    /**
     * Set once in init and read-only from outside; the avatar views are taken from it.
     */
    var binding: AvSytatoWindowViewBinding? = null
        private set

    init {
        binding = AvSytatoWindowViewBinding.inflate(LayoutInflater.from(context), this)
        // Insertion order fixes the mapping: seat index 0 goes to sytaTo1, index 1 to sytaTo2,
        // and index 2 to sytaTo3.
        avatarViews.add(binding!!.sytaTo1)
        avatarViews.add(binding!!.sytaTo2)
        avatarViews.add(binding!!.sytaTo3)
    }

    /**
     * Equality and hash use all three fields, so a LinkedHashSet drops only seats equal in
     * sessionId, headUrl and userId; two seats sharing a sessionId but differing in headUrl both
     * stay.
     */
    class SeatInfo(
        val sessionId: String? = null, val headUrl: String? = null, val userId: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeatInfo) return false
            if (sessionId != other.sessionId) return false
            if (headUrl != other.headUrl) return false
            if (userId != other.userId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = sessionId?.hashCode() ?: 0
            result = 31 * result + (headUrl?.hashCode() ?: 0)
            result = 31 * result + (userId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SeatInfo(sessionId=$sessionId, headUrl=$headUrl, userId=$userId)"
        }
    }

}
