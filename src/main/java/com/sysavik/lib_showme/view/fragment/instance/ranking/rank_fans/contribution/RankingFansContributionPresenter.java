/*
 * Loads the contribution ranking for one rank type and anchor. The request runs through the
 * IO-to-main transformer and is bound to the view's lifecycle. On success it gives the view the
 * ranked list first and then the viewer's own entry (the accessor), in that order.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution;

import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.bean.RankUserEntityItems;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class RankingFansContributionPresenter extends AbstractRankingPresenter<RankUserEntity, RankingView<RankUserEntity>> {

    /**
     * Holds the fragment's showType, for example "ByDay".
     */
    private String rankType;
    private String anchorId;

    public RankingFansContributionPresenter(final String rankType,final String anchorId) {
        this.rankType = rankType;
        this.anchorId = anchorId;
    }

    @Override
    public void loadData() {
        ApiClient.getHttpService().getRankingInRoom(rankType,anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<RankUserEntityItems>() {
                    @Override
                    protected void onSuccess(RankUserEntityItems data) {
                        // The accessor may be null. The contribution fragment then hides its
                        // header card.
                        RankingFansContributionPresenter.this.view.showRankingList(data.getItems());
                        RankingFansContributionPresenter.this.view.showRankingItem(data.getAccessor());
                    }
                }.setBaseView(view));
    }
}
