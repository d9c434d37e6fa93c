/*
 * Keeps one exposure task per RecyclerView, keyed by the view's hash code, and runs exposure
 * passes on a single background HandlerThread. register stores the task and starts the thread when
 * it is not running. After that, each pass is updateSize followed by scheduleTask, which posts a
 * message; the handler measures the items and calls the listener on that background thread.
 * clearTask drops the remembered states, unregister removes one task, and release empties every
 * task and quits the thread.
 */
package app.exposure;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 曝光事件执行线程
 */
class ExposureExecutor {

    private HandlerThread thread;
    private ExposureHandler handler;
    private static ExposureExecutor instance;

    public static ExposureExecutor getInstance() {
        if (instance == null) {
            synchronized (ExposureExecutor.class) {
                if (instance == null) {
                    instance = new ExposureExecutor();
                }
            }
        }
        return instance;
    }

    private ExposureExecutor() {
    }

    /**
     * Keyed by RecyclerView hash code; registering the same key again replaces the earlier task
     * together with its remembered states.
     */
    private Map<Integer, ExposureTask> tasks = new HashMap<>();

    private void startThread() {
        // Builds a new thread and handler only when none is running, so all registrations share
        // one background thread.
        if (isThreadStopped()) {
            thread = new HandlerThread("ExposureExecutor");
            thread.start();
            handler = new ExposureHandler(thread.getLooper());
        }
    }

    void release() {
        if (isThreadStopped()) return;
        for (ExposureTask task : tasks.values()) {
            task.helper.clearStates();
            task.view.clear();
        }
        tasks.clear();

        // Quitting the looper drops messages still queued; nulling the thread makes
        // isThreadStopped report true, so the next register starts a fresh thread.
        thread.quit();
        thread = null;
    }

    /**
     * 清空可见item的曝光信息等数据
     *
     * @param hashCode 对应的大RecyclerView hashCode
     */
    void clearTask(int hashCode) {
        ExposureTask task = tasks.get(hashCode);
        if (task == null) return;
        // With the states forgotten, every item exposed at the next pass counts as newly exposed
        // again.
        task.helper.clearStates();
    }

    boolean hasNoTasks() {
        return tasks.isEmpty();
    }

    boolean isThreadStopped() {
        // release does not clear handler, so the null thread is what marks the stopped state after
        // a release.
        return thread == null || !thread.isAlive() || handler == null;
    }

    /**
     * 启动曝光流程
     *
     * @param hashCode 对应的大RecyclerView hashCode
     */
    void register(int hashCode, ExposureParams config, ExposureListener listener, RecyclerView view) {
        //构建一个曝光的任务类
        ExposureTask task = new ExposureTask(hashCode, new ExposureHelper(config), listener, view);
        tasks.put(hashCode, task);
        startThread();
    }

    /**
     * 回收曝光信息
     *
     * @param hashCode 对应的大RecyclerView hashCode
     */
    void unregister(int hashCode) {
        ExposureTask task = tasks.get(hashCode);
        if (task == null) return;
        task.helper.clearStates();
        task.view.clear();
        tasks.remove(hashCode);
    }

    /**
     * 获取到新的宽高数据
     *
     * @param hashCode 对应的大RecyclerView hashCode
     */
    void updateSize(int hashCode, int width, int height) {
        ExposureTask task = tasks.get(hashCode);
        if (task == null) return;
        // These become the boundaries that item edges are clipped against; until this runs they
        // are 0.
        task.helper.setOffsets(width, height);
    }

    void scheduleTask(int hashCode) {
        // A pass requested while the thread is stopped, or for an unregistered key, is dropped
        // rather than queued.
        if (isThreadStopped()) return;
        ExposureTask task = tasks.get(hashCode);
        if (task == null) return;
        Message obtain = new Message();
        obtain.obj = task;
        // handleMessage acts only on what 1; the task itself travels in obj.
        obtain.what = 1;
        handler.sendMessage(obtain);
    }

    static class ExposureTask {
        ExposureHelper helper;
        ExposureListener listener;
        //大RecyclerView
        WeakReference<RecyclerView> view;
        /**
         * Receives the RecyclerView hash code passed by register, not an item position.
         */
        int position;

        public ExposureTask(int position, ExposureHelper helper, ExposureListener listener, RecyclerView view) {
            this.position = position;
            this.helper = helper;
            this.listener = listener;
            // Held weakly so a task does not keep the RecyclerView alive; once the reference is
            // cleared, handleMessage skips the pass.
            this.view = new WeakReference<>(view);
        }
    }

    static class ExposureHandler extends Handler {

        public ExposureHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    ExposureTask task = (ExposureTask) msg.obj;
                    // This runs on the exposure thread, so the listener and any holder callbacks
                    // run there as well, and UI work they do has to be posted back to the main
                    // thread.
                    if (task.listener != null
                            && task.view.get() != null
                            && task.view.get().getVisibility() == View.VISIBLE) {
                        Set<ItemExposure>[] sets = task.helper.getExposedSets(task.view.get());
                        // getExposedSets already returns null when the new set is empty, so the
                        // listener fires only when at least one item became exposed; sets[1] then
                        // carries every currently exposed item.
                        if (sets != null && !sets[0].isEmpty()) {
                            task.listener.onExposure(sets[0], sets[1]);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in a pass, including the ClassCastException for an unsupported
                // layout manager, goes to the exception listeners instead of escaping
                // handleMessage.
                ExposureManager.getInstance().notifyException(e);
            }
        }
    }
}
