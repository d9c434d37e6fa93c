/*
 * Shows the daily wallet detail list with refresh support. It supplies EleBrickDetailAdapter for
 * the rows and EleBrickDetailPresenter, and the base list-refresh activity obtains both through
 * the create methods. It also sets the empty-state content and styles the toolbar.
 */
package com.sysavik.user.mine.account.elebrick

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.EleBrickDetailResponseInfoList
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import router.RouterHolder

@Route(path = "/ele_brick_detail/activity")
class EleBrickDetailActivity :
    BaseListRefreshActivity<EleBrickDetailResponseInfoList, EleBrickDetailAdapter, EleBrickDetailPresenter>(),
    EleBrickDetailView {
    companion object {
        fun navigate() {
            RouterHolder.getInstance().build("/ele_brick_detail/activity").navigation()
        }
    }

    override fun createAdapter(): EleBrickDetailAdapter {
        return EleBrickDetailAdapter()
    }

    override fun createPresenter(): EleBrickDetailPresenter {
        return EleBrickDetailPresenter()
    }

    /**
     * Assigns the no-bill image and the no-detail text to status 2 of the status view. The !!
     * means a null status view passed here throws.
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
     * Uses the same title, hidden divider and background colour as the balance screen, so the two
     * pages match.
     */
    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.lantaren_wallet_elerich))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }
}
