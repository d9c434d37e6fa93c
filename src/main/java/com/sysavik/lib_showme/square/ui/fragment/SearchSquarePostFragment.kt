/*
 * Shows the square posts found by a keyword search in a pull-to-refresh list, either from a list
 * handed in at creation or from requests made through SearchSquarePostViewModel. The fragment
 * sends requests to the ViewModel and listens to its details and flagLiveView streams; each
 * delivered list ends the refresh and load-more animations, then sets the status view to empty or
 * content. Clicks on list items open the detail or preview routes and pass entryPoint along;
 * follow and unfollow go to UserRelationViewModel. EventBus events for comment counts, deletions,
 * praise, gifts and relation changes are passed to the ViewModel, which updates the shared list.
 */
package com.sysavik.lib_showme.square.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService
import com.sysavik.lib_showme.square.ui.binder.SquareItemBinder
import com.sysavik.lib_showme.square.vm.SearchSquarePostViewModel
import com.sysavik.lib_showme.square.vm.UserRelationViewModel
import org.greenrobot.eventbus.Subscribe
import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.PostDeleteEvent
import post.events.PostPraiseState
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.ThreadMode
import app.event.RelationChangeEvent
import router.RouterHolder
import com.sysavik.lib_common.view.widget.MultiStatusView

/**
 * 搜索广场动态结果页。
 *
 * 设计要点：
 * - [items] 非空时，直接用传入列表展示，不请求网络。
 * - [items] 为空时，按关键词主动发起请求加载数据。
 * - 状态页取值：0 为内容，1 为加载中，2 为空数据。
 * - 通过 EventBus 监听评论数变化、删除、点赞变化、打赏数变化、关注状态变化，
 *   保持列表数据与全局事件同步。
 */
class SearchSquarePostFragment : EmptyPresenterBaseFragment() {
    /**
     * 列表适配器。
     */
    private lateinit var adapter: MultipleViewTypeAdapter

    /**
     * 主 ViewModel，负责搜索、加载更多以及列表数据的更新。
     */
    private var viewModel: SearchSquarePostViewModel? = null

    /**
     * 关注处理 ViewModel，负责关注/取消关注操作。
     */
    private var userRelationViewModel: UserRelationViewModel? = null

    /**
     * 当前搜索关键词。
     */
    private var keyword: String? = ""

    /**
     * 列表的初始数据。
     *
     * - 非空：直接把列表作为初始数据展示，不重新请求网络。
     * - 空：需要主动按关键词发起请求。
     */
    private var items: List<SquareItemDetail>? = null

    /**
     * 来源入口标识，点击详情、评论、打赏等跳转时透传给下游页面。
     */
    private var entryPoint = ""

    /**
     * The three values are set as fields on the new instance rather than in an arguments Bundle,
     * so they exist only on this instance object.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(
            items: List<SquareItemDetail>?,
            keyword: String?,
            entryPoint: String,
        ): SearchSquarePostFragment {
            return SearchSquarePostFragment().apply {
                this.keyword = keyword
                this.items = items
                this.entryPoint = entryPoint
            }
        }
    }

    /**
     * 订阅 ViewModel 的数据流：
     * 1. [SearchSquarePostViewModel.details]：广场动态列表。
     * 2. [SearchSquarePostViewModel.flagLiveView]：控制上拉加载更多的开关。
     *
     * 同时初始化 [userRelationViewModel] 用于关注操作，
     * 以及 [viewModel] 负责核心数据操作。
     */
    private fun observeViewModel() {
        // ViewModelProviders.of(this) scopes both ViewModels to this fragment, so later calls in
        // this class reach the same instances.
        val vm = ViewModelProviders.of(this)[SearchSquarePostViewModel::class.java]
        vm.details.observe(viewLifecycleOwner) {
            onPostsLoaded(it)
        }
        // This stream is tied to the fragment's own lifecycle, while details is tied to the view
        // lifecycle.
        vm.flagLiveView.observe(this) {
            onLoadMoreEnabledChanged(it)
        }
        this.viewModel = vm
        userRelationViewModel = ViewModelProviders.of(this)[UserRelationViewModel::class.java]
    }

    /**
     * 返回数据的处理：
     * 1. 总是结束刷新和加载动画（无论数据是否为空）。
     * 2. 如果列表为空，切换到空数据状态；
     *    否则切换到内容状态并刷新列表。
     */
    private fun onPostsLoaded(posts: List<SquareItemDetail>?) {
        statusView.setStatus(MultiStatusView.STATUS_CONTENT)
        // requireView() throws when no view exists; the details observer is bound to
        // viewLifecycleOwner, so it only runs while the view is alive.
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // A null list and an empty list are handled the same way: both show the empty state, and
        // the adapter keeps its previous rows.
        if (posts.isNullOrEmpty()) {
            statusView.setStatus(MultiStatusView.STATUS_EMPTY)
        } else {
            statusView.setStatus(MultiStatusView.STATUS_CONTENT)
            adapter.setList(posts)
        }
    }

    /**
     * 上拉加载更多的开关变化回调。
     */
    private fun onLoadMoreEnabledChanged(enabled: Boolean) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setEnableLoadMore(enabled)
    }

    /**
     * 下拉刷新回调：重新加载数据。
     */
    private fun onRefresh(v: RefreshLayout) {
        loadPosts()
    }

    /**
     * 上拉加载更多回调：按当前关键词加载更多搜索结果。
     */
    private fun onLoadMore(v: RefreshLayout) {
        // Differs from loadPosts only in leaving out the second argument true; the ViewModel
        // decides what that flag changes.
        viewModel?.search(keyword)
    }

    /**
     * 空数据状态页的点击事件。
     * 正在加载时忽略；否则切换为加载中，并重新发起请求。
     */
    private fun onRetryClick(v: View) {
        // Taps during a load are ignored, so repeated taps on the empty page do not start
        // duplicate requests.
        if (statusView.viewStatus == MultiStatusView.STATUS_LOADING) return
        statusView.setStatus(MultiStatusView.STATUS_LOADING)
        loadPosts()
    }

    /**
     * 发起请求加载广场动态列表。
     * 委托给 ViewModel 执行，状态切换由结果回调处理。
     */
    private fun loadPosts() {
        viewModel?.search(keyword, true)
    }

    /**
     * 更新关键词并重新搜索；仅在未传入初始列表时生效。
     *
     * @param keyword 新的搜索关键词
     */
    fun search(keyword: String?) {
        // With a seeded list a new keyword is ignored. For example, after newInstance(list, "a",
        // ...), search("b") changes nothing; with items null it stores "b", scrolls to the top and
        // reloads.
        if (keyword != null && items == null) {
            this.keyword = keyword
            // The safe calls let this run before the view exists; the keyword is still stored and
            // the request is still sent.
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
            statusView?.setStatus(MultiStatusView.STATUS_LOADING)
            loadPosts()
        }
    }

    /**
     * The color is read through the application context, so this does not need the fragment to be
     * attached.
     */
    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(AppContext.getContext(), R.color.transparent)
    }

    /**
     * 返回 Fragment 布局资源 ID。
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_square_post
    }

    /**
     * 评论数变化事件：委托 ViewModel 更新对应内容的评论计数。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCommentCountChangeEvent(event: ContentCountEvent) {
        // Each subscriber runs on the main thread (ThreadMode.MAIN), so list updates in the
        // ViewModel happen there; delivery depends on needsEventBus returning true.
        viewModel?.onCommentNumChanged(event)
    }

    /**
     * 内容删除事件：委托 ViewModel 从列表中移除已删除的内容项。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDeleteEvent(event: PostDeleteEvent) {
        viewModel?.removeItem(event.id)
    }

    /**
     * 点赞状态变化事件：委托 ViewModel 更新对应内容的点赞数据。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraiseChangeEvent(event: PostPraiseState) {
        viewModel?.updatePraise(event.praiseInfo)
    }

    /**
     * 打赏数变化事件：委托 ViewModel 更新对应内容的打赏数。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRewardsCountChangeEvent(event: ContentLongCountEvent) {
        viewModel?.updateGiftNum(event)
    }

    /**
     * 关注状态变化事件：委托 ViewModel 更新列表中内容项的关注状态。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelationShipChangeEvent(event: RelationChangeEvent) {
        // The user id and the relation type are passed on unchanged, so the ViewModel can update
        // every row by that author.
        val toId = event.userId
        val status = event.type
        viewModel?.updateRelation(toId, status)
    }

    /**
     * Fragment 初始化：
     * 1. 订阅 ViewModel 数据流。
     * 2. 配置适配器，绑定广场内容项的各类交互回调。
     * 3. 初始化 RecyclerView 和 SmartRefreshLayout。
     * 4. 决定首屏数据来源：
     *    - 如果 [items] 非空：直接把传入列表作为初始数据，不发请求。
     *    - 否则：主动调用 [loadPosts] 发起请求。
     * 5. 把状态页初始设为加载中，并注册空数据页的点击回调。
     *
     * 交互回调中的跳转统一携带 [entryPoint] 参数。
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        observeViewModel()
        // The adapter gets a single binder, so every row is drawn by SquareItemBinder.
        val builder = MultipleViewTypeAdapter.Builder().setFragment(this)
        val binder = SquareItemBinder()
        binder.sourcePage = entryPoint
        binder.transparentBackground = false
        // Navigates only when the row has a moment with a non-null id; otherwise the click does
        // nothing.
        binder.itemClickListener = { _, data ->
            data.moment?.id?.let { postId ->
                Router("showme://post_detail_page", requireContext())
                    .withParams(
                        mapOf(
                            "id" to postId,
                            "entryPoint" to entryPoint,
                        )
                    )
                    .navigate()
            }
        }
        // The two source labels are fixed strings passed with each follow request from this page.
        binder.followListener = { userId ->
            userRelationViewModel?.followUser("广场动态", "SQUARE", userId)
        }
        binder.unfollowListener = { userId ->
            userRelationViewModel?.unfollowUser(userId)
        }
        // Wraps each URL in a MediaItem in the same order and serializes the result with Gson for
        // the route. For example, three URLs with position 1 give a three-item list with pos 1.
        binder.imageClickListener = { imageList, position ->
            val previewItems = ArrayList<MediaPreviewData.MediaItem>(imageList.size)
            imageList.forEach { imageUrl ->
                previewItems += MediaPreviewData.MediaItem(url = imageUrl)
            }
            val previewData = MediaPreviewData(
                type = 1,
                pos = position,
                newMediaList = previewItems,
            )
            Router("showme://square_media_preview", requireContext())
                .withParams(
                    mapOf(
                        "previewJson" to GsonUtils.toJson(previewData)
                    )
                )
                .navigate()
        }
        // Same route as an item click, plus openDialogType "1"; the reward click below differs
        // only in using "2".
        binder.commentClickListener = { _, data ->
            data.moment?.id?.let { postId ->
                Router("showme://post_detail_page", requireContext())
                    .withParams(
                        mapOf(
                            "id" to postId,
                            "openDialogType" to "1",
                            "entryPoint" to entryPoint,
                        )
                    )
                    .navigate()
            }
        }
        binder.rewardClickListener = { _, data ->
            data.moment?.id?.let { postId ->
                Router("showme://post_detail_page", requireContext())
                    .withParams(
                        mapOf(
                            "id" to postId,
                            "openDialogType" to "2",
                            "entryPoint" to entryPoint,
                        )
                    )
                    .navigate()
            }
        }
        // The service is looked up by path and cast as nullable; if the lookup gives null, nothing
        // happens.
        binder.moreActionListener = { _, item ->
            val service = RouterHolder.getInstance()
                .build("/av/service")
                .navigation() as IAVModuleService?
            service?.shareSquareItem(item) { { id ->
                viewModel?.removeUserItems(id)
            } }
        }
        binder.expandClickListener = { item ->
            viewModel?.expandItem(item)
        }
        // onPostsLoaded reads this lateinit adapter, so it must be assigned before the details
        // observer first delivers a list.
        adapter = builder.addBinder(binder).build()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Load-more stays off until flagLiveView delivers true.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { onRefresh(it) }
        refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        // 首屏数据来源决策：
        // - 传入了 items：把数据塞入 ViewModel 直接展示，禁用下拉刷新。
        // - 未传入 items（或数据未能交给 ViewModel）：允许刷新，并主动发起请求。
        val seedItems = items
        // The flag is true only when a seed list exists and viewModel is non-null.
        // observeViewModel has already set viewModel, so a seed list gives true; no seed list
        // gives false, which turns refresh on and requests data.
        var dataPassed: Boolean
        if (seedItems != null) {
            refreshLayout.setEnableRefresh(false) // 有初始数据，禁用刷新
            dataPassed = viewModel?.details?.postValue(seedItems) != null
        } else {
            dataPassed = false
        }
        if (!dataPassed) {
            refreshLayout.setEnableRefresh(true)
            loadPosts()
        }
        // postValue delivers on a later main-thread pass, so this loading state is set first. The
        // seeded list then arrives through onPostsLoaded and replaces it with content or empty.
        statusView.setStatus(MultiStatusView.STATUS_LOADING)
        // The retry listener is attached to the empty state only, so only the empty page reloads
        // on tap.
        statusView.setRetryListener(MultiStatusView.STATUS_EMPTY) { onRetryClick(it) }
    }

    /**
     * 声明本 Fragment 需要接收 EventBus 事件。
     */
    override fun needsEventBus(): Boolean {
        return true
    }
}
