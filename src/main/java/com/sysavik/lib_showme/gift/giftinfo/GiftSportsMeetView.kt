/*
 * Shows a gift-panel info card for a sports meet event, whose tv_now_add button leads to
 * forwardUrl. A tap acts only when forwardUrl is non-empty and the user is logged in. It then
 * traces the click and posts a GiftDialogInteraction on the event bus that asks for a
 * GameWebDialog with the URL and an extra transparency=true query parameter. The card reports a
 * fixed top-centred size to its FrameLayout host, and child views are looked up through a cache
 * keyed by id.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.aspect.LoginChecker
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import router.RouterHolder
import rxbus.EventBus

class GiftSportsMeetView(
    context: Context,
    forwardUrl : String
) : ConstraintLayout(context),
    GiftInfo {

    /**
     * Holds each view found by findCachedViewById, keyed by id. Lookups that find nothing are not
     * stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        initView(context, forwardUrl)
    }

    private fun initView(context: Context, forwardUrl:String) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.av_liveroom_view_gift_info_sports_meet, this)

        setBackgroundResource(R.drawable.av_room_spec_gift_sports_meet)
        // The click lambda captures the constructor's forwardUrl, so the card's target is fixed
        // when the card is created.
        findCachedViewById<TextView>(R.id.tv_now_add).clickWithTrigger {
            if (forwardUrl.isNotEmpty()) {
                if(LoginChecker.isLoggedIn()){
                    // The click is traced before the dialog request is posted, once for each
                    // accepted tap.
                    traceSportsMeetClick()
                    //url上多加一个transparency参数
                    val queryParamMap = ShowmeUrlUtil.QueryMap().apply { put("transparency", "true") }
                    // The query map travels beside forwardUrl inside UrlInfo and is not appended
                    // to the URL string here.
                    val union = GiftDialogInteraction.UrlInfo(forwardUrl, queryParamMap)
                    // The dialog is not opened here. A subscriber to GiftDialogInteraction on the
                    // bus handles the request named GameWebDialog.
                    EventBus.getInstance().post(
                        GiftDialogInteraction("GameWebDialog").setData(
                            union
                        )
                    )
                }
            }
        }
    }

    /**点击事件
     *[source_from] 来源为礼物说明卡片
     * **/
    private fun traceSportsMeetClick() {
            // The payload holds the current uid and a fixed source label. It is turned into a JSON
            // string with fastjson before it goes to the trace service.
            val map = HashMap<String, String>()
            val userId = UserProfileCache.getInstance().uid
            map["accessor_id"] = userId
            map["source_from"] = "礼物说明卡片"
            // The trace service is fetched from the router by path and cast to TraceRouteService.
            // A result of another type, or null, makes the cast throw.
            val routeService = RouterHolder.getInstance().build("/trace/gameunion").navigation()
            (routeService as TraceRouteService).tracePendantClick(
                "SportsMeetShow",
                JSON.toJSONString(
                    map
                )
            )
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
        // The first lookup for an id searches the view tree, and later calls return the stored
        // view. The cast to T is unchecked, so the type argument must match the real view class.
        var view = viewCache[id]

        if (view == null) {
            view = findViewById(id)

            if (view != null) {
                viewCache[id] = view
            }
        }

        return view as T
    }

    //endregion
}
