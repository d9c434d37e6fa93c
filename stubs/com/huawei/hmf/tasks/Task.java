// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; a finished task; listeners are told its outcome on the main thread.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * An already finished task whose outcome is fixed when it is made; only the matching listeners are
 * posted to the main thread.
 */
public final class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) MAIN.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) MAIN.post(() -> listener.onFailure(exception));
        return this;
    }
}
