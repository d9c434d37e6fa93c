/*
 * Runs named RxJava timers whose callbacks arrive on the Android main thread, and keeps each live
 * subscription in a map keyed by name so it can be cancelled later. Scheduling a name that is
 * already in use disposes the earlier task first, so a name maps to its latest task.
 * scheduleRepeating ticks a fixed number of times or without end, scheduleInterval is its endless
 * form, and scheduleDelayed runs one action after a delay.
 */
package app.rx;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.sysavik.lib_common.util.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class DelayedTaskManager {
    public interface TickListener {
        void onTick(long ticks, boolean hasFinished);
    }
    public interface DelayedAction {
        void execute();
    }

    /**
     * Map from task name to the disposable of its subscription; a null name throws
     * NullPointerException on any lookup.
     */
    private ConcurrentHashMap<String, Disposable> tasks = new ConcurrentHashMap<>();
    private Disposable getTask(String taskName) {
        return tasks.get(taskName);
    }
    public static DelayedTaskManager getInstance() {
        return ServiceLocator.get(DelayedTaskManager.class);
    }

    private void putTask(String taskName, Disposable disposable) {
        // Disposes any task already stored under this name before storing the new one, which is
        // how a reschedule replaces the old timer.
        cancelTask(taskName);
        tasks.put(taskName, disposable);
    }

    /**
     * count is the number of ticks to deliver, or -1 for no limit, and ticks is the period between
     * them. interval emits 0, 1, 2 and so on, and that value is passed to onTick.
     */
    public void scheduleRepeating(final String taskName, final int count, long ticks, TimeUnit timeUnit,TickListener callback) {
        Observable
                .interval(ticks, timeUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        new Observer<Long>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                putTask(taskName, d);
                            }

                            @Override
                            public void onNext(Long l) {
                                if (callback != null) {
                                   // With no limit the finished flag is compared against -2, which
                                   // an index from interval never equals, so it is always false.
                                   if(count==-1){
                                       callback.onTick(l, l == count - 1);
                                   }else {
                                       if (l < count) {
                                           // For count 3, ticks 0 and 1 are delivered normally. At
                                           // tick 2 the task is cancelled before onTick(2, true),
                                           // so the listener can reuse the name without losing its
                                           // new task.
                                           if (l == count - 1) {
                                               cancelTask(taskName);
                                           }
                                           callback.onTick(l, l == count - 1);
                                       } else {
                                           // Reached when count is 0 or negative (other than -1):
                                           // the first tick, 0, stops the task with no callback.
                                           cancelTask(taskName);
                                       }
                                   }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the entry stays in the map until it is
                                // cancelled or replaced.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }

    public void scheduleInterval(final String taskName, long ticks,TimeUnit unit,final TickListener callback){
        scheduleRepeating(taskName,-1,ticks,unit,callback);
    }

    public void scheduleDelayed(final String taskName, long delay, TimeUnit unit, final DelayedAction actionToRun) {
        Observable
                .timer(delay, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        putTask(taskName, disposable);
                    }

                    @Override
                    public void onNext(Long ignored) {
                        // A timer emits once, so this only removes the entry. It runs before the
                        // action, so the action can schedule this name again without that new timer
                        // being cancelled.
                        cancelTask(taskName);
                        if (actionToRun != null) {
                            actionToRun.execute();
                        }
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

    /**
     * Disposing stops further ticks; for an unknown name only the removal runs, and it changes
     * nothing.
     */
    public void cancelTask(String taskName) {
        Disposable disposable = getTask(taskName);
        if (disposable != null) {
            disposable.dispose();
        }
        tasks.remove(taskName);
    }
}
