/*
 * Loads a user ranking for the fragment's view. loadData picks the popularity or the site
 * contribution endpoint from skipFrom and passes showType and region. On success it hands the
 * items to showRankingList and the caller's own entry to showRankingItem. Requests go through
 * ioToMainTransformer and are bound to the view lifecycle.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user;

import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.bean.RankUserEntityItems;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import region.RegionManager;

import app.video.ApiClient;

public class RankingUserListPresenter extends AbstractRankingPresenter<RankUserEntity, RankingView<RankUserEntity>> {
    private String showType;
    private String skipFrom;
    /**
     * Starts as the global region at construction; RankingUserListWithHeadFragment overwrites this
     * package-private field with its argument region.
     */
    String region = RegionManager.getManager().getRegion();

    public RankingUserListPresenter(String showType, String skipFrom) {
        this.showType = showType;
        this.skipFrom = skipFrom;
    }

    @Override
    public void loadData() {
        // Only "ranking_hot" and "ranking_contribution" start a request; any other value leaves
        // the view untouched.
        switch (skipFrom) {
            case "ranking_hot":
                ApiClient.getHttpService().getRankingPopularity(showType, region)
                        .compose(RxTransformers.ioToMainTransformer())
                        .compose(view.bindToLifecycle())
                        .subscribe(new BaseObserver<RankUserEntityItems>() {
                            @Override
                            protected void onSuccess(RankUserEntityItems t) {
                                view.showRankingList(t.getItems());
                                // the user's own row: its place (0 when unranked), name and value
                                view.showRankingItem(t.getAccessor());
                            }
                        }.setBaseView(view));
                break;
            case "ranking_contribution":
                ApiClient.getHttpService().getRankingSiteContribution(showType, region)
                        .compose(RxTransformers.ioToMainTransformer())
                        .compose(view.bindToLifecycle())
                        .subscribe(new BaseObserver<RankUserEntityItems>() {
                            @Override
                            protected void onSuccess(RankUserEntityItems t) {
                                // Handled the same way as the popularity branch; only the endpoint
                                // differs.
                                view.showRankingList(t.getItems());
                                view.showRankingItem(t.getAccessor());
                            }
                        }.setBaseView(view));
                break;
        }

    }

}
