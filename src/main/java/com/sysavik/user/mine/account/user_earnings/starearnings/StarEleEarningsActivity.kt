/*
 * Shows a paged, refreshable list of daily star earnings. The list handling comes from
 * BaseListRefreshActivity, which receives the StarEleEarningAdapter and StarEleEarningsPresenter
 * created here. The class also sets the empty placeholder content and the toolbar, and provides a
 * router launcher.
 */
package com.sysavik.user.mine.account.user_earnings.starearnings

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.StarEleEarningsResponseList
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import router.RouterHolder

@Route(path = "/star_ele_earnings/activity")
class StarEleEarningsActivity :
    BaseListRefreshActivity<StarEleEarningsResponseList, StarEleEarningAdapter,
        StarEleEarningsPresenter>(), StarEarningsView {
    override fun createAdapter(): StarEleEarningAdapter {
        return StarEleEarningAdapter()
    }

    override fun createPresenter(): StarEleEarningsPresenter {
        return StarEleEarningsPresenter()
    }

    override fun onStatusViewReady(multiStatusView: MultiStatusView?) {
        super.onStatusViewReady(multiStatusView)
        // Sets the image and text used for status 2 of the MultiStatusView; the trailing 0 is
        // passed through as given. The !! throws if the base class hands over null.
        multiStatusView!!.setStatusContent(2,
            R.drawable.v3img_placeholder_nobill,
            R.string.elebean_no_detail, 0)
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.star_coin_daily_earning))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }


    companion object Launcher {
        fun navigate() {
            RouterHolder.getInstance().build("/star_ele_earnings/activity").navigation()
        }
    }
}
