/*
 * Loads daily lucky-coin earnings one page at a time for the earnings list screen. Each loadPage
 * call requests that page with a size of 20. It ties the request to the view's lifecycle and
 * passes the returned list to view.updateItems under the same page number.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearnings

import app.video.ApiClient
import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponse
import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponseList
import list.ItemListPresenter
import app.rx.BaseObserver
import app.rx.RxTransformers

class LucklyEleEarningsPresenter : ItemListPresenter<LucklyEleEarningsResponseList, LucklyEarningsView>() {
    /**
     * Sent with each request as the number of rows per page.
     */
    override fun getPageSize(): Int {
       return 20
    }

    /**
     * Loads the given page.
     */
    override fun loadPage(page: Int) {
        ApiClient.getHttpService().lucklyEleEarings(
            page,
            getPageSize()
        ).compose(RxTransformers.ioToMainTransformer())
            .compose(view.bindToLifecycle())
            .subscribe(object : BaseObserver<LucklyEleEarningsResponse?>() {
                override fun onSuccess(data: LucklyEleEarningsResponse?) {
                    // Passes the page number back together with its rows, so each batch is matched
                    // to the page it was requested for.
                    view.updateItems(page, data?.data?.list as List<LucklyEleEarningsResponseList>)
                }
            }.setBaseView(view))
    }
}
