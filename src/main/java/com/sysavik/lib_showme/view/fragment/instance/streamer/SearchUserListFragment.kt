/*
 * Shows the users found for a search keyword and lets the viewer follow, add, chat with or open
 * each one. initWithBundle binds two view models, builds a multi-type adapter from a title binder
 * and a user-row binder, wires pull-to-refresh and load-more, then starts the first search.
 * SearchUserListViewModel's mergedList drives the status view and the adapter, and its successFlag
 * switches load-more on or off. UserRelationViewModel runs follow and unfollow and reports
 * progress through followState. Relation changes arriving on the event bus are passed back to the
 * search view model so rows can reflect them.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.vm.UserRelationViewModel
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.lib_showme.view.fragment.instance.streamer.binder.SearchTitleBinder
import com.sysavik.lib_showme.view.fragment.instance.streamer.binder.StreamerUserBinder
import com.sysavik.lib_showme.view.fragment.instance.streamer.vm.SearchUserListViewModel
import app.event.RelationChangeEvent
import org.greenrobot.eventbus.Subscribe
import app.profile.RelationType
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.ThreadMode
import com.sysavik.lib_common.view.widget.MultiStatusView

/**
 * Page listing the users found for a search keyword.
 */
class SearchUserListFragment : EmptyPresenterBaseFragment() {
    /**
     * These stay null until initWithBundle runs, so every use goes through a safe call.
     */
    private var viewModel: SearchUserListViewModel? = null
    private var relationViewModel: UserRelationViewModel? = null
    private var adapter: MultipleViewTypeAdapter? = null
    // Kept in the arguments, which the system restores when it recreates the fragment.
    private var keyword: String?
        get() = arguments?.getString("keyword")
        set(value) = (arguments ?: Bundle().also { arguments = it }).putString("keyword", value)

    /**
     * newInstance stores the keyword through the property setter, which creates the arguments
     * bundle when none exists yet.
     */
    companion object {
        @JvmStatic
        fun newInstance(keyword: String?): SearchUserListFragment {
            return SearchUserListFragment().apply {
                this.keyword = keyword
            }
        }
    }
    /**
     * Must run before loadSearchResults, or viewModel is still null and the first search is
     * skipped. Observers are tied to this fragment's lifecycle, and null entries are dropped from
     * the list before it reaches the adapter.
     */
    private fun bindViewModels() {
        viewModel = ViewModelProviders.of(this).get(SearchUserListViewModel::class.java).also { vm ->
            vm.mergedList.observe(this) { list -> updateSearchResults(list?.filterNotNull()) }
            // The flag goes straight to setEnableLoadMore, so a false value turns off further
            // paging.
            vm.successFlag.observe(this) { enableLoadMore ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(enableLoadMore)
            }
        }
        // A true followState shows the loading indicator and false dismisses it.
        relationViewModel = ViewModelProviders.of(this).get(UserRelationViewModel::class.java).also { vm ->
            vm.followState.observe(
                this
            ) { showLoading: Boolean -> applyLoadingState(showLoading) }
        }
    }

    /**
     * Shared by the first load, pull-to-refresh, retry and submitKeyword, and each of them passes
     * true as the second argument. Load-more is the one path that calls search without it.
     */
    private fun loadSearchResults() {
        viewModel?.search(keyword, true)
    }

    /**
     * Null or empty keywords are ignored and leave the current results in place. Otherwise the
     * keyword is stored, the list scrolls to the top, and the loading state shows before the
     * search runs.
     */
    fun submitKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        this.keyword = keyword
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
        statusView?.setStatus(MultiStatusView.STATUS_LOADING)
        loadSearchResults()
    }

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(AppContext.context, R.color.transparent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_user_list
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * needsEventBus returning true is what registers this subscriber, and delivery happens on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelationShipChangeEvent(event: RelationChangeEvent) {
        val uid = event.userId
        val type = event.type
        viewModel?.updateRelation(uid, type)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        bindViewModels()
        val builder: MultipleViewTypeAdapter.Builder = MultipleViewTypeAdapter.Builder().setFragment(this)
            .addBinder(SearchTitleBinder())
        val  itemBinder: StreamerUserBinder = StreamerUserBinder()
        // Only a relation that maps to NotYet triggers a follow, and any other relation unfollows.
        // The two strings are passed to followUser unchanged.
        itemBinder.onFollowClick = {simpleUserEntity: SimpleUserEntity ->
            if (RelationType.NotYet == RelationType.getInstance(simpleUserEntity.getRelationType())) {
                 relationViewModel?.followUser(
                     "搜索结果页",
                     "SOCIAL_HUB",
                     simpleUserEntity.getUserId())
            } else {
                relationViewModel?.unfollowUser(simpleUserEntity.getUserId())
            }
        }
        // A logged-out user is sent to login and nothing else happens. Otherwise friend status
        // picks the target: non-friends get an add-friend request dialog and friends open chat.
        // Both paths send a trace event with the same three fields first.
        itemBinder.onActionClick = setOnActionClick@{ user ->
            if(!UserProfileCache.getInstance().isLoggedIn){
                Router("showme://login", requireActivity()).navigate()
                return@setOnActionClick
            }
            if(!user.isFriendStatus){
                val paramsTrace: MutableMap<TraceEventField, String> = HashMap()
                paramsTrace[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
                paramsTrace[TraceEventField.source] = "搜索用户列表页"
                paramsTrace[TraceEventField.targetId] = user.userId
                TraceManager.getInstance().trace(TraceEvent.ClickAddFriend,paramsTrace)
                val map:MutableMap<String,String> = HashMap()
                map["peerUid"] = user.userId
                Router("showme://add_friend_request_dialog",
                    requireContext())
                    .withParams(map)
                    .navigate()
            }else{
                val  paramsTrace: MutableMap<TraceEventField, String> = HashMap()
                paramsTrace[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
                paramsTrace[TraceEventField.targetId] = user.userId
                paramsTrace[TraceEventField.source] = "搜索用户列表页"
                TraceManager.getInstance().trace(TraceEvent.ClickChatPage,paramsTrace)
                val map:MutableMap<String,String> = HashMap()
                map["peerUid"] = user.userId
                Router("showme://chat_ui",
                    requireContext())
                    .withParams(map)
                    .navigate()
            }
        }

        // The position is counted among SimpleUserEntity items only, so the title row does not
        // shift it. For items [title, A, B], clicking B gives users [A, B] and position 1. A user
        // missing from the list opens that user's profile alone.
        itemBinder.onItemClick = { user, _ ->
            val users = itemBinder.adapter
                .items
                .filterIsInstance<SimpleUserEntity>()
            val position = users.indexOf(user)
            if (position < 0) {
                ShowmeNavUtil.openUserProfileWithSource(user, user.isOnLiveShow, "点击头像", "搜索")
            } else {
                ShowmeNavUtil.openLiveShowList(users, position, "点击头像", "搜索")
            }
        }
        adapter = builder.addBinder(itemBinder).build()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Load-more stays off until successFlag enables it.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { layout: RefreshLayout ->
            handleRefresh(layout)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { layout:RefreshLayout ->
            handleLoadMore(layout)
        }
        loadSearchResults()
        // The retry listener is registered only for the empty status.
        statusView.setStatus(MultiStatusView.STATUS_LOADING)
        statusView.setRetryListener(MultiStatusView.STATUS_EMPTY) { v: View ->
            handleRetry(v)
        }


    }
    /**
     * Refresh and load-more are both finished on every result, whichever one started the request.
     * A null or empty list shows the empty status without touching the adapter, so earlier rows
     * stay in it.
     */
    private fun updateSearchResults(mergedItems: List<Any>?) {
        statusView.setStatus(MultiStatusView.STATUS_CONTENT)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .finishLoadMore()
        if (mergedItems == null || mergedItems.isEmpty()) {
            statusView.setStatus(MultiStatusView.STATUS_EMPTY)
        } else {
            statusView.setStatus(MultiStatusView.STATUS_CONTENT)
            adapter?.replaceItems(mergedItems)
        }
    }

    private fun applyLoadingState(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }


    private fun handleRefresh(layout: RefreshLayout) {
        loadSearchResults()
    }

    /**
     * Load-more repeats the current keyword with the one-argument search call, unlike refresh.
     */
    private fun handleLoadMore(layout: RefreshLayout) {
        viewModel?.search(keyword)
    }

    /**
     * A retry switches the status view back to loading and reruns the search unless
     * getViewStatus() returns 1.
     */
    private fun handleRetry(v: View?) {
        if (statusView.getViewStatus() == 1) return
        statusView.setStatus(MultiStatusView.STATUS_LOADING)
        loadSearchResults()
    }
}
