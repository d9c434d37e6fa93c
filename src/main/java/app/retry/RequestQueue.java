/*
 * Schedules all retry requests on one background HandlerThread. addTask puts requests into a
 * DelayQueue. A loop on that thread takes each due request, moves it to the running queue and
 * starts it, and a request that fails puts itself back into the DelayQueue. Requests are matched
 * by tag: addTask uses the tag to avoid duplicates and removeTask uses it to cancel. A
 * connectivity receiver, registered when the singleton is built, sets a paused flag that makes the
 * loop park instead of polling. tryResume clears that flag and unparks the thread once the network
 * is back.
 */
package app.retry;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.sysavik.lib_common.brocast.NetworkChangeReceiver;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.NetworkUtils;

import java.util.Iterator;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import activity.AppContext;

/**
 * 请求任务管理器
 * 目前规则：一旦检测到无网络，则暂停整个重试任务执行
 * 有网络则正常执行
 */
public class RequestQueue implements NetworkChangeReceiver.NetworkChangeListener {

    private DelayQueue<ApiRequest<?>> delayQueue = new DelayQueue<>();
    private LinkedBlockingQueue<ApiRequest<?>> runningQueue = new LinkedBlockingQueue<>();

    private volatile boolean paused;
    private volatile HandlerThread retryThread;
    private NetworkChangeReceiver networkReceiver;

    private static final class InstanceHolder {
        /**
         * Created through JVM holder-class initialization on the first getInstance call, so the
         * worker thread and the receiver start only then.
         */
        private static final RequestQueue INSTANCE = new RequestQueue();
    }

    public static RequestQueue getInstance() {
        return RequestQueue.InstanceHolder.INSTANCE;
    }

    private RequestQueue() {
        startRetryThread();
        registerNetworkReceiver();
    }

    // 带标签的日志：重试
    private void log(String format, Object... args) {
        DebugMgr.getInstance().log("重试", format, args);
    }

    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver(this);
        }

        IntentFilter filter = new IntentFilter();
        // The receiver is built with this queue as its listener and reacts to connectivity-change
        // broadcasts.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppContext.getContext().registerReceiver(networkReceiver, filter);
    }

    /**
     * 启动单一重试线程，统一调度所有请求。
     */
    private void startRetryThread() {
        retryThread = new HandlerThread("HttpRetryMgr");
        retryThread.start();
        // RetryLoop runs its endless while loop inside this one posted task, so it keeps the
        // thread busy for as long as it runs.
        new Handler(retryThread.getLooper()).post(new RetryLoop());
        log("重试任务管理器 ,工作线程开启");
    }

    @Override
    public void onNetworkChanged(int networkType) {
        log("网络状态切换，%s", networkType);
        // -1 is treated as no network. Any other type tries to resume, which still checks
        // connectivity first.
        if (networkType == -1) {
            // 没网络就暂停重试
            pause();
        } else {
            // 有网络就直接尝试重试
            tryResume();
        }
    }

    /**
     * 添加重试任务。
     */
    public void addTask(ApiRequest<?> task) {
        // Starts a new worker thread when none exists or the current one is no longer alive.
        if (retryThread == null || !retryThread.isAlive()) {
            startRetryThread();
        }

        // 尝试恢复已暂停的重试
        tryResume();

        // 如果任务已经在执行中，则不再添加，但是重置重试次数
        for(ApiRequest<?> temp : runningQueue) {
            if(TextUtils.equals(temp.getTag(), task.getTag())){
                // The running request keeps going with a full attempt count, and the new task
                // object is thrown away.
                temp.resetRetries();
                log("添加任务 %s ，已重复，任务正在进行中，重置重试次数", task.toString());
                return;
            }
        }

        // 先查找是否已存在相同任务，且任务还在队列中未开始执行
        // 删除旧任务，重排队列优先级
        for (Iterator<ApiRequest<?>> it = delayQueue.iterator(); it.hasNext(); ) {
            ApiRequest<?> t = it.next();
            if (TextUtils.equals(t.getTag(), task.getTag())) {
                // 相同任务，先删除再添加
                it.remove();
                log("添加任务 %s ，已重复，移除旧任务", task.toString());
                break;
            }
        }

        // The new object replaces any waiting one with the same tag, so its own due time and
        // attempt count apply. Because of the break, at most one earlier copy is removed.
        delayQueue.add(task);
        log("添加任务 %s ", task.toString());
    }

    /**
     * 暂停重试线程。
     */
    public void pause() {
        paused = true;
    }

    public void removeTask(String tag) {
        log("移除指定ID任务 %s", tag);

        // 先判断是否在等待队列
        for (Iterator<ApiRequest<?>> it = delayQueue.iterator(); it.hasNext(); ) {
            ApiRequest<?> t = it.next();
            if (TextUtils.equals(t.getTag(), tag)) {
                // 相同任务，先移除，且中断
                it.remove();
                t.cancel();
                log("移除等待队列指定任务 %s 成功", tag);
                break;
            }
        }

        // 判断是否在正在执行
        for (Iterator<ApiRequest<?>> it = runningQueue.iterator(); it.hasNext(); ) {
            ApiRequest<?> t = it.next();
            if (TextUtils.equals(t.getTag(), tag)) {
                // 相同任务，先移除，且中断
                it.remove();
                // Cancelling stops the running chain through the stop signal. Its finish handler
                // then sees the cancelled flag and does not queue it again.
                t.cancel();
                log("移除执行队列指定任务 %s 成功", tag);
                break;
            }
        }
    }

    /**
     * 恢复重试线程。
     */
    public void tryResume() {
        if (paused && NetworkUtils.isConnected(AppContext.getContext())) {
            paused = false;
            // Wakes the loop if it is parked in the paused branch. If it is not parked, the permit
            // makes its next park return at once.
            LockSupport.unpark(retryThread); // 唤醒挂起的线程。
            log("重试恢复，开始执行任务");
        }
    }

    private class RetryLoop implements Runnable {
        @Override
        public void run() {
            try {
                while (true) {
                    // Checked on every pass, so the loop resumes by itself once connectivity
                    // returns, even without a network event.
                    if (paused && NetworkUtils.isConnected(AppContext.getContext())) {
                        log("重试需要暂停，但网络正常，不暂停");
                        paused = false;
                    }

                    if (paused) {
                        // 会在网络状态变化时唤醒。
                        log("重试暂停，暂停执行任务");
                        LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(30)); // 如果超过30秒没网络则定时唤醒一次。
                        continue;
                    }

                    // Waits up to 60 s for a due request. A null result just loops back, so the
                    // pause flag is checked again at least once a minute.
                    ApiRequest<?> request = delayQueue.poll(60, TimeUnit.SECONDS);

                    log("重试任务管理器，获取头部任务： %s", request != null? request.toString() : "null");
                    if (request != null) {
                        // 添加到执行队列，方便查看
                        runningQueue.add(request);
                        // 任务执行，由其本身定时管理，比如时间到，重新添加到队列中
                        request.execute(delayQueue, runningQueue);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends RetryLoop, and nothing here restarts it.
                e.printStackTrace();
                log("重试任务管理器，InterruptedException 线程中断： %s", e.getMessage());
            }
        }
    }
}
