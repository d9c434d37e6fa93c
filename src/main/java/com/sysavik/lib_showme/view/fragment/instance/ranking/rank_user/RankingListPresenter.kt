/*
 * Fetches one ranking list for a period and region and passes it to the view. loadData turns the
 * period name into a numeric code and picks the popularity or contribution request by source. On
 * success it hands the list items and the accessor entry to the view. The region starts from
 * RegionManager and can be replaced with setRegion before the next load.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user

import app.rx.BaseObserver
import app.rx.RxTransformers
import com.sysavik.lib_common.bean.RankUserEntity
import com.sysavik.lib_common.bean.RankUserEntityItems
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView
import region.RegionManager
import app.video.ApiClient

class RankingListPresenter(private val rangeType: String?, // 排行榜类型（日、周、月）
                           private val skipFrom: String?    // 来源：人气榜或贡献榜
) : AbstractRankingPresenter<RankUserEntity, RankingView<RankUserEntity>>() {
    /**
     * Read once when the presenter is built. loadData reads the current value, so setRegion must
     * run before loadData for a new region to reach the request.
     */
    private var region: String? = RegionManager.getManager().region

    /**
     * Maps the period to the request code: "ByDay" → 1, "ByWeek" → 2, "ByMonth" → 3, and null or
     * any other value falls back to 1. When skipFrom is neither "ranking_hot" nor
     * "ranking_contribution", no request is sent and the view is left unchanged.
     */
    override fun loadData() {
        // 根据来源 (skipFrom) 选择加载不同的数据
        val rangeType = when (this.rangeType) {
            "ByDay" -> 1
            "ByWeek" -> 2
            "ByMonth" -> 3
            else -> 1
        }

        // 请求对应的排行榜数据
        if (skipFrom == "ranking_hot") {
            ApiClient.getHttpService().reqRankingPopularityParty(rangeType, region)
                .compose(RxTransformers.ioToMainTransformer<Response<RankUserEntityItems>>())
                .compose(view!!.bindToLifecycle<Response<RankUserEntityItems>>())
                .subscribe(object : BaseObserver<Response<RankUserEntityItems>>() {
                    override fun onSuccess(resp: Response<RankUserEntityItems>) {
                        // Both data fields may be null and are passed on as they are, so the
                        // view's methods receive null when the response carries no data.
                        view!!.showRankingList(resp.data?.items)
                        // the user's own row: its place (0 when unranked), name and value
                        view!!.showRankingItem(resp.data?.accessor)
                    }
                }.setBaseView(view))

        } else if (skipFrom == "ranking_contribution") {
            ApiClient.getHttpService().reqRankingSiteContributionParty(rangeType, region)
                .compose(RxTransformers.ioToMainTransformer<Response<RankUserEntityItems>>())
                .compose(view!!.bindToLifecycle<Response<RankUserEntityItems>>())
                .subscribe(object : BaseObserver<Response<RankUserEntityItems>>() {
                    override fun onSuccess(resp: Response<RankUserEntityItems>) {
                        view!!.showRankingList(resp.data?.items)
                        view!!.showRankingItem(resp.data?.accessor)
                    }
                }.setBaseView(view))
        }
    }

    fun setRegion(region: String?) {
        this.region = region
    }
}
