/*
 * Drives many named tasks from one shared one-second RxJava interval whose ticks run on the
 * Android main thread. Each tick increments the elapsed count of every task. A CountdownTask fires
 * once when that count reaches its total and is then removed, while a plain TaskInfo fires every
 * period ticks. The interval starts on the first addTask when none is running, and it stops itself
 * on the first tick that finds no tasks.
 */
package app.rx;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.sysavik.lib_common.util.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class TickScheduler {
    public static class TaskInfo {
        private long elapsed;
        /**
         * Number of ticks between calls for a plain task; starting at 1, such a task is called
         * each second with 1, 2, 3 and so on.
         */
        private long period = 1L;
        public TickCallback callback;

        public TaskInfo(TickCallback callback) {
            this.callback = callback;
        }
    }

    public interface TickCallback {
        void onTick(long ticks);
    }

    private Disposable tickDisposable;
    private ConcurrentHashMap<String, TaskInfo> tasks = new ConcurrentHashMap<>();

    private void startTicking() {
        Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (tasks.isEmpty()) {
                            stopTicking();
                        } else {
                            // Removing entries while iterating is allowed here, because
                            // ConcurrentHashMap iterators do not throw on concurrent changes.
                            for (Map.Entry<String, TaskInfo> entry : tasks.entrySet()) {
                                TaskInfo value = entry.getValue();
                                value.elapsed++;
                                // a countdown task fires once after its total ticks and is then removed
                                if (value instanceof CountdownTask) {
                                    // Compared after the increment, so totalTicks 5 fires on the
                                    // fifth second. A total below 1 is never matched, and that
                                    // task stays until it is removed.
                                    if (value.elapsed == ((CountdownTask) value).totalTicks) {
                                        value.callback.onTick(1L);
                                        removeTask(entry.getKey());
                                    }
                                } else {
                                    if (value.elapsed % value.period == 0) {
                                        // Passes the number of whole periods done: with period 2
                                        // the calls come at elapsed 2, 4 and 6, with the values 1,
                                        // 2 and 3.
                                        value.callback.onTick(value.elapsed / value.period);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        tickDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static TickScheduler getInstance() {
        return ServiceLocator.get(TickScheduler.class);
    }

    public void addTask(String name, TaskInfo taskInfo) {
        // Starts the shared interval only when none is live. An existing name is replaced, and the
        // new TaskInfo's own elapsed count is used from then on.
        if (tickDisposable == null || tickDisposable.isDisposed()) {
            startTicking();
        }
        tasks.put(name, taskInfo);
    }

    /**
     * Drops every task together with the interval; when no interval is running it does nothing at
     * all.
     */
    public void stopTicking() {
        if (tickDisposable != null) {
            tasks.clear();
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    public boolean hasTask(String name) {
        return tasks.containsKey(name);
    }

    public void removeTask(String name) {
        tasks.remove(name);
    }

    public static class CountdownTask extends TaskInfo {
        private long totalTicks;

        protected CountdownTask(long totalTicks, TickCallback callback) {
            super(callback);
            this.totalTicks = totalTicks;
        }
    }
}
