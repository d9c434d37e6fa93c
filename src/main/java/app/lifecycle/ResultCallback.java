/*
 * ObservableTransformer that applies takeUntil with a stored Observable, so the upstream completes
 * and is disposed as soon as that Observable emits any item. The constructor rejects null, and two
 * instances are equal when they wrap equal Observables.
 */
package app.lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import util.ObjectChecks;

public final class ResultCallback<T> implements ObservableTransformer<T, T> {
    final Observable<?> observable;

    ResultCallback(Observable<?> observable) {
        ObjectChecks.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // An error from the stored Observable is also passed downstream.
        return upstream.takeUntil(observable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ResultCallback<?> that = (ResultCallback<?>) o;

        return observable.equals(that.observable);
    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
