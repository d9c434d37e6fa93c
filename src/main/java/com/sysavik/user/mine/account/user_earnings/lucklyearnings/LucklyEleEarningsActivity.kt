/*
 * Pull-to-refresh, paged list of daily lucky-coin earnings, opened through the router path it
 * registers. The base list activity uses the adapter and presenter made here. The presenter
 * fetches each page and hands its rows to this view. This class itself only sets the empty-state
 * content and the toolbar look.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearnings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponseList
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import router.RouterHolder

@Route(path = "/luckly_ele_earnings/activity")
class LucklyEleEarningsActivity :
    BaseListRefreshActivity<LucklyEleEarningsResponseList, LucklyEleEarningAdapter, LucklyEleEarningsPresenter>(),
    LucklyEarningsView {

    companion object Navigator {

        fun navigate() {
            RouterHolder.getInstance().build("/luckly_ele_earnings/activity").navigation()
        }
    }

    override fun createAdapter(): LucklyEleEarningAdapter =
        LucklyEleEarningAdapter()

    override fun createPresenter(): LucklyEleEarningsPresenter =
        LucklyEleEarningsPresenter()

    /**
     * Sets status code 2 to the no-bill image and no-detail text; the !! throws if a null view is
     * passed in.
     */
    override fun onStatusViewReady(multiStatusView: MultiStatusView?) {
        super.onStatusViewReady(multiStatusView)
        multiStatusView!!.setStatusContent(
            2,
            R.drawable.v3img_placeholder_nobill,
            R.string.elebean_no_detail,
            0
        )
    }
    /**
     * Styles the toolBarView field rather than the toolBar parameter, so that field must already
     * be set when this runs.
     */
    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.daily_lucky_coins_income))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }
}
