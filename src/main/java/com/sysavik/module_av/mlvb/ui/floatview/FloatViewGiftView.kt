/*
 * Floating gift button of a live room: a tap records a menu click for analytics, then posts an
 * event on the event bus that asks for the gift dialog. Views are found through a lazily created
 * id-to-view cache, which onInit already uses while the base constructor is still running. The
 * analytics payload is a flat string map filled from the logged-in user's profile and, when
 * present, the room data held by the controller's activity listener. It is then serialized to JSON
 * and handed to a tracing service obtained through ARouter.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.aspect.LoginChecker
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.showme.av.R
import rxbus.EventBus
import floatcontrol.FloatGiftController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerFactory
import net.telrira.lib.getMainScope

@StabilityInferred(parameters = 0)
class FloatViewGiftView : FloatViewBaseView<FloatGiftController> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Found views are stored by id, so each view is looked up only once.
     */
    // created on first use: the base constructor already looks views up (onInit) before this class's fields are set
    private var viewCache: MutableMap<Int, View>? = null

    private val logger = LoggerFactory.getLogger("FloatViewGiftView")

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_gift
    }

    override fun createController() = FloatGiftController(this)

    /**
     * The layout must hold liveroom_play_gift as an SVGAImageView; a missing id yields null and
     * the cast throws.
     */
    override fun onInit(context: Context) {
        (getCachedView(R.id.liveroom_play_gift) as SVGAImageView).setOnClickListener { v ->
            onGiftClicked(v)
        }
    }

    override fun setVisible(force: Boolean) {
    }

    override fun onShow() {
    }

    /**
     * 礼物按钮点击
     */
    private fun onGiftClicked(v: View?) {

        // 礼物没有二级菜单，传空字符串
        traceRoomMenu("RoomMenu", "礼物", "")

        // Dispatchers.Main queues the post rather than running it inside the click callback; the
        // trace call before it catches its own errors, so the post is still reached when tracing
        // fails.
        getMainScope().launch(Dispatchers.Main) {
            EventBus.getInstance().post(GiftDialogInteraction("GiftClick"))
        }

    }


    private fun traceRoomMenu(eventName: String, oneLevelMenu: String, twoLevelMenu: String){
        // Any exception, including a failed cast of the routed service, is logged and dropped, so
        // a tracing problem cannot break the click.
        try {
            val pms = HashMap<String,String>()
            // Viewer fields are added only for a logged-in user; otherwise the payload has no
            // accessor keys.
            if (LoginChecker.isLoggedIn()){
                val accessorId = UserProfileCache.getInstance().uid
                pms["accessor_id"] = accessorId
                val accessorNickName = UserProfileCache.getInstance().nickName
                pms["accessor_nickname"] = accessorNickName
            }
            val controller = this.controller?.activityListener
            // Room, anchor and role fields need both the activity listener and its live show
            // entity; without them only the two menu keys are sent.
            if (controller != null && controller.liveShowEntity != null) {
                val liveCode = controller.liveShowEntity.liveCode
                pms["live_code"] = liveCode

                val anchorId = controller.liveShowEntity.user.userId
                pms["anchor_id"] = anchorId

                val anchorNickName = controller.liveShowEntity.user.nickname
                pms["anchor_nickname"] = anchorNickName

                // Role is the anchor label when the controller reports the current user as the
                // anchor, else the audience label.
                val accessorIdentity = if (controller.isAnchor) "主播" else "观众"
                pms["role"] = accessorIdentity

                val region = SensorRegion.getSensorRegion(controller.liveShowEntity.regionType)
                pms["anchor_region"] = region

                if (controller.liveShowEntity.association != null){
                    val anchorAffiliatedUnion = controller.liveShowEntity.association.name //所属公会
                    pms["anchor_association"] = anchorAffiliatedUnion
                    val anchorAffiliatedUnionId = controller.liveShowEntity.association.associationId //所属公会id
                    pms["anchor_association_id"] = anchorAffiliatedUnionId
                }

                // room_id carries the anchor's user id, the same value as anchor_id.
                val roomId = controller.liveShowEntity.user.userId //所属直播间id
                pms["room_id"] = roomId
            }

            pms["one_level_menu"] = oneLevelMenu // 菜单名称
            pms["two_level_menu"] = twoLevelMenu // 子菜单名称

            val obj = ARouter.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
            obj.tracePendantClick(eventName, JSON.toJSONString(pms))

        }catch (e:Exception){logger.error("traceRoomMenu",e.message)}
    }



    //<editor-folder desc="缓存">
    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: mutableMapOf<Int, View>().also { viewCache = it }
        // Only views that were found are cached; an id with no view is searched again on every
        // call.
        return cache[id] ?: findViewById<View?>(id)?.also { cache[id] = it }
    }
    //</editor-folder>
}
