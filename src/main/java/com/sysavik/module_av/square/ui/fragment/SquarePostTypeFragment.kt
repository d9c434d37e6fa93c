/*
 * Shows one kind of square post list in a pull-to-refresh RecyclerView, with banners, post items
 * and a "no more" footer served by one multi-type adapter. All setup runs in initWithBundle, which
 * needs the view to exist because it calls requireView: it reads the arguments, builds the
 * adapter, sets up the status view, gets the view models, observes their LiveData and starts the
 * first refresh. Refresh and load-more both call vm.loadPosts, and the list the view model
 * publishes comes back through handlePostsLoaded. Bus subscribers at the end pass changes made
 * elsewhere to the view model, and pluginManager forwards visibility changes to its plugins.
 */
package com.sysavik.module_av.square.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.functionplugin.BaseFragmentPluginManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.scrollToTop
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.ui.binder.SquareBannerBinder
import com.sysavik.lib_showme.square.ui.binder.SquareItemBinder
import com.sysavik.lib_showme.square.vm.UserRelationViewModel
import com.sysavik.module_av.square.ui.binder.NoMoreBinder
import com.sysavik.module_av.square.ui.plugins.squareposttypefragment.AutoPlayLogicPlugin
import com.sysavik.module_av.square.ui.plugins.squareposttypefragment.BaseSquarePostTypeFragmentPlugin
import com.sysavik.module_av.square.ui.widget.SquareMoreDialog
import com.sysavik.module_av.square.vm.SquarePostListViewModel
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.Subscribe
import net.fennerel.lib.MultipleViewTypeAdapter
import net.weltevo.runtime.Router
import event.TagDetailHost
import org.greenrobot.eventbus.ThreadMode
import app.event.CloseEvent
import app.event.RelationChangeEvent
import app.event.TypeEvent
import post.events.ContentCountEvent
import post.events.ContentLongCountEvent
import post.events.PostDeleteEvent
import post.events.PostPraiseState

class SquarePostTypeFragment : EmptyPresenterBaseFragment() {
    private lateinit var adapter: MultipleViewTypeAdapter
    lateinit var vm: SquarePostListViewModel
    /**
     * List kind from the arguments: 3 loads a profile user's posts, 4 gets the follower empty text
     * and an opaque item background, and 5 gets the liked empty text, whose button opens the main
     * page instead of retrying. TypeEvent.type is also compared with it.
     */
    private var type = 0
    /**
     * Set only when type is 3, and stays null otherwise; it is passed unchanged to every loadPosts
     * call.
     */
    private var profileUserId: String? = null
    /**
     * These three strings fall back to "" when the argument is missing or null.
     */
    private var regionType: String = ""
    private var entryPoint: String = ""
    private var topic: String = ""

    /**
     * Nullable because it is only created in initAdapter; handleUnreadCount reaches it with ?.
     */
    private var detailAdapter: SquareItemBinder? = null

    private lateinit var userRelationVM: UserRelationViewModel

    /**
     * Must run after type and entryPoint are read, because the binder copies both once here, and
     * after the view exists, because it looks up the RecyclerView.
     */
    private fun initAdapter() {
        detailAdapter = SquareItemBinder().apply {
            sourcePage = entryPoint
            displayMode = type
            transparentBackground = type != 4
            // Items whose moment or id is null are ignored, since let only runs on a non-null id.
            itemClickListener = { position, data ->
                data.moment?.id?.let { id ->
                    Router("showme://post_detail_page", requireContext())
                        .putParams(mapOf("id" to id, "entryPoint" to sourcePage))
                        .go()
                }
            }
            followListener = { userId ->
                userRelationVM.followUser("广场动态", "SQUARE", userId)
            }
            unfollowListener = { userId ->
                userRelationVM.unfollowUser(userId)
            }
            // The media list and tapped index are serialized to JSON, so the preview page receives
            // them as a single string parameter.
            imageClickListener = { mediaList, index ->
                Router("showme://square_media_preview", requireContext())
                    .putParams(mapOf("previewJson" to GsonUtils.toJson(
                        MediaPreviewData(1, mediaList, index)
                    )))
                    .go()
            }
            // Same detail route as an item tap, plus openDialogType "1"; the reward listener below
            // sends "2" instead. Here this.sourcePage is the binder's own sourcePage, which holds
            // entryPoint.
            commentClickListener = { position, data ->
                data.moment?.id?.let { id ->
                    Router("showme://post_detail_page", requireContext())
                        .putParams(mapOf(
                            "id" to id,
                            "openDialogType" to "1",
                            "entryPoint" to this.sourcePage
                        ))
                        .go()
                }
            }
            rewardClickListener = { position, data ->
                data.moment?.id?.let { id ->
                    Router("showme://post_detail_page", requireContext())
                        .putParams(mapOf(
                            "id" to id,
                            "openDialogType" to "2",
                            "entryPoint" to this.sourcePage
                        ))
                        .go()
                }
            }
            // Blocking a user from the dialog asks the view model to drop all posts by that user
            // ID.
            moreActionListener = { position, data ->
                SquareMoreDialog(data).apply {
                    setOnBlockedListener { userId ->
                        vm.removeUserPosts(userId)
                    }
                }.showInActivity(requireActivity(), true)
            }
            expandClickListener = { data ->
                vm.showAllContent(data)
            }
        }

        val bannerBinder = SquareBannerBinder().apply {
            // A banner with a null or empty linkUrl does nothing when tapped.
            clickListener = { banner ->
                val linkUrl = banner.linkUrl
                if (!linkUrl.isNullOrEmpty()) {
                    Router(linkUrl, requireContext()).go()
                }
            }
        }

        // The !! cannot fail here because detailAdapter was assigned a few lines above.
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(bannerBinder)
            .addBinder(detailAdapter!!)
            .addBinder(NoMoreBinder())
            .build()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun needsEventBus() = true

    /**
     * The bundle parameter is not used; values come from the fragment arguments that newInstance
     * set.
     */
    override fun initWithBundle(bundle: Bundle?) {
        // With no arguments, type stays 0 and the three strings stay "".
        arguments?.let {
            type = it.getInt("type")
            regionType = it.getString("regionType") ?: ""
            entryPoint = it.getString("entryPoint") ?: ""
            topic = it.getString("topic") ?: ""
        }

        profileUserId = if (type == 3) UserProfileCache.getInstance().userId2 else null
        initAdapter()
        val statusView = requireView().findViewById<MultiStatusView>(R.id.statusView).apply {
            // Status 1 is the loading state, 0 shows the list and 2 is the empty state.
            // handleStatusClick handles taps on the empty state.
            setStatus(1)
            setRetryListener(2) {
                handleStatusClick(it)
            }
            when (type) {
                4 -> {
                    // The last argument is a button text; only type 5 passes one (view popular
                    // moments), and 0 means no button.
                    setStatusContent(
                        2,
                        R.drawable.v3img_placeholder_nouser_dynamic,
                        R.string.tv_square_no_moments_follower,
                        0
                    )
                }
                5 -> {
                    setStatusContent(
                        2,
                        R.drawable.v3img_placeholder_nouser_dynamic,
                        R.string.tv_square_have_not_liked_moment,
                        R.string.tv_square_view_popular_moments
                    )
                }
                else -> {
                    setStatusContent(
                        2,
                        R.drawable.v3img_placeholder_nouser_dynamic,
                        R.string.tv_square_no_moment_yet,
                        0
                    )
                }
            }
        }

        // Scoped to the fragment rather than its view, so list data survives view recreation.
        vm = ViewModelProviders.of(this).get(SquarePostListViewModel::class.java)

        userRelationVM = ViewModelProviders.of(this).get(UserRelationViewModel::class.java)
        // All three observers use viewLifecycleOwner, so they are removed with the view and a
        // recreated view registers each of them once.
        vm.listData.observe(viewLifecycleOwner, Observer { list ->
            handlePostsLoaded(list)
        })

        // Although the name says loading, the value is the has-more flag for paging.
        vm.loadingLiveData.observe(viewLifecycleOwner, Observer { hasMore ->
            handleLoadMoreEnabled(hasMore)
        })

        // Only positive counts reach the binder (see handleUnreadCount).
        vm.countLive.observe(viewLifecycleOwner, Observer {
                handleUnreadCount(it)
        })

        // The first load is started directly, before the refresh and load-more listeners are
        // attached.
        refreshPosts()

        val refreshLayout =
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefreshRequested(refreshLayout)
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMoreRequested(refreshLayout)
        }

        BusRegistry.create(TagDetailHost::class.java)
            .attachScrollListener(this)

        // Plugins are told the page is visible once, at the end of setup.
        pluginManager.forEachPlugin { plugin ->
            plugin.onPageVisible()
        }
    }

    /**
     * Ends both the refresh and the load-more animation whatever started the load. A null or empty
     * list shows status 2 and returns without touching the adapter, so earlier items stay there
     * under the empty view.
     */
    private fun handlePostsLoaded(posts: List<Any>?) {
        val statusView = requireView().findViewById<MultiStatusView>(R.id.statusView)
        statusView.setStatus(0)
        val refreshLayout =
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(
                R.id.refreshLayout
            )
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        if (posts.isNullOrEmpty()) {
            statusView.setStatus(2)
            return
        } else {
            statusView.setStatus(0)
        }

        // view? is null-safe because the callback can arrive after the view is gone; scrollBy(0,
        // 0) moves nothing.
        adapter.setList(posts) {
            // 列表更新后轻推一下列表
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollBy(0, 0)
        }
    }

    /**
     * Load-more is disabled while a refresh runs and only comes back when this receives true. Each
     * false asks the view model to append the footer item.
     */
    private fun handleLoadMoreEnabled(hasMore: Boolean) {
        val refreshLayout = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setEnableLoadMore(hasMore)

        if (!hasMore) {
            vm.appendLoadingFooter()
        }
    }


    /**
     * Zero or negative counts leave the previous rewardGuidePosition in place. For example, 3 sets
     * it to 3, and a later 0 keeps it at 3.
     */
    private fun handleUnreadCount(unReadCount:Int) {
        if(unReadCount>0){
            detailAdapter?.rewardGuidePosition = unReadCount
        }
    }

    override fun getLayoutId() = R.layout.av_fragment_square_post_type

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(AppContext.getContext(), R.color.transparent)
    }

    override fun useCustomLayout(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created when the fragment is constructed, long before initWithBundle uses it;
     * AutoPlayLogicPlugin is its only plugin.
     */
    private val pluginManager = BaseFragmentPluginManager<SquarePostTypeFragment, BaseSquarePostTypeFragmentPlugin>(this,
        AutoPlayLogicPlugin(this)
    )

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        loadMorePosts()
    }

    /**
     * Leaves out the trailing true that refreshPosts passes, so this call continues paging instead
     * of reloading.
     */
    private fun loadMorePosts() {
        vm.loadPosts(type, profileUserId, regionType, topic)
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        refreshPosts()
    }

    /**
     * Load-more is turned off before reloading so it cannot overlap the refresh;
     * handleLoadMoreEnabled turns it back on.
     */
    private fun refreshPosts() {
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(false)
        vm.loadPosts(type, profileUserId, regionType, topic, true)
    }

    private fun handleStatusClick(view: View) {
        val statusView = requireView().findViewById<MultiStatusView>(R.id.statusView)
        // 如果已经在加载中，直接返回，不做任何操作
        if (statusView.getViewStatus() == 1) return

        // For the liked list (type 5), the empty-state button opens main page tab 1 instead of
        // reloading.
        if (type == 5) {
            Router("showme://mainpage?tabIndex=1", requireContext()).go()
        } else {
            // 点击后切换到加载状态
            statusView.setStatus(1)
            // 执行刷新逻辑
            refreshPosts() // 使用 refreshPosts() 来刷新数据
        }
    }

    companion object {
        /**
         * entryPoint is required, while a null regionType or topic is stored as null and read back
         * as "".
         */
        fun newInstance(
            type: Int,
            regionType: String? = null,
            entryPoint: String,
            topic: String? = null,
        ): SquarePostTypeFragment {
            return SquarePostTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("regionType", regionType)
                    putString("entryPoint", entryPoint)
                    putString("topic", topic)
                }
            }
        }
    }

    /**
     * hidden is true when the fragment becomes hidden, so plugins get the opposite of "visible".
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        pluginManager.forEachPlugin { plugin ->
            plugin.onPageVisibilityChanged(hidden)
        }
    }

    /****************************event****************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostPraiseChangeEvent(event: PostPraiseState) {
        // Each handler below only hands the change to the view model, and the updated list comes
        // back through listData.
        vm.applyPraiseInfo(event.praiseInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostCommentCountChangeEvent(event: ContentCountEvent) {
        vm.onCommentCountChanged(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRewardsCountChangeEvent(event: ContentLongCountEvent) {
        vm.onGiftNumChanged(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainActivityMotionDownEvent(event: CloseEvent) {
        // A CloseEvent clears the reward guide from the list.
        vm.clearRewardGuide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDeleteEvent(event: PostDeleteEvent) {
        // Removes the deleted post's moment by its id, so it also disappears from this list.
        vm.removeMoment(event.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainReselectTab(event: TypeEvent) {
        // Only the fragment whose type matches the reselected tab reacts. autoRefresh fires the
        // refresh listener after 300 ms, which leads to refreshPosts.
        if (this.type == event.type) {
            // 先滚动到顶部
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.scrollToTop()
            // 使用 SmartRefreshLayout 的自动刷新方法
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh(300) // 300ms 延迟
        }
    }

    /**
     * 关注或取关通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRelationShipChangeEvent(event: RelationChangeEvent) {
        // Follow or unfollow changes made anywhere are applied to this list's items by user ID and
        // relation type.
        vm.updateUserRelation(event.userId, event.type)
    }

}
