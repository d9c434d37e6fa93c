/*
 * Shows a dialog that lists the live room's game-rule routes in a five-column grid, optionally
 * followed by a section of extra menu entries. initData2 wraps the root in a state view, reads the
 * anchor id and location, builds the binders, adapter and view models, then calls initData.
 * initData subscribes to the two view models and starts the load. Each non-empty recommend list
 * rebuilds the adapter rows and requests every route's end time, which later patches the matching
 * BottomRoute rows. moreItems is shared by list building, the height calculation and
 * updateForbidManageItem, so it should be filled through newInstance before the dialog is shown.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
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
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.service.momogame.SportMeetHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.binder.FunMoreBinder
import com.sysavik.module_av.mlvb.ui.binder.GameRuleBinder
import com.sysavik.module_av.mlvb.ui.binder.TitleTextBinder
import com.sysavik.module_av.mlvb.ui.interaction.InteractionMessage
import com.sysavik.module_av.mlvb.ui.viewmodel.BottomMenuViewModel
import com.sysavik.module_av.mlvb.ui.viewmodel.VMSportsMeet
import com.sysavik.showme.av.R
import app.aspect.LoginChecker
import app.ui.state.createStateView
import app.ui.state.getEmptyKey
import jalnolix.FilteredActionListener
import jalnolix.ItemAction
import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.WrapperConfig
import jalnolix.showLoading
import io.lantebex.jalnolix.livedata.StatefulObserver
import rxbus.EventBus as InteractionBus
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import com.alibaba.android.arouter.launcher.ARouter
import log.Logger

//游戏规则中心弹框
class LiveRoomDialogGameRuleCenter : EmptyPresenterCommonDialogFragment() {
    /**
     * Copied from LocationHelper once in initData2 and sent with every loadRecommendList call;
     * they stay 0.0 until then.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var adapter: MultipleViewTypeAdapter? = null
    private var itemBinder: GameRuleBinder? = null
    private var headerBinder: FunMoreBinder? = null
    private var bottomMenuViewModel: BottomMenuViewModel? = null
    private var sportsMeetViewModel: VMSportsMeet? = null
    /**
     * A value of "1" loads the list as anchor and any other non-null value as viewer; when null,
     * the role comes from comparing anchorId with the current uid.
     */
    var userType: String? = null
    /**
     * Text of the first title row; null or empty falls back to the bottom_optimize_game_rules
     * string.
     */
    var dialogTitle: String? = ""
    /**
     * Created in initData2 only when a context exists, and initData dereferences it with !!, so it
     * must be set before initData runs.
     */
    private var stateLayout: StatefulController? = null
    override fun shouldShowLoading(): Boolean = true
    /**
     * Set from the live show entity in initData2; with no anchor the dialog dismisses itself
     * before anything loads.
     */
    private var anchorId: String = ""
    /**
     * Holds the last non-empty recommend list, which reportEntryVisibility reads to decide whether
     * the entry hint shows.
     */
    private val routes = arrayListOf<BottomRoute>()
    /**
     * Entries shown under the functions title; the list also picks the dialog height and is edited
     * by updateForbidManageItem.
     */
    private val moreItems = arrayListOf<RoomMenuEntry>()

    companion object {
        @JvmStatic
        fun newInstance(
            dialogTitle: String?,
            userType: String?,
            moreItem: List<RoomMenuEntry>,
        ) = LiveRoomDialogGameRuleCenter().apply {
            this.dialogTitle = dialogTitle
            this.userType = userType
            setMoreItems(moreItem)
        }
    }


    /**
     * 小象运动会 曝光埋点
     */
    private fun traceSportsMeetShow() {
        val params = HashMap<String, String>()
        val accessorId = UserProfileCache.getInstance().uid
        params["accessor_id"] = accessorId
        params["source_from"] = "小象运动会"
        // The trace service is looked up by route path on each call rather than kept in a field.
        val traceRouteService =
            ARouter.getInstance().build("/trace/gameunion")
                .navigation() as TraceRouteService
        traceRouteService.tracePendantClick(
            "SportsMeetShow",
            JSON.toJSONString(params)
        )
    }

    /**
     * 直播间，游戏规则中心菜单点击
     */
    private fun traceRoomMenu(eventName: String, traceType: String) {
        // The whole report is wrapped so that any failure, including the service lookup, is only
        // logged and never reaches the click handler.
        try {
            val params = hashMapOf<String, String>()
            // Viewer id and nickname are added only for logged-in users; the other fields do not
            // depend on login.
            if (LoginChecker.isLoggedIn()) {
                val accessorId = UserProfileCache.getInstance().uid
                params["accessor_id"] = accessorId
                val accessorNickname = UserProfileCache.getInstance().nickName
                params["accessor_nickname"] = accessorNickname
            }
            val liveShowEntity = LiveRoomManager.getInstance().liveShowEntity
            if (liveShowEntity != null) {
                val liveCode = liveShowEntity.liveCode
                params["live_code"] = liveCode
                val anchorId = liveShowEntity.user?.userId ?: ""
                params["anchor_id"] = anchorId
                val anchorNickname = liveShowEntity.user?.nickname ?: ""
                params["anchor_nickname"] = anchorNickname
                // The role is the anchor label when the anchor's user id equals the current uid,
                // and the viewer label otherwise.
                val role =
                    if (TextUtils.equals(liveShowEntity.user?.userId, UserProfileCache.getInstance().uid)) "主播" else "观众"
                params["role"] = role
                val anchorRegion = SensorRegion.getSensorRegion(liveShowEntity.regionType)
                params["anchor_region"] = anchorRegion
                val anchorAssociation = liveShowEntity.association?.name ?: ""
                params["anchor_association"] = anchorAssociation
                val anchorAssociationId = liveShowEntity.association?.associationId ?: ""
                params["anchor_association_id"] = anchorAssociationId
                // room_id reuses the anchor's user id, so it always equals anchor_id.
                val roomId = liveShowEntity.user?.userId ?: ""
                params["room_id"] = roomId
            }
            // Menu level fields are set even when there is no live show entity.
            params["one_level_menu"] = "玩法中心"
            params["two_level_menu"] = traceType
            val traceRouteService =
                ARouter.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
            traceRouteService.tracePendantClick(eventName, JSON.toJSONString(params))
        } catch (e: Exception) {
            Logger.error("traceRoomMenu", e.message)
        }
    }


    /**
     * The sports-meet click path later checks SportMeetHelper.instance.sportsMeetInfo and its
     * homeUrl before opening the web dialog.
     */
    private fun updateSportsMeetInfo(info: SportsMeetResponseInfo?) {
        SportMeetHelper.instance.bindSportsMeetInfo(info)
    }

    private fun updateGameEndTimes(info: SportsMeetResponseInfo?) {
        // A null result is ignored. Otherwise every BottomRoute row whose id equals gameID gets
        // endTimeStamp, and the whole list is redrawn.
        info?.let {
            adapter?.items?.forEach { item ->
                val routingBean = item as? BottomRoute
                if (routingBean != null && routingBean.id == it.gameID) {
                    routingBean.gameEndTime = it.endTimeStamp
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initData() {
        // The request is issued before the observers are added; LiveData hands its latest value to
        // an observer added later, so an early result is still delivered.
        sportsMeetViewModel?.getSportsMeet(anchorId)
        sportsMeetViewModel?.let { meetViewModel ->

            meetViewModel.sportsMeetLiveData?.observe(this) { info ->
                updateSportsMeetInfo(info)
            }

            meetViewModel.gameEndTimeLiveData?.observe(this) { info ->
                updateGameEndTimes(info)
            }
        }

        bottomMenuViewModel?.let {
            // Each emitted list is mapped to a state key; a null or empty list yields the empty
            // state and leaves the adapter untouched.
            it.recommendList?.observe(this, object : StatefulObserver<List<BottomRoute>>(stateLayout!!) {
                override fun toState(value: List<BottomRoute>?): ItemKey? {
                    if (value.isNullOrEmpty()) {
                        return getEmptyKey()
                    }
                    // Routes are replaced only for non-empty lists, so an empty reload keeps the
                    // previous routes for reportEntryVisibility.
                    routes.clear()
                    routes.addAll(value)
                    // Row order is title, routes, then, when moreItems is non-empty, a functions
                    // title and the entries; for example, 3 routes and 2 entries give 7 rows.
                    val list = arrayListOf<Any>()
                    list.add(
                        TitleTextBinder.TitleTextData(
                            (if (!dialogTitle.isNullOrEmpty()) dialogTitle else resources.getString(
                                R.string.bottom_optimize_game_rules
                            ))!!
                        )
                    )
                    list.addAll(value)
                    if (moreItems.isNotEmpty()) {
                        list.add(
                            TitleTextBinder.TitleTextData(resources.getString(R.string.bottom_optimize_functions))
                        )
                        list.addAll(moreItems)
                    }
                    // End times are requested only after setList, so updateGameEndTimes finds the
                    // routes among the adapter items; routes with a null id or empty countDownUrl
                    // get no request.
                    adapter?.setList(list)
                    // 获取并更新每个游戏的结束时间
                    value.forEach { route ->
                        val countDownUrl = route.countDownUrl
                        if (!countDownUrl.isNullOrEmpty()) {
                            route.id?.toInt()?.let { gameId ->
                                sportsMeetViewModel?.getGameEndTime(countDownUrl, anchorId, gameId)
                            }
                        }
                    }
                    return StatefulObserver.empty()
                }
            })
        }

        // Loading starts only after every observer is registered.
        refreshGameRules()

    }

    // 存在未点击过的游戏时通知入口显示提示，否则隐藏
    private fun reportEntryVisibility() {
        // The pref key is the route's routingUrl, which the click handler sets to true. Any route
        // not yet clicked gives "show"; an empty routes list gives "hide".
        val shouldShowMako = routes.any { route ->
            !PrefUtils.getBoolean(route.routingUrl, false)
        }
        val event = if (shouldShowMako) "show" else "hide"
        InteractionBus.getInstance().post(InteractionMessage(event).setData("showme://live_game_rule_center"))
    }

    private fun refreshGameRules() {
        // For example, userType "1" sends 1 and "2" sends 0 even when the current user is the
        // anchor; only a null userType falls back to the uid comparison.
        val isAnchor = userType?.let { TextUtils.equals(it, "1") }
            ?: (anchorId == UserProfileCache.getInstance().uid)
        // The state view's action listener also calls this method, so a retry repeats the loading
        // state and the request.
        stateLayout?.showLoading(this)
        bottomMenuViewModel?.loadRecommendList(anchorId, latitude, longitude, if (isAnchor) 1 else 0)
    }

    fun updateForbidManageItem(show: Boolean) {
        // Yields -1 when the entry is absent or the adapter is null.
        val index = adapter?.items?.indexOfFirst {
            it is RoomMenuEntry && it.menuItem == RoomMenuItem.forbid_manage
        } ?: -1
        if (show) {
            if (index > -1) return
            // An empty adapter means the list has not been built yet, so the entry goes only into
            // moreItems and appears in the next build. The none checks keep moreItems free of
            // duplicates.
            if (adapter?.items?.isEmpty() == true) {
                if (moreItems.none { it.menuItem == RoomMenuItem.forbid_manage }) {
                    moreItems.add(RoomMenuItem.forbid_manage.createItem(false))
                }
            } else {
                if (moreItems.none { it.menuItem == RoomMenuItem.forbid_manage }) {
                    moreItems.add(RoomMenuItem.forbid_manage.createItem(false))
                    adapter?.addItem(RoomMenuItem.forbid_manage.createItem(false))
                }
            }
        } else {
            // Hiding acts only when the adapter holds the entry; before the first list build an
            // entry in moreItems stays.
            if (index > -1) {
                // moreItems and the adapter list are both filtered here; the adapter removes and
                // announces the entry at the index found above.
                moreItems.removeAll(ForbidManageFilter)
                adapter?.changeRange(index, 1)
            }
        }
    }

    /**
     * The height grows when extra entries exist, so setMoreItems must run before the base class
     * asks for the height.
     */
    override fun getHeight(): Int = if (moreItems.isNotEmpty()) ScreenUtils.getDimension(com.sysavik.commonlib.R.dimen.d_370) else ScreenUtils.getDimension(com.sysavik.commonlib.R.dimen.d_232)

    override fun getLayoutId(): Int = R.layout.av_liveroom_game_rule_center

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is cleared on the shared SportMeetHelper singleton before dismissal so it
        // keeps no callback from this dialog.
        SportMeetHelper.instance.timeListener = null
        super.onDismiss(dialog)
    }

    override fun initData2(savedInstanceState: Bundle?) {
        context?.let {
            // Any action from the state view, for example on its empty state, reloads the list.
            stateLayout = createStateView(
                it,
                WrapperConfig(
                    background = R.drawable.av_top_radius_16_rectangle_auto,
                ),
                object : FilteredActionListener() {
                    override fun handle(itemKey: ItemKey, action: ItemAction, data: Any?) {
                        refreshGameRules()
                    }
                }
            ).wrap(rootView)
        }

        val aId = LiveRoomManager.getInstance().liveShowEntity?.user?.userId
        // Returning here skips the binders, adapter and view models, so initData never runs
        // without an anchor.
        if (aId == null) {
            dismissAllowingStateLoss()
            return
        }
        anchorId = aId
        LocationHelper.instance.let {
            latitude = it.latitude
            longitude = it.longitude
        }
        itemBinder = GameRuleBinder().apply {
            setClickListener { _, data ->
                if (!data.clickRoutingUrl.isNullOrEmpty()) {
                    val clickRoutingUrl = data.clickRoutingUrl!!
                    // The route is marked seen before reportEntryVisibility, so the route just
                    // clicked already counts as seen.
                    PrefUtils.putBoolean(data.routingUrl, true)
                    reportEntryVisibility()
                    if (clickRoutingUrl == "showme://live_sports_meet") {
                        // The sports meet needs login. The web dialog opens only when cached info
                        // has a non-empty homeUrl, and the exposure is traced only for non-anchor
                        // viewers.
                        if (LoginChecker.ensureLoggedIn()) {
                            val instance = SportMeetHelper.instance
                            if (instance.sportsMeetInfo != null && !instance.sportsMeetInfo?.homeUrl.isNullOrEmpty()) {
                                if (UserProfileCache.getInstance().uid != anchorId) {
                                    traceSportsMeetShow()
                                }
                                val mapParam = ShowmeUrlUtil.QueryMap()
                                mapParam.put("transparency", "true")
                                InteractionBus.getInstance().post(
                                    CommonDialogInteraction("WebDialog")
                                        .setData(
                                            GiftDialogInteraction.UrlInfo(
                                                instance.sportsMeetInfo?.homeUrl,
                                                mapParam
                                            )
                                        )
                                )
                            }
                        }
                    } else { //其他的统一使用路由
                        // Navigation errors are swallowed and the dialog still dismisses.
                        try {
                            Router(clickRoutingUrl, requireContext()).navigate()
                        } catch (e: Exception) {
                        }
                    }
                    // Dismissal runs for every click with a non-empty url, even when login failed
                    // or no homeUrl was available.
                    dismissAllowingStateLoss()
                    // The click trace is labelled with the route name and is skipped when that
                    // name is null.
                    data.name?.let {
                        traceRoomMenu("RoomMenu", it)
                    }
                }
            }
        }

        headerBinder = FunMoreBinder().apply {
            setClickListener(MoreFunctionClickListener(this, this@LiveRoomDialogGameRuleCenter))
        }
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(itemBinder!!)
            .addBinder(headerBinder!!)
            .addBinder(TitleTextBinder())
            .build()
        bottomMenuViewModel = ViewModelProviders.of(this).get(BottomMenuViewModel::class.java)
        sportsMeetViewModel = ViewModelProvider(this).get(VMSportsMeet::class.java)
        val layoutManager =
            GridLayoutManager(requireContext(), 5)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The size check keeps getItem within range for positions past the current list.
                return if (adapter?.items?.size ?: 0 > position && adapter?.getItem(position) is TitleTextBinder.TitleTextData
                ) layoutManager.spanCount else 1
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            this.adapter = this@LiveRoomDialogGameRuleCenter.adapter
        }
        // initData runs last because it needs the adapter, both view models and stateLayout.
        initData()
    }

    /**
     * The entries are copied into this dialog's own list, so later edits to the caller's list do
     * not reach it.
     */
    fun setMoreItems(items: List<RoomMenuEntry>) {
        this.moreItems.let {
            it.clear()
            it.addAll(items)
        }
    }

}
