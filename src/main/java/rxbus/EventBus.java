/*
 * Process-wide publish/subscribe hub. post pushes any object into one serialized PublishSubject,
 * and observe filters that stream by class, so each subscriber receives only matching events
 * posted after it subscribes.
 */
package rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线
 */
public class EventBus {

    /**
     * toSerialized makes concurrent calls to post deliver events one at a time.
     */
    private final Subject<Object> subject = PublishSubject.create()
            .toSerialized();

    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    /**
     * The holder class creates the single instance on the first call to getInstance.
     */
    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
