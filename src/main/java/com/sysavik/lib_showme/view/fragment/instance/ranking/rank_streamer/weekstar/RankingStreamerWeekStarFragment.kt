/*
 * Shows a tabbed set of week-star ranking pages for one anchor. initWithBundle registers
 * view-lifecycle observers on VMWeekStar. reloadData and the status-view retry taps call
 * requestRankingTitles, which either shows the error state or asks the view model for titles. Each
 * non-empty title response rebuilds the fragments list, adds one tab per title, binds the tabs to
 * the ViewPager2 and selects the page whose list id equals the listId argument. Views are looked
 * up through a per-id cache that clearViewCache empties.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.bean.request.RequestWeekStarTitleBar
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarRankTitleBarName
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.viewmodule.VMWeekStar
import settings.PreferenceManager
import callback5.RankingListClickListener
import ui.toast.ToastUtils2

class RankingStreamerWeekStarFragment : EmptyPresenterBaseFragment() {

    private var anchorId: String? = null

    companion object {
        /**
         * The two arguments are read back in onCreateView. requestRankingTitles needs a non-null
         * anchorId, because it passes the value with a non-null assertion.
         */
        fun newInstance(anchorId: String?, listID: Int): RankingStreamerWeekStarFragment {
            val fragment = RankingStreamerWeekStarFragment()
            val args = Bundle()
            args.putString("anchorId", anchorId)
            args.putInt("listId", listID)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until the first non-empty title response, and is replaced by a new list on every
     * later response.
     */
    protected var fragments: ArrayList<Fragment>? = null
        private set
    /**
     * Defaults to 0 when the argument is absent, because getInt returns 0 for a missing key.
     */
    private var listId: Int = 0
    /**
     * Applied only when bindClickListener runs after pages are built. A listener set later does
     * not reach pages that already exist.
     */
    private var clickListener: RankingListClickListener? = null
    private val logger = logging.LoggerFactory.getLogger("RankingStreamerWeekStarFragment")
    private var viewModel: VMWeekStar? = null

    private fun onErrorRetryClick(view: View) {
        requestRankingTitles()
    }

    private fun onEmptyRetryClick(view: View) {
        requestRankingTitles()
    }

    /**
     * A null response or null data changes nothing, so the status set by requestRankingTitles
     * stays. For example, three items give three titles and three list ids with matching indexes.
     */
    private fun onTitleBarLoaded(name: ResponseWeekStarRankTitleBarName?) {
        name?.data?.let { data ->
            if (data.isNotEmpty()) {
                // Switches the status view to code 0 on a transparent background before the pages
                // and tabs are built.
                showLoadingState()

                val titles = mutableListOf<String>()
                val listIds = mutableListOf<Int>()
                data.forEach { item ->
                    titles.add(item.listName ?: "")
                    listIds.add(item.listId)
                }

                initFragments(listIds)
                setupTabs(titles, listIds)
            } else {
                showEmptyState()
            }
        }
    }

    private fun onTitleBarError(message: String) {
        showErrorStatus()
        ToastUtils2.show(message)
    }

    /**
     * Every branch builds the same content fragment type. Sizes 1 to 4 go through the protected
     * creators in order, and any other size creates the pages directly: for example, 5 ids give 5
     * pages. An exception is logged and swallowed, which leaves whatever pages were already added.
     */
    private fun initFragments(listIDs: MutableList<Int>) {
        try {
            fragments = ArrayList()
            fragments!!.apply {
                // Every list id produces a page, while setupTabs adds a tab for every title.
                when (listIDs.size) {
                    1 -> {
                        add(createFirstFragment(listIDs[0]))
                    }
                    2 -> {
                        add(createFirstFragment(listIDs[0]))
                        add(createSecondFragment(listIDs[1]))
                    }
                    3 -> {
                        add(createFirstFragment(listIDs[0]))
                        add(createSecondFragment(listIDs[1]))
                        add(createThirdFragment(listIDs[2]))
                    }
                    4 -> {
                        add(createFirstFragment(listIDs[0]))
                        add(createSecondFragment(listIDs[1]))
                        add(createThirdFragment(listIDs[2]))
                        add(createFourthFragment(listIDs[3]))
                    }
                    else -> {
                        listIDs.forEach { id ->
                            add(RankingStreamerWeekStarContentFragment.create(id, anchorId))
                        }
                    }
                }
            }
            // Runs only after all pages are added. Its cast holds because every creator returns a
            // RankingStreamerWeekStarContentFragment.
            bindClickListener()
        } catch (e: Exception) {
            logger.info("initFragment", e)
        }
    }

    private fun setupTabs(titles: MutableList<String>, listIDs: MutableList<Int>) {
        // Clears the old tabs so that a reload does not append a second set.
        findViewCached<DslTabLayout>(R.id.tab_layout_ranking).removeAllViews()
        // The pager item count comes from the page list, while the tab count comes from titles.
        // The two match because both come from the same data items.
        titles.forEachIndexed { index, title ->
            findViewCached<DslTabLayout>(R.id.tab_layout_ranking)
                .addView(
                    TabViewFactory.createTabView(
                        requireContext(),
                        index,
                        title,
                        isEnd = index == titles.size - 1
                    )
                )
        }

        ViewPager2Delegate.bind(
            findViewCached<ViewPager2>(R.id.vp_content),
            findViewCached<DslTabLayout>(R.id.tab_layout_ranking),
            true
        )

        findViewCached<ViewPager2>(R.id.vp_content).apply {
            // Swiping is disabled, so the page changes only through the bound tabs.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@RankingStreamerWeekStarFragment) {
                // The adapter reads the list by reference, so fragments must be rebuilt by
                // initFragments before setupTabs installs the adapter.
                override fun createFragment(position: Int): Fragment = fragments!![position]
                override fun getItemCount(): Int = fragments!!.size
            }
            // 设置 ViewPager 的当前页面
            for (i in listIDs.indices) {
                if (listId == listIDs[i]) {
                    findViewCached<ViewPager2>(R.id.vp_content).currentItem = i
                    break
                }
            }
        }

    }

    /**
     * A white background and status 1 are set first. When offline, the view model is never called.
     * Otherwise, the result arrives later through the observers that initData registered.
     */
    private fun requestRankingTitles() {
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(1)

        // A request is skipped here and can be repeated by a retry tap on the status view or by
        // another reloadData call.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showErrorStatus()
        } else {
            viewModel!!.getRankListTitleData(
                RequestWeekStarTitleBar(anchorId!!, PreferenceManager.getInstance().lang)
            )
        }
    }

    /**
     * ViewModelProvider(this) scopes VMWeekStar to the fragment rather than its view. This must
     * run before requestRankingTitles, which dereferences viewModel with a non-null assertion.
     */
    private fun initData() {
        // Observers use the view as owner, so they are removed with it and a recreated view
        // adds them once again.
        viewModel = ViewModelProvider(this).get(VMWeekStar::class.java)
        // 观察排活动榜单更新
        viewModel!!.getRankTitleBarName().observe(viewLifecycleOwner) { name ->
            onTitleBarLoaded(name)
        }

        // 错误处理
        viewModel!!.getErrorMessage().observe(viewLifecycleOwner) { error ->
            onTitleBarError(error)
        }
    }

    protected fun createFirstFragment(listID: Int): Fragment =
        RankingStreamerWeekStarContentFragment.create(listID, anchorId)

    protected fun createSecondFragment(listID: Int): Fragment =
        RankingStreamerWeekStarContentFragment.create(listID, anchorId)

    protected fun createThirdFragment(listID: Int): Fragment =
        RankingStreamerWeekStarContentFragment.create(listID, anchorId)

    protected fun createFourthFragment(listID: Int): Fragment =
        RankingStreamerWeekStarContentFragment.create(listID, anchorId)

    /**
     * Sets the empty-state image and text. Both the network-status retry and the empty-state retry
     * re-request the titles.
     */
    override fun onStatusViewReady(multiStatusView: MultiStatusView) {
        super.onStatusViewReady(multiStatusView)
        multiStatusView.setStatusContent(
            MultiStatusView.STATUS_EMPTY,
            R.drawable.ph_empty_ranking, R.string.week_star_no_activity, 0
        )
        multiStatusView.setRetryListener(MultiStatusView.STATUS_NETWORK) { view -> onErrorRetryClick(view) }
        multiStatusView.setRetryListener(MultiStatusView.STATUS_EMPTY) { view -> onEmptyRetryClick(view) }
    }

    /**
     * Does nothing when no listener has been set. Otherwise, fragments must already be built,
     * since it is dereferenced with a non-null assertion.
     */
    protected fun bindClickListener() {
        val listener = clickListener ?: return
        fragments!!.forEach { fragment ->
            (fragment as RankingStreamerWeekStarContentFragment).setUserClickListener(listener)
        }
    }

    /**
     * Only stores the listener. It takes effect at the next initFragments call.
     */
    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        clickListener = rankingListClickListener
    }

    // 状态管理方法
    protected fun showLoadingState() {
        statusView.setBackgroundColor(resources.getColor(R.color.transparent))
        showStatus(0)
    }

    protected fun showEmptyState() {
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(2)
    }

    override fun reloadData() {
        super.reloadData()
        requestRankingTitles()
    }

    override fun getLayoutId(): Int = R.layout.fragment_week_star_streamter

    /**
     * The lly_layout background is made transparent only if the view already exists when this
     * runs.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.instance.context, R.color.transparent
            )
        )
        initData()
    }

    /**
     * Reading the arguments here refreshes anchorId and listId every time the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        arguments?.run {
            anchorId = getString("anchorId")
            listId = getInt("listId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The base handling runs first, then the white background and status 4 are applied after it.
     */
    override fun showErrorStatus() {
        super.showErrorStatus()
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(4)
    }

    /**
     * Entries belong to a single view instance, so clearViewCache must empty the map before a new
     * view is looked up.
     */
    val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view of the fragment's layout, caching it once found
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        // Only views that were found are stored, so a lookup made before the view exists is tried
        // again on the next call.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T
    }

}
