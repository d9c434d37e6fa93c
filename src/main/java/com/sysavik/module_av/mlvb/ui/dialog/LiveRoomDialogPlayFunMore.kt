/*
 * Builds a paged grid of function entries for a live room and turns clicks on those entries into
 * web dialogs, routes or mini-game launches. funMoreList holds every known entry and
 * visibleFunMoreList holds the ones shown; refreshPager sorts the visible entries and splits them
 * into pageList, which the pager adapter reads. initData2 must run first: it sets the adapter,
 * seeds the built-in entries, then calls initData to start the view model requests and observers,
 * and registers with the greenrobot EventBus. Entry clicks arrive on that bus as FunMoreBeanHolder
 * and game clicks as MiniGameInfoHolder, and most results are posted to the rxbus dispatcher as
 * CommonDialogInteraction objects.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.aop.permission.PermissionRequest
import com.sysavik.lib_common.bean.FunMoreBean
import com.sysavik.lib_common.bean.addWithType
import com.sysavik.lib_common.bean.findByType
import com.sysavik.lib_common.bean.removeWithType
import com.sysavik.lib_common.bean.setRedPoint
import com.sysavik.lib_common.bean.split
import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo
import com.sysavik.lib_common.bean.response.minigame.ResponseOneMiniGame
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.bean.response.room.toFunMoreBean
import com.sysavik.lib_common.bean.rxbus.MiniGameInfo
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.momogame.SportMeetHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_av.mlvb.bean.CurrentTimeBean
import com.sysavik.module_av.mlvb.bean.FunMoreBeanHolder
import com.sysavik.module_av.mlvb.bean.MiniGameInfoHolder
import com.sysavik.module_av.mlvb.ui.viewmodel.VMMineGame
import com.sysavik.module_av.mlvb.ui.viewmodel.VMSportsMeet
import com.sysavik.module_av.mlvb.ui.viewmodel.VMTaskCenter
import com.sysavik.module_av.mlvb.utils.LiveRoomFlags
import com.sysavik.showme.av.R
import rxbus.EventBus as InteractionDispatcher
import region.RegionManager
import ui.toast.ToastUtils2
import app.aspect.LoginChecker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import net.weltevo.runtime.Router
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.av_liveroom_popup_play_fun_more.*

class LiveRoomDialogPlayFunMore() : EmptyPresenterCommonDialogFragment() {

    // Stores the host id in the arguments bundle under "anchorId", which the hostUid getter reads
    // back, so a dialog recreated through the no-arg constructor still knows its host.
    constructor(hostUid: String?) : this() {
        arguments = Bundle().apply { putString("anchorId", hostUid) }
    }

    // Created in initData; lateinit, so any access before initData2 has run throws.
    private lateinit var mVmMineGame: VMMineGame

    private var vmSportsMeet: VMSportsMeet? = null
    // Saved by miniGameOnClick and read back in onMiniGameResponse, so the type and description
    // always belong to the last requested game.
    private var miniGameType = 0
    private var miniGameDesc: String? = ""
    private var liveCode = ""

    // The room's host, from the arguments so a recreated dialog keeps it
    private val hostUid: String get() = arguments?.getString("anchorId") ?: ""

    // Coordinates sent along with the bottom game list request
    private var latitude = 0.0
    private var longitude = 0.0

    // Called after the MagicDivination, ElecoinBag and GiftBox clicks.
    private var listener: RefreshListener? = null

    // Every entry known to the dialog, hidden ones included; onTaskCenterChanged and initData2
    // look entries up here by type.
    private val funMoreList = ArrayList<FunMoreBean>()
    // Only the entries currently shown; refreshPager sorts it by index before each split.
    private val visibleFunMoreList = ArrayList<FunMoreBean>()
    // This same list instance is handed to the pager adapter in initData2, so it is cleared and
    // refilled in place and never reassigned.
    private val pageList = ArrayList<ArrayList<FunMoreBean>>()

    private lateinit var vmTaskCenter: VMTaskCenter

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_popup_play_fun_more
    }

    // Sets the flag in both lists so an entry keeps it whether it is shown now or copied into the
    // visible list later from funMoreList, then rebuilds the pages.
    fun updateRedPoint(type: String, enable: Boolean) {
        funMoreList.setRedPoint(type, enable)
        visibleFunMoreList.setRedPoint(type, enable)
        refreshPager()
    }

    // Each server route becomes an entry whose red point stays on until PrefUtils holds true under
    // its routing URL, which onViewClicked writes on click; a route never clicked reads the
    // default false, so redPoint is true.
    private fun onRoutesLoaded(routes: List<BottomRoute>) {
        for (i in routes) {
            val bean = i.toFunMoreBean()
            bean.redPoint = !(PrefUtils.getBoolean(i.routingUrl, false))
            funMoreList.addWithType(bean)
            visibleFunMoreList.addWithType(bean)
        }
        refreshPager()
    }

    // A null response or null data is ignored; status 0 means the game can't open, so only the tip
    // is toasted and the dialog stays open.
    private fun onMiniGameResponse(resInfo: ResponseOneMiniGame?) {
        val data = resInfo?.data ?: return
        if (data.status == 0) {
            ToastUtils2.show(data.tip)
            return
        }
        // Sends the game's halfUrl with the type and description saved in miniGameOnClick;
        // miniGameDesc!! throws if the clicked game had a null description.
        InteractionDispatcher.getInstance().post(
            CommonDialogInteraction("MiniGame").setData(
                MiniGameInfo(
                    data.halfUrl,
                    miniGameType,
                    data.tip,
                    false,
                    miniGameDesc!!
                )
            )
        )
        dismiss()
    }

    private fun onSportsMeetInfo(baseResponse: SportsMeetResponseInfo?) {
        // SportMeetHelper keeps this info, and both sports meet click paths read its homeUrl
        // later; the listener reposts each time difference as a CurrentTimeBean on EventBus.
        SportMeetHelper.instance.bindSportsMeetInfo(baseResponse)
        SportMeetHelper.instance.timeListener =
            object : SportMeetHelper.OnSportMeetTimeListener {
                override fun onTimeChanged(differenceTime: Long) {
                    EventBus.getDefault().post(CurrentTimeBean(differenceTime))
                }
            }
    }

    // Only true adds the TaskCenter entry from funMoreList; false does not remove an entry that is
    // already shown.
    private fun onTaskCenterChanged(isShow: Boolean) {
        if (isShow) {
            visibleFunMoreList.addWithType(funMoreList.findByType("TaskCenter"))
            refreshPager()
        }
    }

    // A null count is skipped; any positive count turns the chat red point on and zero turns it
    // off.
    private fun onChatUnreadChanged(unreadNum: Long?) {
        if (unreadNum == null)
            return
        updateRedPoint("ChatEntrance", unreadNum > 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPager() {
        // Sorting before the split makes page order follow index regardless of insertion order,
        // e.g. chat before EleShop even when EleShop was added later.
        visibleFunMoreList.sortBy { it.index }
        pageList.clear()
        pageList.addAll(visibleFunMoreList.split())
        // pageList is updated at once, but the adapter is notified later through the pager's
        // message queue; before the view exists vp_fun_more is null and no notification is sent.
        vp_fun_more?.post { notifyPagerAdapter() }
    }

    private fun notifyPagerAdapter() {
        vp_fun_more?.adapter?.notifyDataSetChanged()
    }

    @PermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun initData() {
        // All three view models are scoped to this fragment, so they live as long as the dialog
        // does.
        mVmMineGame = ViewModelProvider(this)[VMMineGame::class.java]
        vmSportsMeet = ViewModelProvider(this)[VMSportsMeet::class.java]
        vmTaskCenter = ViewModelProvider(this)[VMTaskCenter::class.java]
        // Game and sports meet entries are only loaded for the room's host
        if (TextUtils.equals(hostUid, UserProfileCache.getInstance().uid)) {
            vmSportsMeet?.getSportsMeet(hostUid)
            mVmMineGame.getBottomGameList(
                hostUid,
                latitude,
                longitude,
                1
            )
            // Null route lists are skipped by returning from the observer.
            mVmMineGame.bottomGameList.observe(this) {
                onRoutesLoaded(it ?: return@observe)
            }

            mVmMineGame.oneGameLiveData.observe(this) {
                onMiniGameResponse(it)
            }
            vmSportsMeet?.sportsMeetLiveData?.observe(this) {
                onSportsMeetInfo(it)
            }
        }
        // The task center query and the chat unread observer run for every viewer, host or not.
        vmTaskCenter.queryTaskCenterShow()
        vmTaskCenter.taskCenterShowLiveData.observe(this) {
            onTaskCenterChanged(it)
        }
        (ARouter.getInstance().build("/chat/route").navigation() as IChatRouteService)
            .sessionUnreadLiveData
            .observe(this) {
                onChatUnreadChanged(it)
            }
    }

    @LoginCheck
    private fun miniGameOnClick(miniGameInfo: ResponseMiniGameInfo) {
        // This repeats the login check; status 1 is the only playable state, and any other status
        // just shows the tip.
        if (LoginChecker.ensureLoggedIn()) {
            if (miniGameInfo.status != 1) {
                ToastUtils2.show(miniGameInfo.tip)
            } else {
                // type!! throws if a playable game arrives without a type.
                miniGameType = miniGameInfo.type!!
                miniGameDesc = miniGameInfo.desc
                mVmMineGame.getOneGameData(miniGameInfo.type!!)
            }
        }
    }

    // Order matters: the adapter gets pageList first, the built-in entries are seeded and paged,
    // then initData starts observers that may call refreshPager, and the bus is registered last.
    override fun initData2(savedInstanceState: Bundle?) {
        vp_fun_more?.adapter = LiveRoomDialogPlayFunMorePagerAdapter(this, pageList, hostUid)
        val chatTitle = getString(R.string.private_chat)
        val chat = FunMoreBean(
            chatTitle,
            R.drawable.pop_chat_entrance,
            null,
            "ChatEntrance",
            false,
            0,
            null
        )

        // The boolean is the negation of the stored read flag, so it stays true until
        // onViewClicked marks the entry read.
        val gameBag = FunMoreBean(
            getString(R.string.game_bag),
            R.drawable.pop_elecoin_bag,
            null,
            "ElecoinBag",
            !LiveRoomFlags.isFunMoreElecoinBagRead(),
            2,
            null
        )

        val eleShop = FunMoreBean(
            getString(R.string.dress_up_ele_shop),
            R.drawable.icon_list_ele_shop,
            null,
            "EleShop",
            false,
            1,
            null
        )

        val forbiddenManage = FunMoreBean(
            getString(R.string.av_room_manage_forbidden_manage),
            R.drawable.live_room_play_more_forbidden_manage,
            null,
            "ForbiddenManage",
            false,
            3,
            null
        )

        val magicDivination = FunMoreBean(
            getString(R.string.magic_divination),
            R.drawable.magic_divination_entrance_icon,
            null,
            "MagicDivination",
            !LiveRoomFlags.isMagicDivinationRead(),
            5,
            null
        )

        val taskCenter = FunMoreBean(
            getString(R.string.task_center),
            R.drawable.icon_task_center_entrance,
            null,
            "TaskCenter",
            false,
            6,
            null
        )

        // All six entries are known, but ForbiddenManage is not added to the visible list here,
        // and TaskCenter only becomes visible through onTaskCenterChanged.
        funMoreList.add(chat)
        funMoreList.add(gameBag)
        funMoreList.add(eleShop)
        funMoreList.add(forbiddenManage)
        funMoreList.add(magicDivination)
        funMoreList.add(taskCenter)

        visibleFunMoreList.addWithType(funMoreList.findByType("ChatEntrance"))
        visibleFunMoreList.addWithType(funMoreList.findByType("ElecoinBag"))
        visibleFunMoreList.addWithType(funMoreList.findByType("MagicDivination"))
        visibleFunMoreList.addWithType(funMoreList.findByType("EleShop"))
        // The host loses MagicDivination and ElecoinBag; other viewers keep MagicDivination.
        if (TextUtils.equals(UserProfileCache.getInstance().uid, hostUid)) {
            visibleFunMoreList.removeWithType("MagicDivination")
            visibleFunMoreList.removeWithType("ElecoinBag")
        } else {
            visibleFunMoreList.addWithType(magicDivination)
        }
        refreshPager()
        initData()
        EventBus.getDefault().register(this)
    }

    interface RefreshListener {
        fun onAction()
    }

    // Delivered through EventBus while registered; without a context (fragment detached) the click
    // is dropped.
    @Subscribe
    @Debounce(1200)
    @LoginCheck
    fun onFunMoreGameClickEvent(game: MiniGameInfoHolder) {
        if (LoginChecker.ensureLoggedIn()) {
            val miniGameInfo = game.game
            if (context == null) {
                return
            }
            // Types 5 and 6 open the sports meet page instead of a mini game
            if (miniGameInfo.type == 5 || miniGameInfo.type == 6) {
                // With no sports meet info or a blank homeUrl the click does nothing, since the
                // page has no address to open.
                if (SportMeetHelper.instance.sportsMeetInfo == null ||
                    SportMeetHelper.instance.sportsMeetInfo?.homeUrl.isNullOrEmpty()
                ) {
                    return
                }
                // Only type 5 reports the sports meet show event; type 6 opens the same page
                // untraced.
                if (miniGameInfo.type == 5) {
                    traceSportsMeetShow()
                }
                // The page is opened with transparency=true added to its query.
                val queryMap =
                    ShowmeUrlUtil.QueryMap().apply {
                        put("transparency", true.toString())
                    }
                val urlInfo =
                    GiftDialogInteraction.UrlInfo(
                        SportMeetHelper.instance.sportsMeetInfo?.homeUrl,
                        queryMap
                    )
                InteractionDispatcher.getInstance().post(
                    CommonDialogInteraction("WebDialog").setData(
                        urlInfo
                    )
                )
            } else {
                // Tracing happens only when the game has a description, but the click proceeds
                // either way.
                miniGameInfo.desc?.let {
                    traceGameClick("gameActive", it)
                }
                miniGameOnClick(miniGameInfo)
            }
        }
    }

    // Reports a SportsMeetShow event to the trace service with the user id and a fixed source
    // label, encoded as JSON.
    private fun traceSportsMeetShow() {
        val params: MutableMap<String, String> = HashMap()
        val userId = UserProfileCache.getInstance().uid
        params["accessor_id"] = userId
        params["source_from"] = "\u5c0f\u8c61\u8fd0\u52a8\u4f1a"
        (ARouter.getInstance().build("/trace/gameunion")
            .navigation() as TraceRouteService)
            .tracePendantClick("SportsMeetShow", JSON.toJSONString(params))
    }

    // Logged-in users add their id and nickname; is_login, live_code, scene, region and game name
    // are sent in every case.
    private fun traceGameClick(
        eventID: String,
        gameName: String
    ) {
        val params: MutableMap<String, String> = java.util.HashMap()
        if (LoginChecker.isLoggedIn()) {
            val userId = UserProfileCache.getInstance().uid
            params["accessor_id"] = userId
            val userName = UserProfileCache.getInstance().nickName
            params["accessor_nickname"] = userName
        }
        params["is_login"] = LoginChecker.isLoggedIn().toString()
        params["live_code"] = liveCode.toString()
        params["active_scene"] = "1"
        // The current region from RegionManager is mapped through SensorRegion before it is sent.
        val region = SensorRegion.getSensorRegion(RegionManager.getManager().region)
        params["user_region"] = region
        params["game_name"] = gameName.toString()
        (ARouter.getInstance().build("/trace/gameunion")
            .navigation() as TraceRouteService)
            .tracePendantClick(eventID, JSON.toJSONString(params))
    }

    // Runs the built-in action for the entry's type first, then opens its routing URL if it has
    // one.
    @Subscribe
    fun onViewClicked(event: FunMoreBeanHolder) {
        when (event.funMoreBean.type) {
            "TaskCenter" -> {
                InteractionDispatcher.getInstance().post(
                    CommonDialogInteraction("WebDialog").setData(
                        AppConfig.getInstance().getValue("task_center_url")
                    )
                )
            }

            "ForbiddenManage" -> {
                InteractionDispatcher.getInstance().post(
                    CommonDialogInteraction("WebDialog").setData(ShowmeConstants.GameUrls.FORBIDDEN_MANAGE_URL)
                )
            }

            "MagicDivination" -> {
                InteractionDispatcher.getInstance().post(CommonDialogInteraction("MagicDivination"))
                // Storing the read flag makes the next dialog start this entry without a red
                // point, and updateRedPoint clears it now.
                LiveRoomFlags.markMagicDivinationRead()
                updateRedPoint("MagicDivination", false)
                listener?.onAction()
            }

            "EleShop" -> {
                InteractionDispatcher.getInstance()
                    .post(CommonDialogInteraction("WebDialog").setData(AppConfig.getInstance().getValue("ele_shop_url")))
            }

            "ElecoinBag" -> {
                val queryMap = ShowmeUrlUtil.QueryMap().apply {
                    put("lotteryType", "ELECOIN_BAG")
                }
                InteractionDispatcher.getInstance().post(
                    CommonDialogInteraction("WebDialog").setData(
                        CommonDialogInteraction.UrlInfo(ShowmeConstants.GameUrls.LOTTERY_URL, queryMap)
                    )
                )
                LiveRoomFlags.markElecoinBagRead()
                updateRedPoint("ElecoinBag", false)
                listener?.onAction()
            }

            "GiftBox" -> {
                val queryMap = ShowmeUrlUtil.QueryMap().apply {
                    put("lotteryType", "GIFT_BOX")
                }
                InteractionDispatcher.getInstance().post(
                    CommonDialogInteraction("WebDialog").setData(
                        CommonDialogInteraction.UrlInfo(ShowmeConstants.GameUrls.LOTTERY_URL, queryMap)
                    )
                )
                LiveRoomFlags.markFunMoreGiftBoxRead()
                updateRedPoint("GiftBox", false)
                listener?.onAction()
            }

            "ChatEntrance" -> {
                // Logged-out users are routed to login instead of the chat session list.
                if (UserProfileCache.getInstance().isLoggedIn()) {
                    Router("showme://chat_session_list_dialog", requireActivity()).open()
                } else {
                    Router("showme://login", requireActivity()).open()
                }
            }
            else -> {

            }
        }
        val url = event.funMoreBean.clickRoutingUrl
        // An empty or null URL returns here, so the dialog stays open after the built-in action
        // above.
        if (url.isNullOrEmpty()) {
            return
        }
        // Remember the route as visited so its red point stays cleared
        PrefUtils.putBoolean(url, true)
        // The sports meet route opens the same web dialog as the type 5 and 6 game clicks, after a
        // login check and only with a loaded homeUrl.
        if (url == "showme://live_sports_meet") {
            if (LoginChecker.ensureLoggedIn()) {
                if (SportMeetHelper.instance.sportsMeetInfo != null &&
                    !SportMeetHelper.instance.sportsMeetInfo?.homeUrl
                        .isNullOrEmpty()
                ) {
                    val queryMap =
                        ShowmeUrlUtil.QueryMap().apply {
                            put("transparency", true.toString())
                        }
                    val urlInfo =
                        GiftDialogInteraction.UrlInfo(
                            SportMeetHelper.instance.sportsMeetInfo?.homeUrl,
                            queryMap
                        )
                    InteractionDispatcher.getInstance().post(
                        CommonDialogInteraction("WebDialog").setData(
                            urlInfo
                        )
                    )
                }
            }
        } else {
            // Any exception from opening the route is swallowed, so the dialog is still dismissed.
            try {
                Router(
                    url,
                    requireActivity()
                )
                    .open()
            } catch (ignore: Exception) {
            }
        }
        // Allowing state loss keeps the dismiss from throwing if the activity has already saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Unregistering here pairs with the registration in initData2, so no bus event reaches a
        // dialog whose views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
