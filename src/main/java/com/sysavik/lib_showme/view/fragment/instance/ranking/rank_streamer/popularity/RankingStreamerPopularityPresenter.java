/*
 * Loads the popularity ranking for one room and anchor, then pushes it to the ranking view.
 * loadData runs the request on an IO thread, delivers the result on the main thread, and ties the
 * subscription to the view's lifecycle. On success it records the response region first, then
 * sends the list, then the single highlighted entry.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.popularity;

import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.bean.RankUserEntityItems;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;

public class RankingStreamerPopularityPresenter extends AbstractRankingPresenter<RankUserEntity, RankingView<RankUserEntity>> {
    /**
     * Null until the first successful load. The fragment reads it through getRegion when the list
     * is shown.
     */
    private String region;
    private String roomId;
    private String anchorId;

    public RankingStreamerPopularityPresenter(String roomId, String anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    @Override
    public void loadData() {
        ApiClient.getHttpService()
                .getRankingPopularityInRoom(roomId, anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<RankUserEntityItems>() {
                    @Override
                    protected void onSuccess(RankUserEntityItems result) {
                        // The region is stored before the view calls, so the view can read it
                        // through getRegion while it handles the list.
                        RankingStreamerPopularityPresenter.this.region = result.getRegion();
                        RankingStreamerPopularityPresenter.this.view.showRankingList(result.getItems());
                        RankingStreamerPopularityPresenter.this.view.showRankingItem(result.getAccessor());
                    }
                }.setBaseView(view));
    }

    public String getRegion() {
        return region;
    }
}
