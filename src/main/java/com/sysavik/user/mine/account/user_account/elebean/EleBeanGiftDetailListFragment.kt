/*
 * Shows gift-pack records of one direction in a refreshing list. The show_type argument written by
 * newInstance is read twice: by the adapter, which picks the title wording, and by the presenter.
 */
package com.sysavik.user.mine.account.user_account.elebean

import android.os.Bundle
import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponseInfo
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_showme.R as ShowMeR
import com.sysavik.user.R

class EleBeanGiftDetailListFragment :
    BaseListRefreshFragment<EleBeanGiftPackResponseInfo, EleBeanGiftDetailAdapter, EleBeanGiftPackPresenter>(),
    EleBeanGiftPackView {

    override fun onStatusViewReady(multiStatusView: MultiStatusView?) {
        super.onStatusViewReady(multiStatusView)
        // Sets the content for status 2 to the no-bill placeholder and the no-detail text; it runs
        // after the base setup, so these values replace the base ones.
        multiStatusView!!.setStatusContent(
            2,
            R.drawable.v3img_placeholder_nobill, R.string.elebean_no_detail, 0
        )
    }

    override fun createAdapter(): EleBeanGiftDetailAdapter {
        return EleBeanGiftDetailAdapter(arguments?.getInt("show_type"))
    }

    override fun createPresenter(): EleBeanGiftPackPresenter {
        // With no arguments, the presenter falls back to type 1 while the adapter gets null and
        // uses the sending wording.
        return EleBeanGiftPackPresenter(arguments?.getInt("show_type") ?: 1)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        super.initWithBundle(savedInstanceState)
        rootView.setBackgroundColor(resources.getColor(ShowMeR.color.c161823))
    }

    companion object {
        fun newInstance(type: Int): EleBeanGiftDetailListFragment {
            val eleBeanGiftDetailListFragment = EleBeanGiftDetailListFragment()
            val args = Bundle()
            args.putInt("show_type", type)
            eleBeanGiftDetailListFragment.arguments = args
            return eleBeanGiftDetailListFragment
        }
    }
}
