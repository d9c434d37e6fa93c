/*
 * Shows a dialog that lists game routes for the current live room in a grid, loads the list and
 * sports-meet data through two view models, and opens a route when an entry is tapped. initData2
 * must run first: it resolves the anchor id, builds the click binder and adapter, gets both view
 * models and only then starts loading in initData. Loaded items go into the adapter. Items with a
 * countdown URL trigger end-time requests, and each answer is written back into the BottomRoute
 * items with the matching id. The sports-meet info is cached in SportsMeetHelper for the click
 * handler to read, while clicked routes are stored as PrefUtils booleans keyed by their routing
 * URL, and each click re-reports whether the entrance should still be shown.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.service.momogame.SportMeetHelper as SportsMeetHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.binder.GameRuleBinder
import com.sysavik.module_av.mlvb.ui.interaction.InteractionMessage
import com.sysavik.module_av.mlvb.ui.viewmodel.BottomMenuViewModel
import com.sysavik.module_av.mlvb.ui.viewmodel.VMSportsMeet
import com.sysavik.showme.av.R
import rxbus.EventBus
import log.Logger
import app.aspect.LoginChecker
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import router.RouterHolder

class LiveRoomDialogGameCity : EmptyPresenterCommonDialogFragment() {
    private lateinit var bottomMenuViewModel: BottomMenuViewModel
    private lateinit var sportsMeetViewModel: VMSportsMeet

    /**
     * Anchor user id taken from the live show entity. If none is found the dialog closes, so this
     * stays empty only for a dialog that is already closing.
     */
    private var anchorId: String = ""
    /**
     * Coordinates are read once in initData2 from LocationHelper and sent with the game list
     * request.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * When set, this replaces the anchor check in initData: "1" requests the anchor variant of the
     * list, and any other value the viewer variant.
     */
    private var userType: String? = null

    private lateinit var adapter: MultipleViewTypeAdapter
    private lateinit var itemBinder: GameRuleBinder

    /**
     * Source marker for tracing: 1 selects the first source_from label in traceGameCityInterview,
     * and any other value selects the second.
     */
    private var type: Int? = 1

    override fun getHeight(): Int {
        // Converts the dimension resource into pixels for the dialog height.
        return R.dimen.d_330.getDimenPixelSize()
    }

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_game_city
    }

    /**
     * Header title. A null or empty value falls back to the tv_interaction string.
     */
    private var dialogTitle: String? = ""

    // The entrance is shown while any route has not been clicked yet
    private fun reportEntryVisibility() {
       // Starts as hide, so an empty list, or one where every route has already been clicked,
       // hides the entrance.
       var entranceState="hide"
           for (item in adapter.items) {
               if (item is BottomRoute){
                   val prefKey = item.routingUrl
                   // Only BottomRoute items are checked. A routingUrl key that was never written
                   // reads as false and counts as unclicked.
                   if (PrefUtils.getBoolean(prefKey, false)==false){

                       entranceState="show"
                       break
                   }
               }
           }

           // The state is posted on the EventBus as an InteractionMessage tagged with the entrance
           // URI.
           EventBus.getInstance().post(InteractionMessage(entranceState).setData("showme://live_game_city_entrance"))

    }

    override fun initData2(savedInstanceState: Bundle?) {
        val view = requireView()
        view.findViewById<TextView>(R.id.tvTitle).text =
            if (dialogTitle.isNullOrEmpty()) getString(R.string.tv_interaction) else dialogTitle
        val showEntity = LiveRoomManager.getSharedInstance().liveShowEntity
        val id = showEntity?.user?.userId
        // Without a loaded live show entity there is no anchor, so the dialog closes before the
        // binder, adapter, view models or loading are set up.
        if (id == null) {
            // live room not inited
            dismissAllowingStateLoss()
            return
        }

        anchorId = id

        latitude = LocationHelper.instance.latitude
        longitude = LocationHelper.instance.longitude

        // The open event is traced as soon as the anchor is known, before any data loads.
        traceGameCityInterview()

        // The binder has to exist before the adapter is built, because the builder registers it.
        itemBinder = GameRuleBinder().apply {
            setClickListener { _, data ->
                val clickRoutingUrl = data.clickRoutingUrl
                // An entry without a click URL does nothing: it is not marked clicked and the
                // dialog stays open.
                if (clickRoutingUrl.isNullOrEmpty()) {
                    return@setClickListener
                }
                // Remember the route as clicked
                PrefUtils.putBoolean(data.routingUrl, true)

                // This runs right after the flag is stored, so clicking the last unclicked route
                // switches the entrance to hide.
                reportEntryVisibility()

                // The sports meet URI opens a web dialog instead of routing. It needs a logged-in
                // user and a cached sportsMeetInfo with a non-empty homeUrl; otherwise nothing
                // opens, but the dialog still closes below.
                if (clickRoutingUrl == "showme://live_sports_meet") {
                    if (LoginChecker.ensureLoggedIn()) {
                        SportsMeetHelper.instance.sportsMeetInfo
                            ?.takeIf { !it.homeUrl.isNullOrEmpty() }
                            ?.run {
                                // The show event is traced only for viewers, not when the anchor
                                // taps the entry.
                                if (UserProfileCache.getInstance().uid != anchorId) {
                                    traceSportsMeetShow()
                                }
                                val queryMap = ShowmeUrlUtil.QueryMap()
                                // The transparency query flag is sent with homeUrl to the
                                // WebDialog handler.
                                queryMap.put("transparency", "true")
                                EventBus.getInstance()
                                    .post(
                                        CommonDialogInteraction(
                                            "WebDialog"
                                        )
                                            .setData(
                                                GiftDialogInteraction.UrlInfo(
                                                    SportsMeetHelper.instance
                                                        .sportsMeetInfo
                                                        ?.homeUrl,
                                                    queryMap
                                                )
                                            )
                                    )
                            }
                    }
                } else {
                    // Any URL other than the sports meet one goes to Router. An exception while
                    // opening is swallowed, so the dialog still closes.
                    try {
                        Router(clickRoutingUrl, requireContext()).open()
                    } catch (ignored: Exception) {
                    }
                }

                // Reached for every click with a non-empty URL, whichever branch ran.
                dismissAllowingStateLoss()

                // The menu click is traced after dismissing, and only when the entry has a name.
                data.name?.run {
                    traceRoomMenu("RoomMenu", this)
                }
            }
        }

        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(itemBinder)
            .build()

        // Both view models are scoped to this fragment and must exist before initData observes
        // them.
        bottomMenuViewModel = ViewModelProviders.of(this)[BottomMenuViewModel::class.java]
        sportsMeetViewModel = ViewModelProvider(this)[VMSportsMeet::class.java]

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // COUNT columns, so five entries per row.
            layoutManager = GridLayoutManager(requireContext(), COUNT)
            adapter = this@LiveRoomDialogGameCity.adapter
        }

        initData()
    }

    private fun initData() {

        // Example: userType "1" gives true, while "0" gives false even for the anchor. With
        // userType null, the flag is true only when the viewer uid equals anchorId. The flag is
        // sent as 1 or 0.
        val flag = userType?.run {
            TextUtils.equals(this, "1")
        } ?: (anchorId == UserProfileCache.getInstance().uid)

        bottomMenuViewModel.loadGameList(anchorId, latitude, longitude, if (flag) 1 else 0)
        // Each emission replaces the whole list. Items with a non-empty countDownUrl then request
        // their end time by id, so such items must carry an id.
        bottomMenuViewModel.gameList.observe(this) {
            adapter.replaceItems(it)
            for (item in it) {
                item.countDownUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    sportsMeetViewModel.getGameEndTime(url, anchorId, item.id!!)
                }
            }
        }

        // The result is pushed into the SportsMeetHelper singleton, which the click handler reads.
        // Until it arrives, tapping the sports meet entry opens nothing.
        sportsMeetViewModel.getSportsMeet(anchorId)

        sportsMeetViewModel.sportsMeetLiveData.observe(this) {
            SportsMeetHelper.instance.bindSportsMeetInfo(it)
        }

        // End-time answers are applied one by one, by game id, to whatever items the adapter holds
        // at that moment.
        sportsMeetViewModel.gameEndTimeLiveData.observe(this) { sportsMeetInfo ->
            updateSportsMeetInfo(sportsMeetInfo)
        }



    }

    private fun updateSportsMeetInfo(sportsMeetInfo: SportsMeetResponseInfo?) {
        // A null response is ignored. Otherwise every BottomRoute whose id equals gameID gets the
        // end timestamp, and the full list is redrawn because positions are not tracked.
        sportsMeetInfo?.apply {
            adapter.items?.forEach { item ->
                (item as? BottomRoute)?.takeIf { item1 ->
                    item1.id == gameID
                }?.apply {
                    gameEndTime = sportsMeetInfo.endTimeStamp
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun traceGameCityInterview() {
        val traceProperty = HashMap<String, String>()
        traceProperty["accessor_id"] = UserProfileCache.getInstance().uid
        // A type of 1 gives the first label; null or any other value falls through to the second.
        traceProperty["source_from"] = type?.takeIf {
            it == 1
        }?.run {
            "直播间底部状态栏"
        }
            ?: "礼物面板"

        // The trace service is looked up by router path and cast on every call. The event body is
        // the property map serialized as JSON.
        val traceService =
            RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        traceService.tracePendantClick("GameCityInterview", JSON.toJSONString(traceProperty))
    }

    private fun traceSportsMeetShow() {
        val traceProperty = java.util.HashMap<String, String>()
        traceProperty["accessor_id"] = UserProfileCache.getInstance().uid
        traceProperty["source_from"] = "小象运动会"
        val traceService =
            RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        traceService.tracePendantClick("SportsMeetShow", JSON.toJSONString(traceProperty))
    }

    private fun traceRoomMenu(eventName: String, traceType: String) {
        try {
            val traceProperty = java.util.HashMap<String, String>()
            // The viewer id and nickname are added only for a logged-in user.
            if (LoginChecker.isLoggedIn()) {
                traceProperty["accessor_id"] = UserProfileCache.getInstance().uid
                traceProperty["accessor_nickname"] = UserProfileCache.getInstance().nickName
            }
            val liveShowEntity = LiveRoomManager.getSharedInstance().liveShowEntity

            // Without a live show entity, only the two menu levels are sent.
            if (liveShowEntity != null) {
                traceProperty["live_code"] = liveShowEntity.liveCode

                traceProperty["anchor_id"] = liveShowEntity.user?.userId ?: ""
                traceProperty["anchor_nickname"] = liveShowEntity.user?.nickname ?: ""
                // Role compares the anchor id with the viewer uid and picks the anchor label on a
                // match, or the audience label otherwise.
                traceProperty["role"] = if (
                    TextUtils.equals(
                        liveShowEntity.user?.userId,
                        UserProfileCache.getInstance().uid
                    )
                ) {
                    "主播"
                } else {
                    "观众"
                }
                traceProperty["anchor_region"] =
                    SensorRegion.getSensorRegion(liveShowEntity.getRegionType())
                traceProperty["anchor_association"] = liveShowEntity.association?.name ?: ""
                traceProperty["anchor_association_id"] =
                    liveShowEntity.association?.associationId ?: ""
                traceProperty["room_id"] = liveShowEntity.user.userId
            }
            // The first menu level is fixed for this dialog, and the second is the tapped entry's
            // name.
            traceProperty["one_level_menu"] = "游戏城"
            traceProperty["two_level_menu"] = traceType
            val traceService =
                RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
            traceService.tracePendantClick(eventName, JSON.toJSONString(traceProperty))
        } catch (e: Exception) {
            // Any failure while building or sending the event is logged and not rethrown.
            Logger.error("traceRoomMenu", e.message)
        }
    }

    companion object {
        /**
         * Column count for the grid layout manager.
         */
        private const val COUNT = 5
        fun show(
            context: FragmentActivity,
            type: Int?,
            dialogTitle: String?,
            userType: String?
        ) {
            LiveRoomDialogGameCity()
                .apply {
                    // A null type becomes 2, which tracing reports with the second source label.
                    this.type = type ?: 2
                    this.dialogTitle = dialogTitle
                    this.userType = userType
                }
                .showInActivity(context, true)
        }
    }
}
