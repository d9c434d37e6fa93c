/*
 * Holds the state behind a "me" page as internal mutable state flows, each exposed to the page as
 * a read-only flow. Requests run together through awaitAll to fill these flows. Construction
 * registers the instance on two event buses and starts the full load on the main dispatcher. After
 * that load, it queries the profile only when no cached profile exists. onCloseComplete undoes the
 * registrations, reqAllInfo repeats the full load and then refreshes currency, and openMiniGame
 * either routes to a game screen or shows the server's tip.
 */
package com.sysavik.user.mine.metab.viewmodel

import app.video.ApiClient
import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo
import com.sysavik.lib_common.bean.response.minigame.ResponseOneMiniGame
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.awaitAll
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.util.kt.whenAtLeast
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.mine.metab.http.MePageHttpApi
import com.sysavik.user.mine.metab.http.data.QueryGetNobleByUserIdRespData
import com.sysavik.user.mine.metab.http.data.QueryNewUserTaskRespData
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import router.RouterHolder
import ui.toast.ToastUtils2

/**
 * 新版我的页面VM
 */

class MePageViewModel : ObservableViewModel() {

    companion object {
        /**
         * Milliseconds, passed as the timeout to awaitAll in _reqAllInfo.
         */
        private const val MAX_REQUEST_TIME = 10_000L

        private const val TAG = "MePageViewModel"
    }

    /**
     * Internal so that other classes in this module, such as the collectors handed this view
     * model, can write it, while the page only reads the StateFlow view below; the other state
     * fields follow the same pairing.
     */
    internal val loadingState = MutableStateFlow(false)

    ///是否显示加载部分
    val loading: StateFlow<Boolean> = loadingState

    /**
     * Starts as null so the page can tell an unanswered request apart from a hidden task center.
     */
    internal val taskCenterEvent = MutableStateFlow<Boolean?>(null)

    ///由showTaskCenter请求结果控制显示隐藏
    val taskCenterEventFlow: StateFlow<Boolean?> = taskCenterEvent

    internal val text = MutableStateFlow("")

    // 推广文本
    val textFlow: StateFlow<String> = text

    internal val taskCenterVisible = MutableStateFlow(false)

    /** 任务中心显示状态 */
    val taskCenterVisibleFlow: StateFlow<Boolean> = taskCenterVisible


    internal val miniGames = MutableStateFlow<List<ResponseMiniGameInfo>>(emptyList())

    // 小游戏列表
    val miniGamesFlow: StateFlow<List<ResponseMiniGameInfo>> = miniGames

    internal val newUserTask = MutableStateFlow<QueryNewUserTaskRespData?>(null)

    /** 新人任务数据 */
    val newUserTaskFlow: StateFlow<QueryNewUserTaskRespData?> = newUserTask

    internal val signal = MutableStateFlow(false)

    /** 是否显示签到状态 */
    val signalFlow: StateFlow<Boolean> = signal

    internal val nobleInfo = MutableStateFlow<QueryGetNobleByUserIdRespData?>(null)

    /** 贵族信息 */
    val nobleInfoFlow: StateFlow<QueryGetNobleByUserIdRespData?> = nobleInfo

    /** 贵族入口是否显示 */
    fun isNobleVisible(): StateFlow<Boolean> = signalFlow

    init {
        // Both bus registrations are paired with the unregister calls in onCloseComplete.
        EventBus.getDefault().registerSafely(this)
        BusRegistry.register(this)
        getViewModelScope().launch(Dispatchers.Main) {
            _reqAllInfo()
            // Runs only after _reqAllInfo has returned, and only if the cache still has no profile
            // at that point.
            if (UserProfileCache.getInstance().getProfileOrNull() == null) {
                queryMyProfileInfo()
            }
        }
    }

    internal suspend fun queryMyProfileInfo() {
        MePageHttpApi.api
            .queryProfile(UserProfileCache.getInstance().uid)
            .parseResponse()?.detail?.let {
                // Nothing is synced when the response parses to null or carries no detail.
                sureCallInUI { ProfileInfoSyncAction(it).invoke() }
            }
    }


    internal suspend fun refreshNobleInfo() {
        coroutineScope {
            // Unlike _reqAllInfo, this call passes a timeout of -1 rather than MAX_REQUEST_TIME.
            awaitAll(
                timeout = -1,
                NobleInfoCollector(this@MePageViewModel),
                NobleInfoRefresh(this@MePageViewModel)
            )
        }
    }


    internal suspend fun _reqAllInfo() {
        // coroutineScope makes this function suspend until every child started inside it has
        // finished or failed.
        coroutineScope {
            awaitAll(
                timeout = MAX_REQUEST_TIME,
                {
                    val data = ApiClient.getCoroutinesService().showTaskCenter()
                    data.parseResponse()?.let {
                        // A parsed response means show only when its data equals 1; for example 0
                        // or 2 emit false, and an unparsed response also emits false, so the flow
                        // leaves null after any answer.
                        taskCenterEvent.emit(it.data == 1)
                    } ?: taskCenterEvent.emit(false)
                },
                SingAnchorFlagCollector(this@MePageViewModel),
                ShareInviteCollector(this@MePageViewModel),
                ShopCenterShowCollector(this@MePageViewModel),
                MiniGameListCollector(this@MePageViewModel),
                NewUserTaskCollector(this@MePageViewModel),
                ReqAllInfoRetrier(this@MePageViewModel)
            ).let { count ->
                count.whenAtLeast(0, RequestTimeoutLogger)
            }
        }
    }


    /**
     * 打开小游戏
     */
    suspend fun openMiniGame(gameInfo: ResponseMiniGameInfo) {

        // A game with a null type is ignored without any request.
        val type = gameInfo.type ?: return

        ApiClient.getCoroutinesService()
            .getOneMiniGame(type)
            .parseResponse()?.data?.let { data ->
                if (data.status == 1) {
                    // Reached only when status is 1; the full URL, the type and the game's
                    // description are passed to the mini game route.
                    RouterHolder.getInstance().build("/minigame/activity").withString("url", data.fullUrl)
                        .withInt("type", type)
                        .withString("name", gameInfo.desc).navigation()
                } else {
                    // Any other status shows the tip, skipping a null or empty one.
                    data.tip?.let {
                        if (it.isNotEmpty()) {
                            ToastUtils2.show(it)
                        }
                    }
                }
            }

    }


    /**
     * 响应全局请求所有数据请求
     */
    fun reqAllInfo() {
        Logger.debug(
            TAG,
            "[reqAllInfo][${UserProfileCache.getInstance().uid}]"
        )
        // The currency query waits until _reqAllInfo returns, since both run in the same
        // coroutine.
        getViewModelScope().launch(Dispatchers.Main) {
            _reqAllInfo()
            CurrencyService.queryMyCurrency()
        }
    }


    override fun onCloseComplete() {
        // Mirrors the two registrations made in init.
        EventBus.getDefault().unregisterSafely(this)
        BusRegistry.unregister(this)
    }

    /** 清除新人任务 */
    fun clearNewUserTask() {
        // emit is a suspend call, so clearing is launched in the view model scope; observers of
        // newUserTaskFlow then see null.
        getViewModelScope().launch {
            newUserTask.emit(null)
        }
    }

}
