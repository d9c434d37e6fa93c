/*
 * Builds the follow page's display list for a viewer's followed streamers and recommended live
 * rooms. The login state is held in a flow that is collected from init. refreshDatasSuspend and
 * queryMoreMyFollow both run under one mutex. They fill the live, not-live and recommend flows and
 * then call publishDisplayList, which merges those flows into a single list of binder data for the
 * LiveData. EventBus registration starts in init and ends in onCloseComplete, and login events are
 * pushed into the login flow.
 */
package com.sysavik.module_main.follow.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.request.RequestLiveList
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.coroutine.collectSafely
import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.flow.MutableVerStateFlow
import com.sysavik.lib_common.util.flow.VerStateFlow
import com.sysavik.lib_common.util.kt.isAtLeast
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.follow.http.FollowHttp
import com.sysavik.module_main.follow.http.data.FollowsResultDTO
import com.sysavik.module_main.follow.http.data.QueryFollowNoLiveListReq
import com.sysavik.module_main.follow.viewbinder.ComposeItemBinder
import com.sysavik.module_main.follow.viewbinder.FollowComposeItemBinder
import com.sysavik.module_main.follow.viewbinder.LiveItemBinder
import com.sysavik.module_main.follow.viewbinder.MoreItemBinder
import com.sysavik.module_main.follow.viewbinder.RecommendTitleItemBinder
import event.ResultEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import region.RegionManager
import ui.home.PlainItemListTab

@StabilityInferred(parameters = 0)
class FollowsPageViewModel : ObservableViewModel() {

    /**
     * Next not-live page to build on; it is written only inside the mutex, and refresh sets it
     * back to 0.
     */
    @Volatile
    private var pageIndex = 0

    private val _hasMoreFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val hasMoreFlow: StateFlow<Boolean> = _hasMoreFlow

    private val _liveFollowsFlow: MutableStateFlow<List<FollowsResultDTO>> =
        MutableStateFlow(emptyList())
    val liveFollowsFlow: StateFlow<List<FollowsResultDTO>> = _liveFollowsFlow

    private val _noLiveFollowsFlow: MutableStateFlow<List<FollowsResultDTO>> =
        MutableStateFlow(emptyList())
    val noLiveFollowsFlow: StateFlow<List<FollowsResultDTO>> = _noLiveFollowsFlow

    /**
     * Holds the whole first not-live page after a refresh, whose first three entries are already
     * shown; queryMoreMyFollow shows it in full before it fetches any further page.
     */
    private var pendingNoLiveFollows: List<FollowsResultDTO> = emptyList()

    private val _recommendFlow: MutableStateFlow<List<PlainItemListTab>> = MutableStateFlow(listOf())
    private val recommendFlow: StateFlow<List<PlainItemListTab>> = _recommendFlow

    private val _loginFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(UserProfileCache.instance.isLoggedIn())
    private val loginFlow: StateFlow<Boolean> = _loginFlow

    /**
     * publishDisplayList writes this with postValue, so it can be fed from any coroutine thread.
     */
    private val _displayList = SafeLiveData<List<Any>>()
    val displayList: LiveData<List<Any>>
        get() = _displayList

    internal val _refreshTriggerFlow = MutableVerStateFlow(true)
    val refreshTriggerFlow: VerStateFlow<Boolean> = _refreshTriggerFlow

    /**
     * Serialises refresh and load-more, so that the page index, the pending list and the follow
     * flows change together.
     */
    private val mutex = Mutex()

    /**
     * Registration happens here and is undone in onCloseComplete. Each value of the login flow,
     * starting with the cached login state, is handed to InitialLoadCoroutine.
     */
    init {
        EventBus.getDefault().registerSafely(this)
        viewModelScope.launch {
            _loginFlow.collectSafely(block = InitialLoadCoroutine(this@FollowsPageViewModel))
        }
    }

    /**
     * Fetches the recommended live rooms and groups them into tabs. On a null or empty result it
     * returns early, and the earlier recommend value stays in place.
     */
    private suspend fun _refreshRecommend() {
        val mRecommendItems = mutableListOf<PlainItemListTab>()
        val liveList =
            FollowHttp.api.queryMyFollowPageRecommend(
                RequestLiveList(
                    regionType = RegionManager.getManager().region,
                    roomType = null,
                    language = LanguageUtil.language,
                    userId = UserProfileCache.instance.userId2
                )
            ).unwrap()?.data?.liveList
        if (liveList.isNullOrEmpty()) {
            return
        }

        // each recommend tab holds two live rooms; start a new one once the current is full
        var recommendTab: PlainItemListTab? = null
        liveList.forEach {
            // Worked example: five rooms give tabs of 2, 2 and 1 items, since a new tab starts
            // before the first room and after each full pair.
            if (recommendTab?.items == null || recommendTab?.items?.size?.isAtLeast(2) == true) {
                PlainItemListTab(
                    8
                ).also {
                    mRecommendItems.add(it)
                    recommendTab = it
                }
            }
            (recommendTab?.items as? MutableList<Item>)?.add(
                Item(
                    action = "live",
                    id = it.id,
                    cover = it.cover,
                    liveShowEntity = it
                )
            )
        }

        // Only the flow is updated here; callers must run publishDisplayList for the change to
        // show.
        _recommendFlow.emit(mRecommendItems)
    }

    /**
     * The order of entries is fixed: a login prompt when logged out; otherwise a placeholder when
     * both follow lists are empty, or live rows, then not-live rows, then a more row carrying the
     * hasMore flag. Recommend entries always come last.
     */
    private fun publishDisplayList() {
        val list = mutableListOf<Any>()
        if (!_loginFlow.value) {
            list.add(FollowComposeItemBinder.Data())
        } else {
            if (_liveFollowsFlow.value.isEmpty() && _noLiveFollowsFlow.value.isEmpty()) {
                list.add(ComposeItemBinder.Data())
            } else {
                _liveFollowsFlow.value.forEach {
                    list.add(LiveItemBinder.Data(it, true))
                }
                _noLiveFollowsFlow.value.forEach(){
                    list.add(LiveItemBinder.Data(it, false))
                }
                list.add(MoreItemBinder.Data(_hasMoreFlow.value))
            }
        }

        // The title row is added only when there is at least one recommend tab, so it never
        // appears with nothing under it.
        if (_recommendFlow.value.isNotEmpty()) {
            list.add(RecommendTitleItemBinder.Data())
            list.addAll(_recommendFlow.value)
        }
        _displayList.postValue(list)
    }

    override fun onCloseComplete() {
        EventBus.getDefault().unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangeEvent(event: ResultEvent) {
        viewModelScope.launch {
            _loginFlow.emit(event.success)
        }
    }

    /**
     * Flattens the live items of every recommend tab of a listed type into one list, and opens the
     * room list at the clicked item.
     */
    fun openLiveRoom(jumpItem: Item, entryPoint: String) {
        var pos = 0
        val liveList = arrayListOf<LiveShowEntity>()
        recommendFlow.value.forEach { item ->
            if (item.type == 1
                || item.type == 2
                || item.type == 3
                || item.type == 8
            ) {
                item.getAllItem().forEach {
                    if (it.action == "live" && it?.liveShowEntity != null) {
                        liveList.add(it.liveShowEntity!!)
                        // A match needs the same parent component and the same live id; if none
                        // matches, pos stays 0, and if several match, the last one wins.
                        if (jumpItem?.liveShowEntity != null && jumpItem.parentComponentId == it.parentComponentId && jumpItem.liveShowEntity!!.id == it.liveShowEntity!!.id) {
                            pos = liveList.lastIndex
                        }
                    }
                }
            }
        }


        ShowMeNavigator.getInstance().openLiveRoomListWithTracking(
            liveList, pos, "\u70b9\u51fb\u76f4\u64ad\u95f4\u5c01\u9762", entryPoint
        )
    }

    /**
     * Worked example: refresh got 10 not-live follows and showed 3. The first call shows all 10
     * and sets hasMore to false, since 10 < 50. The next call fetches page 1, because pageIndex is
     * still 0, and appends it.
     */
    suspend fun queryMoreMyFollow() {
        mutex.withLock {
            val pending = pendingNoLiveFollows
            if (pending.isNotEmpty()) {
                _noLiveFollowsFlow.emit(pending)
                pendingNoLiveFollows = emptyList()
                // a full page of 50 means more may follow
                _hasMoreFlow.emit(pending.size >= 50)
            } else {
                val newPageNumber = pageIndex + 1
                val newFollowList = mutableListOf<FollowsResultDTO>()
                // New pages are appended to what is already shown rather than replacing it.
                newFollowList.addAll(_noLiveFollowsFlow.value)
                val resp = FollowHttp.api.queryFollowNoLiveList(
                    QueryFollowNoLiveListReq(
                        page = newPageNumber
                    )
                ).unwrap()
                val data = resp?.data
                // On a null response the page index is not advanced, so the same page is requested
                // again next time.
                if (data != null) {
                    pageIndex = newPageNumber
                    if (data.isNotEmpty()) {
                        newFollowList.addAll(data)
                        _noLiveFollowsFlow.emit(newFollowList)
                    }
                    _hasMoreFlow.emit(data.size >= 50)
                }
            }
        }
        // Runs outside the lock; it reads the flows' current values, which a concurrent call may
        // already have changed.
        publishDisplayList()
    }

    /**
     * When logged out, follows are not fetched and the old lists stay in their flows; the
     * logged-out prompt hides them. Recommendations reload in every case.
     */
    suspend fun refreshDatasSuspend() {
        mutex.withLock {
            if (loginFlow.value) {
                // 直播中
                FollowHttp.api.queryFollowLiveList().unwrap()?.data?.let {
                    _liveFollowsFlow.emit(it)
                }
                FollowHttp.api.queryFollowNoLiveList(
                    QueryFollowNoLiveListReq(
                        page = 0
                    )
                ).unwrap()?.data?.let {
                    // only the first three are shown; the rest wait for "more"
                    _hasMoreFlow.emit(it.size > 3)
                    if (it.size > 3) {
                        _noLiveFollowsFlow.emit(it.subList(0, 3))
                        pendingNoLiveFollows = it
                    } else {
                        _noLiveFollowsFlow.emit(it)
                        pendingNoLiveFollows = emptyList()
                    }
                    // Load-more continues from page 1 after a refresh.
                    pageIndex = 0
                }
            }
            _refreshRecommend()
        }
        publishDisplayList()
    }
}
