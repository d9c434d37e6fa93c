/*
 * Runs the "more functions" dialog in an audience live room. It asks the view model for route and
 * menu lists and pushes each new list to DataListener subscribers. It also posts whether the
 * game-rule-center entry should show a "new" badge. Route and menu clicks arrive as bus-subscribed
 * listener calls, and each handled click ends by dismissing the dialog through its tag. The plugin
 * installs itself as the activity's showGameCenterHook and, on destroy, removes that hook only if
 * it is still the installed one. Data is requested on creation, on onViewReady and on every
 * onClose call.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.momogame.SportMeetHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction
import com.sysavik.module_av.mlvb.ui.interaction.InteractionMessage
import com.sysavik.module_av.lantaren.lockroom.viewmodel.LantaRenLockRoomPluginViewModel
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel.LantaRenMoreFunctionDialogPluginViewModel
import app.aspect.LoginChecker
import app.sticker.StickerAction
import app.tags.TagCallback
import rxbus.EventBus
import net.weltevo.runtime.Router
import router.RouterHolder
import log.Logger

class AudienceViewRoomMoreFunctionDialogPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity),
    MoreFunctionListener,
    ViewReadyListener {
    /**
     * Assigned in onPluginCreate; any listener call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pluginViewModel: LantaRenMoreFunctionDialogPluginViewModel
    override fun onPluginCreate() {
        pluginViewModel = ViewModelProvider(activity).get(LantaRenMoreFunctionDialogPluginViewModel::class.java)
        // Installs the hook right away when room info already carries a live show; otherwise
        // onShowEntityUpdated installs it later.
        activity.roomInfo?.liveShow?.let {
            onShowEntityUpdated(it)
        }

        // Bound to this plugin's lifecycle; every new routes value republishes the list and
        // recomputes the badge.
        pluginViewModel.routes.observe(this, androidx.lifecycle.Observer {
            onMoreFunctionListChanged(it)
        })

        // Triggers the first data request.
        onClose()
    }

    override fun onPluginDestroy() {
        // The hook is cleared only for these two destroy reasons; any other reason leaves it
        // installed.
        if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager || destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {
            // Bound function references with the same receiver and function compare equal, so a
            // hook installed by someone else is left alone.
            if (activity.functionController.showGameCenterHook == this::onHookShowGameCenter) {
                activity.functionController.showGameCenterHook = null
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onClose() {
        // The lock-room view model comes from the same activity store; the audio room data may be
        // null.
        pluginViewModel.reqDatas(
            ViewModelProvider(activity).get(LantaRenLockRoomPluginViewModel::class.java),
            activity.roomInfo?.liveShow?.audioRoomData
        )
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRouteClicked(position: Int, data: BottomRoute) {
        val clickRoutingUrl = data.clickRoutingUrl
        // A null or empty click URL does nothing: no pref write, no dismissal, no trace.
        if (clickRoutingUrl != null && clickRoutingUrl.length > 0) {
            // Marks routingUrl, not clickRoutingUrl, as seen, so the badge recomputed on the next
            // line no longer counts this route.
            PrefUtils.putBoolean(data.routingUrl, true)
            postGameRuleCenterEvent()
            // The sports meet opens a WebDialog only when the user is logged in, meet info exists
            // and its homeUrl is non-empty.
            if (clickRoutingUrl == "showme://live_sports_meet") {
                if (LoginChecker.ensureLoggedIn()) {
                    if (SportMeetHelper.instance.sportsMeetInfo != null) {
                        var show = false
                        val homeUrl = SportMeetHelper.instance.sportsMeetInfo?.homeUrl
                        if (homeUrl != null && homeUrl.length > 0) {
                            show = true
                        }
                        if (show) {
                            // The click is not traced when the current uid equals the seat server
                            // room id.
                            if (UserProfileCache.getInstance().uid != LantaRenSeatServer.roomId) {
                                traceSportsMeetClick()
                            }

                            val queryMap = ShowmeUrlUtil.QueryMap()
                            queryMap.put("transparency", "true")
                            EventBus.getInstance().post(
                                CommonDialogInteraction(
                                    "WebDialog"
                                ).setData(GiftDialogInteraction.UrlInfo(
                                    SportMeetHelper.instance.sportsMeetInfo?.homeUrl,
                                        queryMap)
                                )
                            )
                        }
                    }
                }
            } else {
                // Any exception from building or opening the router is swallowed, so the dialog is
                // still dismissed and the click traced.
                try {
                    val router = Router(clickRoutingUrl, activity)
                    router.open()
                } catch (e: Exception) {
                    // ignore
                }
            }

            // Runs on both branches, even when the sports meet dialog was not shown.
            dismissMoreFunctionDialog()

            data.name?.let {
                traceRoomMenu("RoomMenu", it)
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onViewReady() {
        // Does the same request as onClose, plus anchor routes for the seat server room id.
        pluginViewModel.reqDatas(
            ViewModelProvider(activity).get(LantaRenLockRoomPluginViewModel::class.java),
            activity.roomInfo?.liveShow?.audioRoomData
        )
        pluginViewModel.loadAnchorRoutes(LantaRenSeatServer.roomId)
    }

    override fun usesPluginLifecycle(): Boolean {
        return enabled
    }

    /**
     * Both arguments are ignored; the hook always opens the dialog.
     */
    private fun onHookShowGameCenter(dialogTitle: String?, userType: String?) {
        onShowGameCenterEvent(true)
    }

    private fun dismissMoreFunctionDialog() {
        // This tag must match the one set in onShowGameCenterEvent, or the dialog will not be
        // found to dismiss.
        BusRegistry.create(TagCallback::class.java).onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
    }

    /**
     * Both steps read the view model's current routes value.
     */
    private fun onMoreFunctionListChanged(data: List<Any?>?) {
        postMoreFunctionList()
        postGameRuleCenterEvent()
    }

    private fun postMoreFunctionList() {
        (pluginViewModel.routes.value as List<Any>?)?.let {
            BusRegistry.create(DataListener::class.java).onDatasUpdated(it)
        }
    }

    private fun postGameRuleCenterEvent() {
        // Stays "hide" when routes is null, empty or has no new entry.
        var barShow = "hide"
        (pluginViewModel.routes.value as List<*>?)?.let {
            // stops at the first entry that still has something new
            it.all {
                // For example, with [route A already seen, route B unseen], A returns true, B sets
                // "show" and returns false, so the scan ends.
                val hasNew = if (it is BottomRoute) {
                    !PrefUtils.getBoolean(it.routingUrl, false)
                } else {
                    // An entry other than a BottomRoute counts as new only if it is a selected
                    // my_message menu entry.
                    it is RoomMenuEntry && it.menuItem == RoomMenuItem.my_message && it.isSelected
                }
                if (hasNew) {
                    barShow = "show"
                    false
                } else {
                    true
                }
            }
        }
        // The show or hide state is always posted, keyed by the rule-center URL.
        EventBus.getInstance().post(InteractionMessage(barShow).setData("showme://live_game_rule_center"))
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    fun onShowGameCenterEvent(show: Boolean) {
        // Any open dialog is closed first; with show false this is all that happens.
        dismissMoreFunctionDialog()
        if (show) {
            val params = LantaRenMoreFunctionDialog.Params()
            params.tag = "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog"
            params.showDialog(activity)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onMenuItemChanged(position: Int, data: RoomMenuEntry) {
        // Clearing isSelected means a my_message entry no longer counts toward the badge the next
        // time it is computed.
        data.isChecked = !data.isChecked
        data.isSelected = false
        val menuItem = data.menuItem
        // Stickers go to StickerAction; every other item is posted as an ImageInteraction carrying
        // its menu item.
        if (menuItem == RoomMenuItem.setting_sticker) {
            BusRegistry.create(StickerAction::class.java).perform()
        } else {
            EventBus.getInstance().post(ImageInteraction("MoreFunction").setData(data.menuItem))
        }
        dismissMoreFunctionDialog()
    }

    private fun traceSportsMeetClick() {
        val hashMap = HashMap<String, String>()
        hashMap["accessor_id"] = UserProfileCache.getInstance().uid
        // A fixed source label for the sports meet click.
        hashMap["source_from"] = "小象运动会"

        (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick("SportsMeetShow", JSON.toJSONString(hashMap))

    }

    private fun traceRoomMenu(eventName: String, traceType: String) {
        // Any exception, including a failed cast of the navigated service, is logged instead of
        // thrown.
        try {
            val hashMap = HashMap<String, String>()
            // User fields are added only for a logged-in user.
            if (LoginChecker.isLoggedIn()) {
                hashMap["accessor_id"] = UserProfileCache.getInstance().uid
                hashMap["accessor_nickname"] = UserProfileCache.getInstance().nickName
            }
            // Anchor fields are added only while the manager holds a live show entity; room_id
            // repeats the anchor's user id.
            LiveRoomManager.getInstance().liveShowEntity?.also {
                hashMap["live_code"] = it.liveCode
                hashMap["anchor_id"] = it.user?.userId ?: ""
                hashMap["anchor_nickname"] = it.user?.nickname ?: ""
                // TextUtils.equals treats two nulls as equal, so the role is the anchor one when
                // both ids are null.
                hashMap["role"] = if (TextUtils.equals(it.user?.userId, UserProfileCache.getInstance().uid)) {
                    "主播"
                } else {
                    "观众"
                }
                hashMap["anchor_region"] = SensorRegion.getSensorRegion(it.regionType)


                hashMap["anchor_association"] = it.association?.name ?: ""
                hashMap["anchor_association_id"] = it.association?.associationId ?: ""
                hashMap["room_id"] = it.user?.userId ?: ""
            }
            // A fixed first-level label; the second level is the route name passed in.
            hashMap["one_level_menu"] = "玩法中心"
            hashMap["two_level_menu"] = traceType

            (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService).tracePendantClick(eventName, JSON.toJSONString(hashMap))
        } catch (e: Exception) {
            Logger.error("traceRoomMenu", e.message)
        }
    }

    override fun onShowEntityUpdated(showEntity: LiveShowEntity) {
        // Runs on every entity update and replaces any hook already installed.
        activity.functionController.showGameCenterHook = this::onHookShowGameCenter
    }

    /**
     * Always true, so usesPluginLifecycle always returns true.
     */
    private val enabled: Boolean = true
}
