/*
 * Describes one retryable request that waits in a DelayQueue until it is due, then runs the
 * Observable built by a subclass and puts itself back after a failed attempt. The scheduler polls
 * it from the delay queue, adds it to a running queue and calls execute, which uses up one
 * attempt. When the Rx chain ends, the request leaves the running queue. If attempts remain and it
 * was not cancelled, it is queued again timeoutMillis later. A successful emission zeroes the
 * count so it is not queued again, and cancel fires a stop signal that ends the current chain.
 */
package app.retry;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.IdGenerator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 延时重试请求
 */
public abstract class ApiRequest<T> implements Delayed {

    /**
     * Used only as the wait before a queued-again attempt, 10 000 ms by default.
     */
    private long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * Zero makes a new request due at once, because getDelay is then negative.
     */
    private long executeAtMillis = 0;
    // 最大重试次数
    private int maxRetries = 3;
    // 用于重试的任务标识，方便查找和删除
    private String tag = IdGenerator.generateId();

    private final io.reactivex.subjects.PublishSubject<String> stopSignal = io.reactivex.subjects.PublishSubject.create();
    // 控制是否停止重试的flag
    private volatile boolean cancelled;

    /**
     * Must be declared after maxRetries so it starts at 3. With 3, each execute lowers it to 2, 1,
     * then 0, so there are three attempts in all and a third failure is not queued again.
     */
    private int remainingRetries = maxRetries;

    protected ApiRequest() {
    }

    public abstract BaseObserver<T> createObserver();

    public abstract Observable<T> createObservable();

    private ObservableSource takeUntilStop(Observable observable) {
        return observable.takeUntil(stopSignal);
    }

    private void onSuccess(Object item) throws Exception {
        remainingRetries = 0;
        DebugMgr.getInstance().log("重试", "任务 %s 执行成功", toString());
    }

    /**
     * Runs through doFinally after success, error or the stop signal. A success has already set
     * the count to 0, so only failed attempts with attempts left come back.
     */
    private void onAttemptFinished(LinkedBlockingQueue<ApiRequest<?>> runningQueue, DelayQueue<ApiRequest<?>> delayQueue) throws Exception {
        runningQueue.remove(this);
        // 这里判断重试次数是否还有，以及是否已中断重试
        if (remainingRetries > 0 && !cancelled) {
            executeAtMillis = SystemClock.elapsedRealtime() + timeoutMillis;
            delayQueue.add(this);
            DebugMgr.getInstance().log("重试", "任务 %s 执行失败，重入队列", toString());
        }
    }

    @Override
    public int compareTo(Delayed o) {
        // The request due soonest sorts first, so the DelayQueue hands it out first.
        return Long.compare(this.getDelay(TimeUnit.NANOSECONDS), o.getDelay(TimeUnit.NANOSECONDS));
    }

    /**
     * 延迟剩余时间
     */
    @Override
    public long getDelay(@NonNull TimeUnit unit) {
        // Uses the clock that counts since boot, so wall-clock changes do not shift it. The value
        // turns negative once executeAtMillis has passed, which lets poll return the request.
        return unit.convert(executeAtMillis - SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS);
    }

    public String getTag() {
        return tag;
    }

    public void resetRetries() {
        remainingRetries = maxRetries;
    }

    // ===== builder-style helpers =====
    public ApiRequest<T> setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        remainingRetries = maxRetries;
        return this;
    }

    public ApiRequest<T> setTimeout(long timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public ApiRequest<T> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    // ===== core execution (non-blocking) =====
    public void execute(@NonNull DelayQueue<ApiRequest<?>> delayQueue,
                        @NonNull LinkedBlockingQueue<ApiRequest<?>> runningQueue) {
        // 使用一次后，次数 -1
        remainingRetries--;
        DebugMgr.getInstance().log("重试", "任务 %s 开始执行，剩余可重试次数：%s", toString(), remainingRetries);
        Observable<T> obs = createObservable();

        // One attempt has already been spent. A null source drops the request for good without
        // queueing it again.
        if (obs == null) {
            DebugMgr.getInstance().log("重试", "任务 %s 开始执行，observable为null 清除任务", toString());
            runningQueue.remove(this);
            return;
        }

        obs
                .compose(RxTransformers.ioToMainTransformer())
                // 绑定停止
                .compose(this::takeUntilStop)
                // 成功就清除次数，直接返回
                .doOnNext(this::onSuccess)
                // 执行完成 异常判断
                .doFinally(() -> this.onAttemptFinished(runningQueue, delayQueue))
                .subscribe(createObserver());
    }

    /**
     * 暂停重试
     */
    public void cancel() {
        cancelled = true;
        // A PublishSubject reaches only chains already subscribed. When no chain is running, the
        // cancelled flag still blocks the next queueing.
        stopSignal.onNext("stop");
    }

    @NonNull
    @Override
    public String toString() {
        return "标识：" + tag;
    }

}
