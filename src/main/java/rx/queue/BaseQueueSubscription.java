/*
 * Base for fused subscriptions that act as a read-only queue: subclasses supply polling, clearing,
 * fusion and request handling, while both offer forms always throw.
 */
package rx.queue;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueSubscription;

/**
 * Extending AtomicInteger gives each subscription an atomic counter stored in the subscription
 * object itself.
 */
public abstract class BaseQueueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public abstract T poll() throws Exception;

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void clear();

    @Override
    public abstract int requestFusion(int mode);

    @Override
    public abstract void request(long n);

    @Override
    public abstract void cancel();
}
