package com.sysavik.user.mine.account.elebrick

import app.video.ApiClient
import com.sysavik.lib_common.bean.response.EleBrickDetailResponse
import com.sysavik.lib_common.bean.response.EleBrickDetailResponseInfoList
import list.ItemListPresenter
import app.rx.BaseObserver
import app.rx.RxTransformers

class EleBrickDetailPresenter : ItemListPresenter<EleBrickDetailResponseInfoList, EleBrickDetailView>() {
    // Requests the given page of records and hands them to the view
    override fun loadPage(page: Int) {
        ApiClient.getHttpService().eleBrickDetail(page, getPageSize()).compose(RxTransformers.ioToMainTransformer())
            .compose(view.bindToLifecycle())
            .subscribe(object : BaseObserver<EleBrickDetailResponse>() {
                override fun onSuccess(bean: EleBrickDetailResponse?) {
                    // records is force-unwrapped, so a response without data or records throws
                    // here instead of reaching the view.
                    this@EleBrickDetailPresenter.view.updateItems(page, bean?.data?.records!!)
                }
            }.setBaseView(view))
    }

    // Number of records requested per page
    override fun getPageSize(): Int {
        // Page size sent with every request, and read back through getPageSize rather than
        // repeated.
        return 20
    }
}
