/*
 * Handles the result of a follow request. It copies the new relation type onto the video, passes
 * it to the AV module service, shows a success toast and asks the presenter's view to redraw the
 * follow state.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService;
import com.sysavik.showme.av.R;

import app.rx.BaseObserver;

import io.reactivex.disposables.Disposable;

import ui.toast.ToastUtils2;

class FollowCallback extends BaseObserver<RelationshipDetail> {
    final VodPlayPresenter presenter;
    final VideoInfo video;

    FollowCallback(VodPlayPresenter presenter, VideoInfo video) {
        this.presenter = presenter;
        this.video = video;
    }

    @Override
    protected void onSuccess(RelationshipDetail relationshipDetail) {
        video.relationType = relationshipDetail.getDetail();
        IAVModuleService module = (IAVModuleService) ARouter.getInstance().build("/av/service").navigation();
        module.dispatchAction(video.user.getUserId(), relationshipDetail.getDetail());
        ToastUtils2.showResource(R.string.follow_success);
        presenter.view.updateFollowState(video);
    }

    /**
     * Adds the subscription to the presenter's shared CompositeDisposable, so clearing that
     * composite cancels a follow still in flight.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        presenter.disposables.add(disposable);
    }
}
