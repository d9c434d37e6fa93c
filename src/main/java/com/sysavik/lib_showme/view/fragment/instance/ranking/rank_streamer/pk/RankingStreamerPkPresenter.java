/*
 * Fetches the PK ranking for a show type and anchor and pushes the list and the accessor entry to
 * the view. It keeps the region from the response so the fragment can read it through getRegion.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk;

import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.bean.RankUserEntityItems;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class RankingStreamerPkPresenter extends AbstractRankingPresenter<RankUserEntity,
        RankingView<RankUserEntity>> {

    private String region;
    private String showType;
    private String anchorId;

    public String getRegion() {
        return region;
    }

    /**
     * Both values go unchanged into every loadData request.
     */
    public RankingStreamerPkPresenter(String showType, String anchorId) {
        this.showType = showType;
        this.anchorId = anchorId;
    }

    @Override
    public void loadData() {
        ApiClient.getHttpService()
                .getPKBattleBulletinSite(showType, anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<RankUserEntityItems>() {
                    @Override
                    protected void onSuccess(RankUserEntityItems rankUserEntityItems) {
                        // The region is stored before the view calls, so any view method that
                        // reads getRegion during showRankingList gets this response's value.
                        region = rankUserEntityItems.getRegion();
                        view.showRankingList(rankUserEntityItems.getItems());
                        view.showRankingItem(rankUserEntityItems.getAccessor());
                    }
                }.setBaseView(view));
    }
}
