/*
 * CyvaLiaConsumePresenter loads the consumption ranking for one room and user into the ranking
 * view. It uses the same response type and the same flow as the charming presenter, differing only
 * in the endpoint it calls. When the data is present, it fills the list and the highlighted row
 * and keeps the region for getRegion.
 */
package app.lantaren.cyvalia;

import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingPresenter;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.RankingView;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class CyvaLiaConsumePresenter extends AbstractRankingPresenter<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo, RankingView<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo>> {
    private String region;
    private String roomId;
    private String userId;

    public CyvaLiaConsumePresenter(String roomId, String userId) {
        this.roomId =  roomId;
        this.userId = userId;
    }
    @Override
    public void loadData() {
        // The thread switch comes before the lifecycle binding, so the subscription is tied to the
        // view's lifecycle and no result reaches a view whose lifecycle has ended.
        ApiClient.getHttpService().getLantaRenCyvaLiaConsumeList(roomId, userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LantaRenCyvaLiaCharmingListRes>() {
                    @Override
                    protected void onSuccess(LantaRenCyvaLiaCharmingListRes res) {
                        if(res.data != null) {
                            // Stored before the view callbacks run, so they can already read the
                            // new region.
                            region = res.data.getRegion();
                            view.showRankingList(res.data.getItems());
                            view.showRankingItem(res.data.getAccessor());
                        }else {
                            this.setBaseView(view);
                        }
                    }
                }.setBaseView(view));
    }

    /**
     * Null until a response with data has been received.
     */
    public String getRegion() {
        return region;
    }
}
