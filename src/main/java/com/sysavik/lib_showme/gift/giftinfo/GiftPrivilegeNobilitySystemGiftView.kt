/*
 * Shows a gift-panel info card for a gift reserved for one noble rank. The constructor maps
 * enableValue to a rank key and display name, fills two text views with HTML messages and wires
 * the tv_now_add button to open the noble page. setRoomType can be called after construction to
 * hide that button; it returns the view so calls can be chained. A tap by a logged-in user opens a
 * half-type web page whose URL carries the rank key and anchorId, then sends a NoblePageClick
 * trace event. Child views are looked up through a small cache keyed by view id.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.aspect.LoginChecker
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.service.profile.UserProfileCache
import net.weltevo.runtime.Router
import activity.ActivityStack

class GiftPrivilegeNobilitySystemGiftView(
    context: Context,
    forwardUrl: String,
    enableValue: Int,
    val anchorId: String?
) : ConstraintLayout(context),
    GiftInfo {

    /**
     * Holds each view found by findCachedViewById, keyed by its id. Lookups that find nothing are
     * not stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Set only by initView, and only when enableValue is 10, 20, 30, 40, 50 or 60. Any other value
     * keeps the initial value.
     */
    private var nobleTypeName: String = ""

    private var nobleType: String = ""

    private var roomType: LiveShowEntity.RoomType = LiveShowEntity.RoomType.NormalRoom

    /**
     * initView has already inflated tv_now_add when this runs. The button is GONE for
     * OfficialChannelRoom and VISIBLE for every other room type.
     */
    fun setRoomType(roomType: LiveShowEntity.RoomType): GiftPrivilegeNobilitySystemGiftView {
        this.roomType = roomType
        findCachedViewById<TextView>(R.id.tv_now_add).visibility =
            if (roomType == LiveShowEntity.RoomType.OfficialChannelRoom) {
                GONE
            } else {
                VISIBLE
            }
        return this
    }

    init {
        initView(context, forwardUrl, enableValue)

        // Only this button is clickable, unlike the other privilege cards, where the whole card
        // takes taps.
        findCachedViewById<TextView>(R.id.tv_now_add).setOnClickListener { onNobleEntryClick(it) }
    }

    private fun onNobleEntryClick(v: View?) {
        if (LoginChecker.isLoggedIn()) {
            val originNobleUrl =
                AppConfig.getString("noble_page_url")
            // For example, enableValue 30 and anchorId "a1" give the configured base URL followed
            // by "?nobleType=Viscount&anchorId=a1".
            val nobleUrl = "$originNobleUrl?nobleType=$nobleType&anchorId=$anchorId"
            val activity = ActivityStack.getInstance().getTopActivity()
            // Opens the page as a half-type web route on the activity at the top of the activity
            // stack.
            Router("showme://web", activity)
                .withParams(mapOf("type" to "half", "url" to nobleUrl))
                .navigate()

            //反馈点击事件
            val map = hashMapOf<TraceEventField, String>()
            // The trace carries the current uid as the accessor and a fixed source label for this
            // card.
            val userId = UserProfileCache.getInstance().uid
            map[TraceEventField.accessorId] = userId
            map[TraceEventField.source] = "礼物面板-贵族特权礼物说明视图"
            TraceManager.getInstance().trace(TraceEvent.NoblePageClick, map)
        }
    }

    private fun onScrollEnd() {}

    private fun initView(context: Context, forwardUrl: String, enableValue: Int) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.av_liveroom_view_gift_info_privilege_gift_nobility_system, this)

        setBackgroundResource(R.drawable.av_room_spec_gift_privilege_gift_nobility)

        // Each multiple of 10 from 10 to 60 picks one rank key. The display name is the string
        // resource of the NobleType enum entry parsed from that key, so each key must match an
        // entry name.
        when (enableValue) {
            10 -> {
                nobleType = "Swords"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
            20 -> {
                nobleType = "Knight"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
            30 -> {
                nobleType = "Viscount"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
            40 -> {
                nobleType = "Count"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
            50 -> {
                nobleType = "Duke"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
            60 -> {
                nobleType = "King"
                nobleTypeName = resources.getString(
                    EnumUtils.parse(ShowmeConstants.NobleType::class.java, nobleType).nobleTypeStrRes
                )
            }
        }

        // tp1 shows the rank name in the noble_exclusive template, and tip2 shows enableValue in
        // the noble_open_ele_nobility template. Both are rendered as HTML.
        view.findViewById<TextView>(R.id.tp1)?.run {
            text = Html.fromHtml(
                AppContext.applicationContext.resources.getString(R.string.noble_exclusive, nobleTypeName)
            )
        }
        view.findViewById<MarqueeTextView>(R.id.tip2)?.run {
            text = Html.fromHtml(
                AppContext.applicationContext.resources.getString(R.string.noble_open_ele_nobility, enableValue)
            )
        }
        // Sets the marquee's value text, speed 3 and start position 0, and registers onScrollEnd
        // as its callback.
        view.findViewById<MarqueeTextView>(R.id.tip2).apply {
            valueText = context.getString(R.string.noble_open_ele_nobility, enableValue)
            speed = 3
            setScrollLocation(0)
            setMarqueeCallBack { onScrollEnd() }
        }
    }

    /**
     * Same fixed d_365 by d_56 size and top-centre gravity as the other gift info cards.
     */
    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(R.dimen.d_365),
            ScreenUtils.getDimenPx(R.dimen.d_56)
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }

    override fun setGiftTag(tag: String?) {}

    //region common

    private fun <T : View> findCachedViewById(id: Int): T {
        // The first lookup for an id searches the view tree, and a view it finds is stored so
        // later calls return it directly. The cast to T is unchecked, so the caller's type
        // argument must match the real view class.
        var view = viewCache[id]

        if (view == null) {
            view = findViewById(id) as? View

            if (view != null) {
                viewCache[id] = view
            }
        }

        return view as T
    }

    //endregion
}
