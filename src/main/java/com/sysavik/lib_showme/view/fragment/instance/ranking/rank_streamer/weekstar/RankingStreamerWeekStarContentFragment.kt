/*
 * Shows a streamer's week-star ranking: two pages, this week and last week, hosted in a ViewPager2
 * with a tab strip, plus a header for last week's star and a bottom card with the given anchor's
 * own rank. initWithBundle first attaches observers to an activity-scoped VMWeekStar, then builds
 * the page fragments and the tabs. Selecting a page calls requestWeekStarInfo, which asks the view
 * model for data with a per-tab flag. Responses come back through the observers and are bound only
 * when their listId matches this fragment's, so instances with different lists can share one view
 * model.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.bean.request.RequestWeekStarInfo
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.UrlParamUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.viewmodule.VMWeekStar
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import callback5.RankingListClickListener
import logging.Logger2
import logging.LoggerFactory
import net.weltevo.runtime.Router
import settings.PreferenceManager
import ui.toast.ToastUtils2

class RankingStreamerWeekStarContentFragment : EmptyPresenterBaseFragment() {
    /**
     * Read from the arguments in onCreateView; used both to build requests and to drop responses
     * meant for other lists.
     */
    private var listId = 0
    private var introduceUrl = ""
    /**
     * requestWeekStarInfo unwraps this with !!, so create must be given a non-null id before any
     * page is selected.
     */
    private var anchorId: String? = null
    /**
     * Indexed by ViewPager position; initFragments fills it before setupTabs installs the adapter
     * that reads it.
     */
    protected var fragments: ArrayList<Fragment>? = null
    /**
     * Handed to the child fragments only once, in initFragments, so setUserClickListener must be
     * called before initWithBundle. The header click handlers unwrap it at click time.
     */
    private var userClickListener: RankingListClickListener?=null
    /**
     * Assigned in initData; requestWeekStarInfo unwraps it, so initData must run before any page
     * is selected.
     */
    private var viewModel: VMWeekStar? = null

    /**
     * Current page index, set by onPageSelected: index 0 requests with flag 1 and index 1 with
     * flag 0.
     */
    private var selectedTab = 0
    private val logger: Logger2 = LoggerFactory.getLogger("RankingStreamerWeekStarContentFragment")

    private fun applyTransparentBackground() {
        view?.findViewById<LinearLayout?>(R.id.lly_layout)?.setBackgroundColor(ContextCompat.getColor(
            AppContext.context, R.color.transparent))
    }

    /**
     * Builds the two pages in tab order, then passes the click listener on if one is already set.
     */
    private fun initFragments(){
        fragments = ArrayList()
        fragments!!.add(createThisWeekFragment())
        fragments!!.add(createLastWeekFragment())

        // 绑定用户点击监听器到fragments
        bindClickListenerToFragments()
    }


    companion object Factory{
        /**
         * Stores the values in the arguments Bundle, so they survive fragment recreation;
         * onCreateView reads them back under the same keys.
         */
        fun create(listId: Int, anchorId: String?): RankingStreamerWeekStarContentFragment {
            return RankingStreamerWeekStarContentFragment().apply {
                arguments = Bundle().apply {
                    putInt("listId", listId)
                    putString("anchorId", anchorId)
                }
            }
        }
    }
    
    /**
     * Rebuilds the tab views, binds them to the pager, installs an adapter over the prebuilt
     * fragments, and registers the page callback that triggers fetching.
     */
    private fun setupTabs() {
        val tabTitles = intArrayOf(R.string.week_star_this_week, R.string.week_star_last_week)
        // Clears existing tabs so repeated calls don't append duplicates.
        requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).removeAllViews()
        for ((count, title) in tabTitles.withIndex()) {
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).addView(TabViewFactory.createTabView(
                requireContext(),
                count,
                getString(title),
                count == 1,
                AppContext.context.resources.getDimensionPixelSize(R.dimen.d_166),
                R.drawable.bg_ranking_tab_unchecked_purple,
                Typeface.DEFAULT_BOLD
            ))
        }
        
        ViewPager2Delegate.bind(requireView().findViewById<ViewPager2>(R.id.vp_content), requireView().findViewById<DslTabLayout>(
            R.id.tab_layout_ranking), true)
        // Swiping is disabled, so pages change only through the bound tab layout.
        requireView().findViewById<ViewPager2>(R.id.vp_content).setUserInputEnabled(false)
        
        // Returns the prebuilt instances rather than new ones; getItemCount uses tabTitles.size
        // (2), which matches the two entries added in initFragments.
        requireView().findViewById<ViewPager2>(R.id.vp_content).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        
        requireView().findViewById<ViewPager2>(R.id.vp_content).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change refetches, so each tab's header and card reflect the request made
            // with that tab's flag.
            override fun onPageSelected(position: Int) {
                selectedTab = position
                requestWeekStarInfo()
            }
        })
        requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem = 0
    }

    /**
     * Puts the status view on a white background in status 1 before anything else. When offline it
     * switches to the error status and sends nothing. Otherwise the result arrives later through
     * the observers set in initData.
     */
    private fun requestWeekStarInfo(){
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(1)
        if (!NetworkUtils.isConnected(context)){
            //没网情况
            showErrorStatus()
            return
        }
        if (selectedTab==0){
            viewModel!!.getRankListInfo(RequestWeekStarInfo(anchorId!!, 1, listId, PreferenceManager.getInstance().lang),listId)
        }else{
            viewModel!!.getRankListInfo(RequestWeekStarInfo(anchorId!!, 0,listId,PreferenceManager.getInstance().lang),listId)
        }
    }

    /**
     * Fills the bottom card for the requested anchor, or hides it when there is no anchorRank or
     * status is 2.
     */
    private fun bindAnchorRank(responseWeekStarInfo: ResponseWeekStarInfo){
        val data = responseWeekStarInfo.data!!
        if(data.anchorRank==null || data.status == 2){
            requireView().findViewById<RelativeLayout>(R.id.rl_bottom_anchor_info).visibility = View.GONE
            return
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_bottom_anchor_info).visibility = View.VISIBLE
        val anchorInfo = data.anchorRank!!
        // Ranks 1 to 3 get their own colours, and every other value, including 0 and values over
        // 99, is grey.
        val contributionColor = when (anchorInfo.rankNum) {
            1 -> R.color.cFFB51B
            2 -> R.color.c9CC3E1
            3 -> R.color.cC19393
            else -> R.color.cB2B2B2
        }
        requireView().findViewById<TextView>(R.id.tv_streamer_no).setTextColor(ContextCompat.getColor(AppContext.context, contributionColor))
        // For example, rankNum 0 shows "-", 150 shows "99+" and 7 shows "7".
        if(anchorInfo.rankNum==0){
            requireView().findViewById<TextView>(R.id.tv_streamer_no).text = "-"
        }else if(anchorInfo.rankNum > 99){
            requireView().findViewById<TextView>(R.id.tv_streamer_no).text = "99+"
        }else{
            requireView().findViewById<TextView>(R.id.tv_streamer_no).text = ""+anchorInfo.rankNum
        }
        requireView().findViewById<AvatarWithLiving>(R.id.awl_week_star_anchor_own).setAvatar(anchorInfo.anchorHeadImage, true, "style/2x")
        requireView().findViewById<TextView>(R.id.tv_week_star_anchor_value).text = anchorInfo.anchorName
        if(anchorInfo.weekStarValue != 0){
            requireView().findViewById<TextView>(R.id.tv_week_star_anchor_value_unit).text = anchorInfo.weekStarValue.toString()
        }else{
            requireView().findViewById<TextView>(R.id.tv_week_star_anchor_value_unit).text = "0"
        }
        if(anchorInfo.userHeadImage.isNotEmpty()){
            requireView().findViewById<AvatarWithLiving>(R.id.awl_week_star_help).setAvatar(anchorInfo.userHeadImage, false, "style/2x")
        }else{
            requireView().findViewById<AvatarWithLiving>(R.id.awl_week_star_help).resetAvatar()
        }
        if(anchorInfo.userName.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_week_star_help_value).text = anchorInfo.userName
        }else{
            requireView().findViewById<TextView>(R.id.tv_week_star_help_value).text = resources.getString(R.string.week_star_no_data)
        }
        // A zero help value shows "-", whereas a zero week-star value shows "0".
        if(anchorInfo.userHelpValue != 0){
            requireView().findViewById<TextView>(R.id.tv_week_star_help_value_unit).text = anchorInfo.userHelpValue.toString()
        }else{
            requireView().findViewById<TextView>(R.id.tv_week_star_help_value_unit).text = "-"
        }
        // Returning true consumes every touch on the card, so touches never reach the views
        // beneath it.
        requireView().findViewById<RelativeLayout>(R.id.rl_bottom_anchor_info).setOnTouchListener { _, _ -> true }
    }

    /**
     * Fills the header only when lastWeekStar exists and has a non-empty anchorName. Otherwise
     * nothing here changes, and views keep whatever they showed before.
     */
    private fun bindLastWeekStar(responseWeekStarInfo: ResponseWeekStarInfo){
        val data = responseWeekStarInfo.data!!
        val lastWeebStar = data.lastWeekStar
        if(lastWeebStar!=null && !TextUtils.equals("",lastWeebStar.anchorName)) {
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).visibility = View.VISIBLE
            requireView().findViewById<AvatarWithLiving>(R.id.awl_week_star_anchor).setAvatar(lastWeebStar.anchorHeadImage,
                (lastWeebStar.isOnShow==1), "style/2x")
            requireView().findViewById<TextView>(R.id.tv_week_star_anchor_nickname).text = lastWeebStar.anchorName

            requireView().findViewById<AvatarWithLiving>(R.id.awl_best_help).setAvatar(lastWeebStar.userHeadImage,false, "style/2x")
            requireView().findViewById<TextView>(R.id.tv_best_help_nickname).text = lastWeebStar.userName

            ImageLoadUtils.loadRes(R.drawable.bg_ranking_champion_avatar, requireView().findViewById<ImageView>(R.id.iv_week_star_anchor_avatar_bg))

            // The lambdas capture this response's lastWeebStar, so a click reports the ids from
            // the latest bound response.
            requireView().findViewById<LinearLayout>(R.id.ll_week_star_anchor).setOnClickListener{
                userClickListener!!.onResult(lastWeebStar.anchorId,(lastWeebStar.isOnShow==1),lastWeebStar.anchorHeadImage,
                    "点击头像","周星榜")
            }
            requireView().findViewById<LinearLayout>(R.id.ll_best_help).setOnClickListener{
                userClickListener!!.onResult(lastWeebStar.userId,false,lastWeebStar.userHeadImage,
                    "点击头像","周星榜")
            }

        }
    }

    /**
     * The view model is scoped to the activity, so every instance of this fragment in it shares
     * the same LiveData. The observers are tied to viewLifecycleOwner and stop when the view is
     * destroyed.
     */
    private fun initData(){
        // get viewModel
        val viewModule = ViewModelProvider(requireActivity()).get(VMWeekStar::class.java)
        viewModule.getWeekStarInfo().observe(viewLifecycleOwner) {responseWeekStarInfo: ResponseWeekStarInfo ->
            logger.info("ResponseWeekStarInfo: ", responseWeekStarInfo.data.toString())
            // A response without data switches to status 2 and leaves the header and card
            // untouched.
            if (responseWeekStarInfo.data==null){
                showStatus(2)
                return@observe
            }
            // Ignores responses for another listId, which a sibling instance sharing the view
            // model may have requested.
            if (listId==responseWeekStarInfo.data!!.listId){
                introduceUrl = responseWeekStarInfo.data!!.introduceUrl
                showContent()
                bindLastWeekStar(responseWeekStarInfo)
                bindAnchorRank(responseWeekStarInfo)
            }
        }
        viewModule.getErrorMessage().observe(viewLifecycleOwner) {
            showErrorStatus()
            ToastUtils2.show(it)
        }
        viewModel = viewModule
        // Does nothing until a matching response has set introduceUrl. The stored value is
        // URL-decoded before routing.
        requireView().findViewById<ImageView>(R.id.tv_introduce).setOnClickListener{
            if (!TextUtils.equals("", introduceUrl)){
                Router(
                    UrlParamUtils.urlDecode(introduceUrl),
                    requireContext()
                ).navigate()
            }
        }
    }

    /**
     * Both pages are created the same way, from listId alone; the two tabs differ only in the flag
     * requestWeekStarInfo sends.
     */
    protected fun createThisWeekFragment(): Fragment {
        return RankingStreamerWeekStarListFragment.newInstance(listId) // 返回默认的列表Fragment
    }

    protected fun createLastWeekFragment(): Fragment {
        return RankingStreamerWeekStarListFragment.newInstance(listId) // 返回默认的列表Fragment
    }

    /**
     * Does nothing while no listener is set. The cast requires every entry in fragments to be a
     * RankingStreamerWeekStarListFragment.
     */
    protected fun bindClickListenerToFragments() {
        if (userClickListener == null) {
            return
        }
        for (fragment in fragments!!) {
            (fragment as RankingStreamerWeekStarListFragment).setUserClickListener(userClickListener)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking_week_star_content
    }

    fun setUserClickListener(listener: RankingListClickListener?) {
        userClickListener = listener
    }

    protected fun showContent(){
        statusView.setBackgroundColor(resources.getColor(R.color.transparent))
        showStatus(0)
    }

    /**
     * Arguments are read before delegating to the base class, so listId and anchorId are in place
     * for the later setup steps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        arguments?.let { bundle ->
            listId = bundle.getInt("listId")
            anchorId = bundle.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Order matters: initData must set viewModel and the observers before setupTabs can select a
     * page and fetch, and initFragments must fill fragments before the adapter asks for them.
     */
    override fun initWithBundle(savedInstanceState: Bundle?){
        statusView.layoutParams = (statusView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(0, AppContext.context.resources.getDimensionPixelSize(R.dimen.d_10), 0, 0)
        }
        initData()
        initFragments()
        setupTabs()
        applyTransparentBackground()
    }

    /**
     * After the base handling, this forces a white background and status 4 so the error state
     * covers the content.
     */
    override  fun showErrorStatus() {
        super.showErrorStatus()
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(4)
    }

    /**
     * Sets the empty-state image and text. Retrying from either the network or the empty state
     * refetches for the currently selected tab.
     */
    override fun onStatusViewReady(multiStatusView: MultiStatusView){
        super.onStatusViewReady(multiStatusView)
        multiStatusView.setStatusContent(MultiStatusView.STATUS_EMPTY,
            R.drawable.ph_empty_ranking,
            R.string.week_star_no_activity,
            0)
        multiStatusView.setRetryListener(MultiStatusView.STATUS_NETWORK) {
            requestWeekStarInfo()
        }

        multiStatusView.setRetryListener(MultiStatusView.STATUS_EMPTY) {
            requestWeekStarInfo()
        }
    }
}
