/*
 * Runs a background upload queue of video drafts. Each onStartCommand appends the intent's draft
 * to the shared VideoDraftCache list and calls publishNext. publishNext uploads the head of the
 * list only when no upload is in progress, that is, when currentDraft is null. Progress is pushed
 * to the main module's tab through navigateToTab. When the upload ends, finishPublish optionally
 * deletes the draft, reports 100, drops the head of the list, and then either starts the next
 * draft or stops the service.
 */
package com.sysavik.module_av.shortvideo.publish;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoPublish;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.VideoDraftCache;
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService;
import com.sysavik.showme.av.R;

import app.video.MediaRepository;
import org.greenrobot.eventbus.EventBus;
import app.draft.DraftUtils;
import app.event.VideoListEvent;
import activity.ActivityStack;
import log.Logger;
import progress.ProgressInfo;
import router.RouterHolder;
import app.rx.BaseObserver;
import app.rx.DelayedTaskManager;
import app.rx.RxTransformers;
import ui.toast.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

public class PublishService extends Service {
    /**
     * Set by RouterHolder.inject at the start of each onStartCommand, and null before that.
     */
    @Autowired(name = "/main/service")
    IMainModuleService mainService;
    /**
     * Holds the draft being uploaded. While it is non-null, publishNext will not start a second
     * upload. finishPublish clears it.
     */
    private VideoDraft currentDraft = null;




    /**
     * Entry point for the delayed task. It calls showShareDialog again, which reschedules itself
     * for as long as the top activity is finishing.
     */
    private void retryShowShareDialog(VideoInfo videoInfo) {
        showShareDialog(videoInfo);
    }

    /**
     * Deletes the draft on the io scheduler when delete is true, then, on the main thread, posts
     * completion and advances the queue. removeFirst drops the draft that just finished, because
     * onStartCommand appends with add and so the head stays the draft in flight.
     */
    private void finishPublish(boolean delete, VideoDraft draft) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                if (delete) {
                    DraftUtils.deleteDraft(draft);
                }
                e.onNext(true);
            }
        })
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean response) {
                        // 100 marks the draft as finished in the main tab. The progress path caps
                        // at 99, so only this call shows 100.
                        mainService.navigateToTab(draft.getCoverPath(), 100);
                        EventBus.getDefault().post(new VideoListEvent("VIDEO_PUBLISH"));
                        // The busy flag must be cleared before publishNext, or it would return
                        // without starting anything.
                        currentDraft = null;
                        VideoDraftCache.getInstance().drafts.removeFirst();
                        if (VideoDraftCache.getInstance().drafts.size() > 0) {
                            publishNext();
                        } else {
                            // With the queue empty the service stops itself. A later start command
                            // begins with currentDraft null again.
                            stopSelf();
                        }
                    }
                });
    }

    /**
     * Shows the share banner over the top activity. If that activity is finishing, it retries
     * after one second under the TAG_DIALOG key, which onDestroy cancels. With no activity at all,
     * nothing is shown.
     */
    private void showShareDialog(VideoInfo videoInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            if (activity.isFinishing()) {
                DelayedTaskManager.getInstance().scheduleDelayed(
                        "TAG_DIALOG", 1, TimeUnit.SECONDS, () ->
                                retryShowShareDialog(videoInfo));
            } else {
                ShareTopDialog shareTopDialog = new ShareTopDialog(activity);
                shareTopDialog.showWithAutoDismiss(DraftUtils.buildShareDialog(videoInfo), videoInfo);
            }

        }
    }

    private void publishNext() {
        // Does nothing while an upload is running, and the queued draft waits until finishPublish
        // calls back in.
        if (currentDraft == null) {
            if (VideoDraftCache.getInstance().drafts.size() > 0) {
                // Reads the head without removing it, so the draft stays first until finishPublish
                // removes it.
                VideoDraft videoDraft = VideoDraftCache.getInstance().drafts.getFirst();
                if (videoDraft != null) {
                    currentDraft = videoDraft;
                    // Passing 0 shows the draft in the main tab at zero progress before any upload
                    // event arrives.
                    mainService.navigateToTab(videoDraft.getCoverPath(), 0);
                    EventBus.getDefault().post(new VideoListEvent("VIDEO_PUBLISH"));
                    MediaRepository.publishVideoDraft(videoDraft, new BaseObserver<ProgressInfo>() {
                                @Override
                                protected void onSuccess(ProgressInfo response) {

                                    Logger.debug("progress" + response.getPercent());
                                    // Progress below 100 is passed through unchanged. 100 or more
                                    // is held at 99 until the publish call succeeds, so a percent
                                    // of 100 shows 99.
                                    if (response.getPercent() < 100) {
                                        mainService.navigateToTab(videoDraft.getCoverPath(), response.getPercent());
                                    } else {
                                        mainService.navigateToTab(videoDraft.getCoverPath(), 99);
                                    }

                                }
                            },
                            new BaseObserver<VideoPublish>() {

                                @Override
                                protected boolean handleBusinessError(BaseResponse2 response) {
                                    // With no server message only the generic error is shown.
                                    // Otherwise the message is shown above it on a new line.
                                    if (TextUtils.isEmpty(response.msg)) {
                                        ToastUtils2.showResource(R.string.video_publish_error);
                                    } else {
                                        ToastUtils2.show(response.msg + "\n" + ScreenUtils.getString(R.string.video_publish_error));
                                    }
                                    return true;
                                }

                                @Override
                                protected void showError(Throwable e) {
                                    ToastUtils2.showResource(R.string.video_publish_error);
                                }

                                @Override
                                protected void onSuccess(VideoPublish response) {

                                    VideoInfo videoInfo = response.detail;
                                    // With no activity in front no share dialog is shown, but the
                                    // draft is still deleted and taken off the queue.
                                    if (ActivityStack.getInstance().getTopActivity() != null) {
                                        showShareDialog(videoInfo);
                                        finishPublish(true, videoDraft);
                                    } else {
                                        finishPublish(true, videoDraft);
                                    }


                                }

                                // A failure keeps the draft file, since delete is false, but still
                                // takes the draft off the queue and moves on to the next one.
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    finishPublish(false, videoDraft);

                                }
                            });
                }
            }
        }
    }

    /**
     * Cancels a pending share-dialog retry so that it cannot run after the service is destroyed.
     */
    @Override
    public void onDestroy() {
        DelayedTaskManager.getInstance().cancelTask("TAG_DIALOG");
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Injection runs on every start command, before publishNext needs mainService. A null intent,
     * as a sticky restart delivers, adds no draft.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RouterHolder.getInstance().inject(this);
        if (intent != null) {
            VideoDraft videoDraft = (VideoDraft) intent.getSerializableExtra("VIDEO_DRAFT");
            VideoDraftCache.getInstance().drafts.add(videoDraft);
            publishNext();
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
