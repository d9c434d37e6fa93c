/*
 * Plays face effects in a live room. play downloads an effect's file if it is not on disk, reports
 * it through the callback, then routes it by type. Beauty items are applied at once, an anchor
 * prop is held back, and gift and punishing-face items join a queue. A 500 ms timer, started on
 * first enqueue, calls pickNext to end expired effects and hand the next one to LiveRoomManager.
 * The queue, currentBean and the held prop are shared by these ticks and the public stop and clear
 * methods, and reset disposes the timer and empties all of them.
 */
package app.ixsator;

import android.os.SystemClock;

import app.event.RefreshEvent;
import app.filter.Effect;
import log.Logger;
import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import com.sysavik.lib_common.util.ListUtils;

import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.module_av.mlvb.bean.QueuedAnimation;
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyFilterManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class IxsaTorBundleService {

    /**
     * cacheKey adds its own underscore after this prefix, so cacheKey("x") gives rootDir +
     * "face_effect__x".
     */
    private static final String cachePrefix = AppStorage.rootDir + "face_effect_";
    /**
     * Static switch for all callers: when true, pickNext skips setEffectItem and signals a cleared
     * face with an EventBus RefreshEvent instead of postBeautyEvent.
     */
    public static boolean legacyMode = false;
    /**
     * Created lazily by ensureQueue and nulled by release; items are appended in dispatch order
     * and taken from the head.
     */
    private volatile LinkedList<QueuedAnimation> pendingQueue;
    private volatile Disposable timerDisposable;
    private volatile QueuedAnimation currentBean;
    private volatile QueuedAnimation currentBeautyBean;
    /**
     * Anchor prop waiting for the queue to drain; pickNext then promotes it to currentBean.
     */
    private volatile QueuedAnimation pendingAnchorProp;

    /**
     * The lambda is never null, so dispatch by type runs whenever ensureDownloaded reports the
     * file ready, even when cb is null.
     */
    private void downloadThen(QueuedAnimation bean, ApplyCallback cb) {
        ensureDownloaded(bean, readyBean -> notifyCallback(cb, readyBean));
    }

    // Returns the next queued animation to show, or null while the current one is still running.
    private QueuedAnimation pickNext() {
        // True only when the running effect expired on this call; used below to clear the face
        // once when the queue is empty.
        boolean currentExpired;
        if (currentBean != null && currentBean.isExpired()) {
            currentBean = null;
            currentExpired = true;
        } else {
            // A running punishing face is not protected, so a queued item or the held anchor prop
            // can replace it before it expires.
            if (currentBean != null && !currentBean.isExpired() &&
                    currentBean.getType() != QueuedAnimation.AnimationType.PK_PUNISHING_FACE) {
                return null;
            }
            currentExpired = false;
        }
        ensureQueue();

        if (!pendingQueue.isEmpty()) {
            QueuedAnimation candidate = pendingQueue.getFirst();
            // A punishing face at the head gives way when more items wait: it is dropped and the
            // item behind it is taken from the queue and returned.
            if (candidate.getType() == QueuedAnimation.AnimationType.PK_PUNISHING_FACE &&
                    pendingQueue.size() > 1) {
                // Example: queue [face, gift, gift2] drops the face, returns gift and leaves
                // [gift2].
                pendingQueue.remove(0);
                QueuedAnimation next = pendingQueue.remove(0);
                next.setStartTime(SystemClock.elapsedRealtime());
                return next;
            }
            // Restamps the start time at dequeue, overwriting the stamp set at enqueue.
            candidate.setStartTime(SystemClock.elapsedRealtime());
            pendingQueue.remove(candidate);
            if (!legacyMode) {
                BeautyFilterManager.getInstance().setEffectItem(new Effect(), 1);
            }
            return candidate;
        }
        // Reached only with an empty queue, since the non-empty branch always returns.
        if (pendingQueue.isEmpty()) {
            if (currentExpired) {
                Logger.debug("IxsaTorBundleService", "checkPriority: hasCurrentBean, reset face");
                // A blank Effect clears the face once after an expiry; later idle ticks skip this
                // because currentExpired is false.
                LiveRoomManager.getInstance().setBeautyEffect(new Effect(), 8);
                if (legacyMode) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
                } else {
                    BeautyFilterManager.getInstance().postBeautyEvent();
                }
            }
            // The held prop becomes currentBean, so it blocks the queue until it expires or
            // clearAnchorProp removes it.
            if (pendingAnchorProp != null) {
                currentBean = pendingAnchorProp;
                LiveRoomManager.getInstance().setBeautyEffect(currentBean.getPayload(), 8);
                pendingAnchorProp = null;
            }
        }
        return null;
    }

    private void ensureQueue() {
        // Also restarts the timer after release, which nulls timerDisposable.
        if (pendingQueue == null) pendingQueue = new LinkedList<>();
        if (timerDisposable == null) startTimer();
    }

    public static IxsaTorBundleService getInstance() {
        // The holder class creates the single instance lazily, and class loading makes that
        // initialisation thread-safe.
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static IxsaTorBundleService instance = new IxsaTorBundleService();
    }

    private void notifyCallback(ApplyCallback cb, QueuedAnimation bean) {
        if (cb != null) cb.onApplied(bean);
        dispatchByType(bean);
    }

    private void startTimer() {
        // The queue is only checked on these ticks, so a newly queued gift can wait up to one
        // interval before showing.
        timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(this::tick);
    }

    private void tick(Long aLong) throws Exception {
        QueuedAnimation next = pickNext();
        if (next != null) {
            currentBean = next;
            // A non-zero effect type is forced to 8, the same value passed to setBeautyEffect;
            // zero is left as it is.
            if (currentBean.getPayload().getEffectType() != 0) {
                currentBean.getPayload().setEffectType(8);
            }
            LiveRoomManager.getInstance().setBeautyEffect(currentBean.getPayload(), 8);
        }
    }

    private void release() {
        if (pendingQueue != null) pendingQueue.clear();
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
        pendingQueue = null;
        timerDisposable = null;
        currentBean = null;
        currentBeautyBean = null;
        pendingAnchorProp = null;
    }

    private void dispatchByType(QueuedAnimation bean) {
        switch (bean.getType()) {
            case BEAUTY:
                // Beauty items bypass the queue and currentBean and are applied immediately with
                // 1.
                currentBeautyBean = bean;
                if (currentBeautyBean != null) {
                    LiveRoomManager.getInstance().setBeautyEffect(currentBeautyBean.getPayload(), 1);
                }
                break;
            case PK_ANCHOR_PROP:
                // Replaces any earlier held prop, so only the last one is shown.
                pendingAnchorProp = bean;
                break;
            case ANIMATION_GIFT:
            case ANIMATION_GIFT_PK_ENEMY:
            case PK_PUNISHING_FACE:
                ensureQueue();
                bean.setStartTime(SystemClock.elapsedRealtime());
                pendingQueue.add(bean);
                break;
            default:
                break;
        }
    }

    public void stopPkEnemyGifts() {
        if (!ListUtils.isEmpty(pendingQueue)) {
            // Walks back to front so each removal leaves the indices still to visit unchanged.
            for (int i = pendingQueue.size() - 1; i >= 0; i--) {
                if (pendingQueue.get(i).getType() == QueuedAnimation.AnimationType.ANIMATION_GIFT_PK_ENEMY) {
                    pendingQueue.remove(i);
                }
            }
        }
        if (currentBean != null && currentBean.getType() == QueuedAnimation.AnimationType.ANIMATION_GIFT_PK_ENEMY) {
            // The enemy gift on screen is not removed; it stays as currentBean with its expire
            // time set to 1.
            currentBean.setExpireTime(1L);
        }
    }

    public void reset() {
        release();
    }

    public void ensureDownloaded(QueuedAnimation bean, ReadyCallback cb) {
        Effect effect = bean.getPayload();
        // No download for a no-effect item or an existing file; cb then fires synchronously.
        if (effect.isNoEffect() || new File(effect.getPath()).exists()) {
            if (cb != null) cb.onReady(bean);
        } else {
            // The body is saved to effect.getPath(), and cb fires only from onSuccess with true,
            // so a failed save never reaches dispatch.
            ApiClient.getHttpService().downLoad(effect.getSource())
                    .map(body -> FileCopier.saveResponseBody(body, effect.getPath()))
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean obj) {
                            if (obj && cb != null) cb.onReady(bean);
                        }
                    }.setSilentLoading(cb != null));
        }
    }

    public String cacheKey(String fileName) {
        return cachePrefix + "_" + fileName;
    }

    public QueuedAnimation getCurrentBean() {
        return currentBean;
    }

    public void clearAnchorProp() {
        // Clears both a held prop and one already on screen, letting a later tick take the next
        // queued item.
        pendingAnchorProp = null;
        if (currentBean != null &&
                currentBean.getType() == QueuedAnimation.AnimationType.PK_ANCHOR_PROP) {
            currentBean = null;
        }
    }

    public void play(QueuedAnimation bean, ApplyCallback cb) {
        downloadThen(bean, cb);
    }

    private IxsaTorBundleService() {
    }

    public interface ApplyCallback {
        void onApplied(QueuedAnimation bean);
    }

    public interface ReadyCallback {
        void onReady(QueuedAnimation bean);
    }
}
