/*
 * Backs the pre-broadcast preview view. init() loads the room cover list and the face-effect
 * package from the HTTP service through an IO-to-main transformer. A successful cover load starts
 * the cover whitelist check and applies the first selected cover; the effect package updates
 * IxsaTorManager and the view's red point. coverSubscription holds the latest cover-related
 * subscription, which clearQueue() disposes.
 */
package floatcontrol;

import android.view.View;

import com.sysavik.lib_common.bean.IxsaTorResult;
import com.sysavik.lib_common.bean.LiveRoomCoverList;
import com.sysavik.lib_common.http.Response;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterConfig;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPreviewView;
import com.sysavik.module_av.mlvb.utils.IxsaTorUtils;

import app.ixsator.IxsaTorManager;
import app.filter.Effect;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import media.config.PictureConfig;
import com.sysavik.lib_common.util.ListUtils;
import app.video.ApiClient;

public class FloatPreviewPresenter extends FloatViewController<FloatViewPreviewView> {
    /**
     * Both the cover list request and the whitelist check overwrite this field, so it refers to
     * whichever subscribed last.
     */
    private Disposable coverSubscription;

    public FloatPreviewPresenter(FloatViewPreviewView floatViewPreviewView) {
        super(floatViewPreviewView);
    }

    /**
     * Runs only after a successful cover-list load, so the whitelist request always follows that
     * request.
     */
    private void checkCoverWhitelist() {
        ApiClient.getHttpService().checkVideoCoverWhiteList()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Response<Boolean>>() {
                    @Override
                    protected void onSuccess(Response<Boolean> data) {
                        // The guide shows only when data is Boolean true; null or false does
                        // nothing.
                        if (data.data != null && data.data) {
                            view.showCoverGuide();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        coverSubscription = d;
                    }
                });
    }

    @Override
    protected void init() {
        loadRoomCovers();
        loadFaceEffects();

    }

    @Override
    protected void clearQueue() {
        if (coverSubscription != null && !coverSubscription.isDisposed()) {
            coverSubscription.dispose();
        }
    }

    public void uploadCover(File coverFile, PictureConfig pictureConfig) {
        view.setCoverFile(coverFile, pictureConfig);
    }

    public void loadFaceEffectsPreview() {
        // Reports the current beauty, filter and effect settings with the "preview" source; no
        // network request is made.
        IxsaTorUtils.reportBeautyChange("preview");

        IxsaTorUtils.reportFilterChange(BeautyFilterConfig.getFilter(), "preview");

        IxsaTorUtils.reportEffectChange(BeautyFilterConfig.getEffect(), "preview");
    }

    /**
     * This subscription is not stored, so clearQueue() does not dispose it.
     */
    public void loadFaceEffects() {
        ApiClient.getHttpService().getIxsaTorPackage()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<IxsaTorResult>() {
                    @Override
                    protected void onSuccess(IxsaTorResult result) {
                        // The return value of update(result) drives the red point; clearing
                        // removed filters runs afterwards on the same result.
                        view.setRedPointVisible(IxsaTorManager.getInstance().update(result));
                        IxsaTorManager.getInstance().clearRemovedBeautyFilter(result);
                    }
                });
    }

    public void loadRoomCovers() {

        ApiClient.getHttpService().getRoomCoverList()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<LiveRoomCoverList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        coverSubscription = d;
                    }

                    @Override
                    protected void onSuccess(LiveRoomCoverList liveRoomCoverList) {
                        // Runs on every successful load, before the empty-list return, so the
                        // cover guide can appear even when there are no covers.
                        checkCoverWhitelist();
                        if (ListUtils.isEmpty(liveRoomCoverList.getItems())) {
                            return;
                        }
                        // Show the first cover the user has selected
                        for (LiveRoomCoverList.LiveRoomCoverDetail detail : liveRoomCoverList.getItems()) {
                            if (detail.isHasSelected()) {
                                view.setCustomCover(detail.getId(), detail.getCoverUrl());
                                break;
                            }
                        }
                    }
                });
    }

    public String getRoomCover() {
        return view.getRoomCover();
    }

    public String getRoomTitle() {
        return view.getRoomTitle();
    }

    public void hideView() {
        view.setVisibility(View.GONE);
    }


    public void showCovers(List<Effect> covers) {
        ((FloatViewPreviewView) view).setEffectList(covers);
    }

    public void confirmPreview() {
        view.startCountdown();
    }
}
