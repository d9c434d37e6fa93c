/*
 * Fetches the intimate member list for one anchor. The request runs through the IO-to-main
 * transformer and is bound to the view's lifecycle. On success it hands the view the member items
 * and then the viewer's own entry (the accessor). A response without a detail section leaves the
 * view unchanged, with neither list nor header updated, so the view keeps whatever it showed
 * before.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.CyvaLiaMemberListRes;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class RankingFansIntimatePresenter extends AbstractRankingPresenter<CyvaLiaMemberDetail, RankingView<CyvaLiaMemberDetail>> {

    private String anchorId;

    public RankingFansIntimatePresenter(final String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    public void loadData() {
        ApiClient.getHttpService().getCyvaLiaMemberList(anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CyvaLiaMemberListRes>() {
                    @Override
                    protected void onSuccess(CyvaLiaMemberListRes data) {
                        CyvaLiaMemberListRes.CyvaLiaMemberListDetail detail = data.getDetail();
                        // Returning early here means neither showRankingList nor showRankingItem
                        // is called for this response.
                        if(detail == null){
                            return;
                        }
                        RankingFansIntimatePresenter.this.view.showRankingList(detail.getItems());
                        // The accessor may be null. The intimate fragment then skips binding but
                        // still sets its card visibility and click.
                        RankingFansIntimatePresenter.this.view.showRankingItem(detail.getAccessor());
                    }
                }.setBaseView(view));
    }
}
