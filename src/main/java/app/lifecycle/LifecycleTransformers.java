/*
 * Builds RxJava transformers that complete an upstream Observable when a lifecycle Observable
 * emits. bindUntilEvent first narrows the lifecycle to emissions equal to endEvent, so only that
 * event ends the stream.
 */
package app.lifecycle;

import io.reactivex.Observable;

import io.reactivex.functions.Predicate;
import util.ObjectChecks;

public class LifecycleTransformers {

    /**
     * lifecycle 发出任意数据时结束上游
     */
    public static <T, R> ResultCallback<T> bindUntilObservable(Observable<R> lifecycle) {
        return new ResultCallback<>(lifecycle);
    }

    /**
     * lifecycle 发出 endEvent 时结束上游
     */
    public static <T, R> ResultCallback<T> bindUntilEvent(Observable<R> lifecycle, R endEvent) {
        // Both arguments are checked before the filter captures endEvent.
        ObjectChecks.checkNotNull(lifecycle, "lifecycle == null");
        ObjectChecks.checkNotNull(endEvent, "event == null");
        return bindUntilObservable(takeUntilEvent(lifecycle, endEvent));
    }

    private static <R> Observable<R> takeUntilEvent(Observable<R> lifecycle, R endEvent) {
        return lifecycle.filter(new Predicate<R>() {
            @Override
            public boolean test(R lifecycleEvent) throws Exception {
                // The comparison uses equals, so an equal but distinct event object also ends the
                // stream.
                return lifecycleEvent.equals(endEvent);
            }
        });
    }

}
