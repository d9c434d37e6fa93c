/*
 * Loads pages of short videos for VodListView from one of three feeds chosen by type. The last
 * requested page is kept so repeat requests can be skipped. Results go to view.showVideos, and
 * failures go to view.showLoadError. On error, page is reset so the same page can be asked for
 * again.
 */
package com.sysavik.module_av.shortvideo.play.video_new

import app.video.ApiClient
import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.VideoInfo
import com.sysavik.lib_common.bean.request.VideoListRequest
import com.sysavik.lib_common.view.baseview.BasePresenter
import com.sysavik.lib_showme.service.VideoExcludeService

class VodListPresenter : BasePresenter<VodListView>() {
    private var page = 0
    private val showcaseIds = mutableListOf<String>()
    /**
     * The view must be attached when this is called, since view!! is dereferenced while building
     * the chain.
     */
    fun loadVideos(showcaseId: String?, page: Int,type: Int) {
        // Skips a repeat of the same non-zero page. For example, two loadVideos(id, 3, t) calls in
        // a row hit the API once, while page 0 always reloads.
        if (this.page == page && page != 0) {
            return
        }
        this.page = page
        when (type) {
            // Type 1 selects the latest feed and type 2 the followed feed; both send only page and
            // size.
            1 -> ApiClient.getHttpService().getLatestVideo(
                VideoListRequest(
                    this.page,
                    getPageSize()
                )
            )
            2 -> ApiClient.getHttpService().getFollowVideo(
                VideoListRequest(
                    this.page,
                    getPageSize()
                )
            )
            else -> {
                // Any other type uses the all-videos feed and excludes IDs that
                // VideoExcludeService reports as watched.
                ApiClient.getHttpService().getAllVideo(
                    VideoListRequest(
                        this.page,
                        getPageSize(),
                        excludeIds = VideoExcludeService.instance.getWatchedIds()
                    )
                )
            }
        }.map { it.detail }
            .compose(RxTransformers.ioToMainTransformer())
            .compose(view!!.bindToLifecycle())
            .subscribe(object : BaseObserver<List<VideoInfo>>() {
                override fun onSuccess(result: List<VideoInfo>) {
                    // Reports the page captured from this call, not this.page, which a later call
                    // may already have changed.
                    view?.showVideos(page, result)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Setting -1 lets a retry of the same page pass the duplicate guard above.
                    this@VodListPresenter.page = -1
                    view?.showLoadError(page)
                }

            })
    }

    /**
     * Every request in loadVideos uses this size of 20.
     */
    fun getPageSize() = 20
}
