/*
 * Fetches the charm ranking for one anchor and display type and pushes the entries and a separate
 * single entry to the ranking view. It keeps the response's region so the fragment can read it
 * later through getRegion.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm;

import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class CharmingListPresenter extends AbstractRankingPresenter<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo, RankingView<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo>> {

    /**
     * This is null until the first successful response, and each later success overwrites it.
     */
    private String region;
    private String anchorId;
    private String showType;

    public CharmingListPresenter(String anchorId, String showType) {
        this.anchorId = anchorId;
        this.showType = showType;
    }

    @Override
    public void loadData() {
        // The stream is composed with the view's lifecycle binding, so the request is tied to the
        // view instead of running on its own.
        ApiClient.getHttpService().getCyvaLiaCharmingList(anchorId, showType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CyvaLiaCharmingListRes>() {
                    @Override
                    protected void onSuccess(CyvaLiaCharmingListRes data) {
                        // The region is stored before the two view callbacks, so code running
                        // inside them already reads this response's region from getRegion.
                        region = data.getRegion();
                        CharmingListPresenter.this.view.showRankingList(data.getItems());
                        CharmingListPresenter.this.view.showRankingItem(data.getAccessor());
                    }
                }.setBaseView(view));

    }

    public String getRegion() {
        return region;
    }
}
