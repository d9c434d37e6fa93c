/*
 * Hosts three ranking pages, for day, week and month, in a ViewPager2 driven only by a
 * DslTabLayout. onCreateView copies the source, show type and region from the arguments and binds
 * the user_container view. initWithBundle sets the pager margin and background, then builds the
 * page list before installing the tabs and adapter. An optional click listener is passed to every
 * page.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.FragmentPopularityStreamterBinding
import com.sysavik.lib_showme.utils.TabViewFactory.createTabView
import callback5.RankingListClickListener
import region.RegionManager

class RankingUserFragment : EmptyPresenterBaseFragment() {

    private var skipFrom: String? = null

    private var showType: String? = null

    private var fragments: ArrayList<Fragment>? = null

    private var listener: RankingListClickListener? = null

    private var binding: FragmentPopularityStreamterBinding? = null
    private var region: String? = RegionManager.getManager().region

    override fun getLayoutId(): Int = R.layout.fragment_popularity_streamter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 获取从外部传入的 skipFrom 参数
        arguments?.let {
            // When arguments exist, all three fields are overwritten. Bundle.getString returns
            // null for a missing key, so a bundle without "region" sets region to null rather than
            // keeping RegionManager's value.
            skipFrom = it.getString("skip_from")  // 获取从外部传递的 skipFrom
            showType = it.getString("show_type")
            region = it.getString("region")
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding is built on the user_container child, not the root view. It stays null if
        // onCreateView returns no view.
        view?.let { binding = FragmentPopularityStreamterBinding.bind(it.findViewById(R.id.user_container)) }
        return view
    }

    protected fun getFragments() = fragments

    /**
     * The period goes in the first slot, followed by this fragment's showType and region.
     */
    protected fun createDayFragment(): Fragment =
        RankingUserListWithHeadFragment.newInstance(
            "ByDay",
            showType, region
        )

    protected fun createWeekFragment(): Fragment =
        RankingUserListWithHeadFragment.newInstance(
            "ByWeek",
            showType,
            region
        )

    protected fun createMonthFragment(): Fragment =
        RankingUserListWithHeadFragment.newInstance(
            "ByMonth",
            showType,
            region
        )

    /**
     * The list order must be day, week, month to match the tab titles, because the pager adapter
     * picks pages by index from this list.
     */
    private fun initFragments() {
        fragments = ArrayList()
        fragments?.add(createDayFragment())
        fragments?.add(createWeekFragment())
        fragments?.add(createMonthFragment())
        dispatchListener()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Only the "home_fragment" source gets a d_10 top margin on the pager; every other source,
        // null included, gets 0.
        if (skipFrom == "home_fragment") {
            requireView().findViewById<ViewPager2>(R.id.vp_content)
                .setMarginTop(
                    AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_10)
                )
        } else {
            requireView().findViewById<ViewPager2>(R.id.vp_content)
                .setMarginTop(0)
        }

        // 设置背景为透明
        setTransparentBackground()
        // 初始化 ViewPager Fragment
        initFragments()
        // 设置顶部tab
        setupTabs()

        binding?.tabLayoutRanking?.setHeight(AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_26))
    }

    private fun setTransparentBackground() {
        // 将 lly_layout 的背景设为透明
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.getContext(),
                R.color.transparent
            )
        )
    }

    /***
     *
     * 设置tab顶部 日周月
     * */
    private fun setupTabs() {
        // 定义 Tab 标题资源数组
        val titles = intArrayOf(R.string.ranking_day, R.string.ranking_week, R.string.ranking_month)
        // currentIndex runs 0, 1, 2. Only index 2, the month tab, gets true for the last argument
        // of createTabView.
        var index = 0
        for (title in titles) {
            val currentIndex = index++

            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking)
                .addView(createTabView(requireContext(), currentIndex, getString(title), currentIndex == 2))
        }
        val pager2: ViewPager2 = requireView().findViewById(R.id.vp_content)

        // 用 ViewPager2Delegate 连接 DslTabLayout 和 ViewPager2
        ViewPager2Delegate.install(pager2, requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking), true)

        // 禁用 ViewPager2 的滑动输入
        pager2.isUserInputEnabled = false

        // 设置适配器
        pager2.adapter = object : FragmentStateAdapter(this) {
            // The page list must be filled by initFragments before the pager asks for a page, or
            // the !! throws. The item count of 3 equals both the title count and the page count.
            override fun createFragment(position: Int) = getFragments()!![position]

            override fun getItemCount() = titles.size
        }
    }

    /**
     * Does nothing while no listener is set. Otherwise every page must be a
     * RankingUserListWithHeadFragment, or the cast throws.
     */
    protected fun dispatchListener() {
        if (listener == null) {
            return
        }
        for (fragment in fragments!!) {
            (fragment as RankingUserListWithHeadFragment).setClickHandler(listener)
        }
    }

    companion object {
        /**
         * The bundle keys here are the ones onCreateView reads back.
         */
        fun newInstance(skipFrom: String?, showType: String?, region: String?): RankingUserFragment {
            val fragment: RankingUserFragment = RankingUserFragment()
            val args: Bundle = Bundle()

            args.run {
                putString("skip_from", skipFrom)
                putString("show_type", showType)
                putString("region", region)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
