/*
 * Presenter behind a short video player page. It sends like, unlike, follow, share, delete,
 * refresh, finish-report and download requests, and reports results back through VodPlayView. Like
 * and follow pass through LoginCheckAspect first, and VodLikeInvoker and VodFollowInvoker carry
 * each call on to toggleLike and followUser. Every subscription made here joins one
 * CompositeDisposable supplied by the caller, so disposeRequests, a new download or a cancelled
 * download dialog stops all pending requests at once.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.content.DialogInterface;

import app.video.ApiClient;
import app.video.MediaRepository;
import app.aspect.LoginCheckAspect;
import app.event.VideoListEvent;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.MediaShareReq;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_showme.service.followservice.FollowService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.showme.av.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import ui.toast.ToastUtils2;

public class VodPlayPresenter {
    /**
     * Static parts for the join points handed to LoginCheckAspect from clickLike and follow. They
     * are set by the static initializer below.
     */
    private static JoinPoint.StaticPart clickLikeStaticPart;
    private static JoinPoint.StaticPart followStaticPart;

    /**
     * View to notify. Both fields are package visible so FollowCallback and VodPlayPresenter$6 can
     * reach them.
     */
    VodPlayView view;
    /**
     * Supplied by the caller and only ever cleared, not disposed, so it keeps accepting new
     * subscriptions after each clear.
     */
    CompositeDisposable disposables;

    static {
        initStaticParts();
    }

    public VodPlayPresenter(VodPlayView view, CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    // Join point descriptors for the methods woven with the login check.
    private static void initStaticParts() {
        Factory factory = new Factory("VodPlayPresenter.java", VodPlayPresenter.class);
        clickLikeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clickLike", "com.sysavik.module_av.shortvideo.play.video_new.VodPlayPresenter",
                        "com.sysavik.lib_common.bean.VideoInfo", "videoInfo", "", "void"), 115);
        followStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "follow", "com.sysavik.module_av.shortvideo.play.video_new.VodPlayPresenter",
                        "com.sysavik.lib_common.bean.VideoInfo", "videoInfo", "", "void"), 263);
    }

    /**
     * The state array order (presenter, video, join point) must match the indices
     * VodLikeInvoker.run reads, or the casts there fail.
     */
    @LoginCheck
    public void clickLike(VideoInfo videoInfo) {
        // The body runs in toggleLike once the login check lets it through.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickLikeStaticPart, this, this, videoInfo);
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            Object[] state = {this, videoInfo, joinPoint};
            aspect.checkLogin(new VodLikeInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A liked video is always unliked, even when marked removed. An unliked video is liked only if
     * it is not removed. Example: hasLiked false with removed true returns without any request.
     */
    static final void toggleLike(VodPlayPresenter presenter, VideoInfo videoInfo, JoinPoint joinPoint) {
        if (videoInfo.hasLiked) {
            presenter.unlikeVideo(videoInfo);
        } else {
            if (videoInfo.removed) {
                return;
            }
            presenter.likeVideo(videoInfo);
        }
    }

    /**
     * Same login check wrapping as clickLike, with VodFollowInvoker reading the same three slots.
     */
    @LoginCheck
    public void follow(VideoInfo videoInfo) {
        // The body runs in followUser once the login check lets it through.
        try {
            JoinPoint joinPoint = Factory.makeJP(followStaticPart, this, this, videoInfo);
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            Object[] state = {this, videoInfo, joinPoint};
            aspect.checkLogin(new VodFollowInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the follow request from the video owner's id, the fixed "CLIP" type, the video id and
     * the current user's id. It passes ComposeTransformer for threading and FollowCallback for the
     * result, both tied to this presenter.
     */
    static final void followUser(VodPlayPresenter presenter, VideoInfo videoInfo, JoinPoint joinPoint) {
        FollowService.getInstance().follow("短视频页", new RelationshipFollowReq(
                videoInfo.user.getUserId(), "CLIP",
                videoInfo.getId(), UserProfileCache.getInstance().getUserId2()), new ComposeTransformer(presenter), new FollowCallback(presenter, videoInfo));
    }

    /**
     * Returns true when it handled the response, so the overriding observers skip BaseObserver's
     * own business error handling; any other code returns false and falls through to super. For
     * code 21010 it shows the deleted toast, marks the passed video removed and hands it to the
     * view. That flag later stops toggleLike from liking the video.
     */
    private boolean handleDeletedVideo(BaseResponse2 response, VideoInfo videoInfo) {
        if (response.code == 21010) {
            ToastUtils2.showResource(R.string.video_deleted);

            videoInfo.removed = true;
            view.showVideoDetail(videoInfo);

            return true;
        }
        return false;
    }

    /**
     * Fetches fresh details first, so a video deleted on the server is caught before any download
     * starts. The dialog is only shown later, in downloadVideo, but an error here still dismisses
     * it.
     */
    public void downloadVideoWithDetail(VideoInfo videoInfo, CircleProgressDialog dialog) {
        fetchVideo(videoInfo.getId()).subscribe(new BaseObserver<VideoSingle>() {
            @Override
            protected boolean handleBusinessError(BaseResponse2 response) {
                return handleDeletedVideo(response, videoInfo) || super.handleBusinessError(response);
            }

            @Override
            protected void onSuccess(VideoSingle videoSingle) {
                VideoInfo info = videoSingle.detail;
                // A removed flag in a successful response is forced to code 21010 so the same
                // deleted path runs. It is the caller's videoInfo that gets marked, not the
                // fetched copy.
                if (info.removed) {
                    videoSingle.code = 21010;
                    handleDeletedVideo(videoSingle, videoInfo);
                } else {
                    downloadVideo(info.url, dialog);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
    }

    /**
     * Clearing first disposes every pending request in the shared composite, including an earlier
     * download, before the new one starts. The dialog is reset to zero and made cancelable, and
     * cancelling it clears the composite again, which stops this download.
     */
    private void downloadVideo(String videoUrl, CircleProgressDialog dialog) {
        disposables.clear();
        dialog.setTitleRes(R.string.video_saving);
        dialog.setDownloadProgress(0);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setOnCancelListener(this::onDownloadCancelled);
        MediaRepository.downloadVideo(videoUrl, disposables, new VodPlayPresenter$6(this, dialog));
    }

    private void onDownloadCancelled(DialogInterface dialog) {
        disposables.clear();
    }

    /**
     * Has no deleted-video override, so code 21010 gets BaseObserver's default handling. On
     * success it posts a VIDEO_DELETE VideoListEvent on the default EventBus, then removes the
     * video from this view.
     */
    public void deleteVideo(VideoInfo videoInfo) {
        ApiClient.getHttpService().videoRemove(videoInfo.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        ToastUtils2.showResource(R.string.video_delete_success);

                        EventBus.getDefault().post(new VideoListEvent("VIDEO_DELETE"));
                        view.removeVideo(videoInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Shared by downloadVideoWithDetail and refreshVideo; results arrive on the main thread
     * through ioToMainTransformer.
     */
    public Observable<VideoSingle> fetchVideo(String videoId) {
        return ApiClient.getHttpService().videoLoadSingle(videoId).compose(RxTransformers.ioToMainTransformer());
    }

    /**
     * Replaces the shown details with the server copy. For a deleted video it instead shows the
     * toast and marks the caller's object removed.
     */
    public void refreshVideo(VideoInfo videoInfo) {
        fetchVideo(videoInfo.getId()).subscribe(new BaseObserver<VideoSingle>() {
            @Override
            protected boolean handleBusinessError(BaseResponse2 response) {
                return handleDeletedVideo(response, videoInfo) || super.handleBusinessError(response);
            }

            @Override
            protected void onSuccess(VideoSingle videoSingle) {
                view.showVideoDetail(videoSingle.detail);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        });
    }

    /**
     * The hang flag marks a like or unlike request in flight for this video, so a second tap
     * before the answer does nothing; success and error both reset it. Example: likes goes from 10
     * to 11, and hasLiked becomes true, only after the server confirms.
     */
    private void likeVideo(VideoInfo videoInfo) {
        if (videoInfo.hang) {
            return;
        }
        videoInfo.hang = true;
        ApiClient.getHttpService().videoLike(videoInfo.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {

                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        return handleDeletedVideo(response, videoInfo) || super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        videoInfo.hasLiked = true;
                        videoInfo.likes++;
                        videoInfo.hang = false;
                        view.updateLikeState(videoInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        videoInfo.hang = false;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Mirror of likeVideo using the same hang flag, so a like and an unlike never overlap. Success
     * sets hasLiked false and lowers likes by one, for example from 11 to 10.
     */
    private void unlikeVideo(VideoInfo videoInfo) {
        if (videoInfo.hang) {
            return;
        }
        videoInfo.hang = true;
        ApiClient.getHttpService().videoUnlike(videoInfo.getId())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        return handleDeletedVideo(response, videoInfo) || super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        videoInfo.hasLiked = false;
                        videoInfo.likes--;
                        videoInfo.hang = false;
                        view.updateLikeState(videoInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        videoInfo.hang = false;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Reports a share of a "CLIP" item to the given target. Only once the server accepts it does
     * the local share count rise by one and reach the view.
     */
    public void shareVideo(String shareTarget, VideoInfo videoInfo) {
        ApiClient.getHttpService().share(new MediaShareReq(shareTarget, "CLIP", videoInfo.getId(), null, UserProfileCache.getInstance().getUserId2()))
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        return handleDeletedVideo(response, videoInfo) || super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        videoInfo.shares++;
                        view.updateShareCount(videoInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Cancels every pending request, download included, while keeping the composite usable for
     * later subscriptions.
     */
    public void disposeRequests() {
        disposables.clear();
    }

    /**
     * A null video is ignored. Otherwise the report runs quietly: automatic loading display and
     * error toasts are turned off and the answer is ignored, though the subscription still joins
     * disposables.
     */
    public void reportVideoFinished(VideoInfo videoInfo) {
        if (videoInfo != null) {
            ApiClient.getHttpService().videoFinished(videoInfo.getId())
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<BaseResponse2>() {

                        @Override
                        protected void onSuccess(BaseResponse2 baseResponse) {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            disposables.add(disposable);
                        }
                    }.setAutoShowLoading(false).setShowErrorToast(false));
        }
    }

    /**
     * Lets clickLike and follow rethrow whatever the aspect throws, checked exceptions included,
     * without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
