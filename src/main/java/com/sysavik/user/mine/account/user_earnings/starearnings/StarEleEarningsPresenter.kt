package com.sysavik.user.mine.account.user_earnings.starearnings

import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.response.StarEleEarningsResponse
import com.sysavik.lib_common.bean.response.StarEleEarningsResponseList
import com.sysavik.lib_common.view.baseview.BaseView
import list.ItemListPresenter
import app.video.ApiClient

class StarEleEarningsPresenter : ItemListPresenter<StarEleEarningsResponseList, StarEarningsView>() {
    /**
     * The page is sent as the request's page argument, with getPageSize() as the size, and the same page
     * is handed back to updateItems so results go to the page that asked for them.
     */
    override fun loadPage(page: Int) {
        ApiClient.getHttpService()
            .starEleEarings(page, getPageSize())
            .compose(RxTransformers.ioToMainTransformer<StarEleEarningsResponse>())
            .compose((view as StarEarningsView).bindToLifecycle())
            .subscribe(object : BaseObserver<StarEleEarningsResponse?>() {
                // A null result or detail turns into null for the cast, so a missing list reaches
                // updateItems as null.
                override fun onSuccess(result: StarEleEarningsResponse?) {
                    (this@StarEleEarningsPresenter.view as StarEarningsView).updateItems(page,
                        result?.detail?.records as List<StarEleEarningsResponseList>?)
                }

            }.setBaseView(view as BaseView))
    }

    /**
     * Fixed page size of 20 records per request.
     */
    override fun getPageSize(): Int {
        return 20
    }
}
