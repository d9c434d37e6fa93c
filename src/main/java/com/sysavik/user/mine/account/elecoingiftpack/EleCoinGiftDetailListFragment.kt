/*
 * Shows one direction of gift-pack records as a refreshable list, with loading and paging driven
 * by the base class. The "show_type" argument stored by newInstance is read twice, once for the
 * adapter's title wording and once for the presenter, so both see the same direction. An instance
 * built without newInstance has no arguments, so both receive null. The empty-state content and
 * the status view background are customized here.
 */
package com.sysavik.user.mine.account.elecoingiftpack

import android.os.Bundle
import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponseInfo
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.user.R

class EleCoinGiftDetailListFragment :
    BaseListRefreshFragment<EleCoinGiftPackResponseInfo, EleCoinGiftDetailAdapter, EleCoinGiftPackPresenter>() ,EleCoinGiftPackView{


    override fun onStatusViewReady(listPage: MultiStatusView?) {
        super.onStatusViewReady(listPage)
        // The double-bang throws if the base class ever passes a null status view.
        listPage!!.setStatusContent(2, R.drawable.v3img_placeholder_nobill, R.string.elebean_no_detail,0)
    }

    override fun createAdapter(): EleCoinGiftDetailAdapter {
        return EleCoinGiftDetailAdapter(arguments?.getString("show_type"))
    }

    override fun createPresenter(): EleCoinGiftPackPresenter {
        return EleCoinGiftPackPresenter(arguments?.getString("show_type"))
    }

    companion object {
        /**
         * The key "show_type" must match the reads in createAdapter and createPresenter.
         */
        fun newInstance(type: String?): EleCoinGiftDetailListFragment {
            val fragment = EleCoinGiftDetailListFragment()
            val bundle = Bundle()
            bundle.putString("show_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initWithBundle(bundle: Bundle?) {
        super.initWithBundle(bundle)
        statusView.setBackgroundColor(resources.getColor(com.sysavik.lib_showme.R.color.c161823))

    }
}
