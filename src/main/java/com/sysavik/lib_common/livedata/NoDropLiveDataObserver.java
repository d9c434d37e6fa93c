/*
 * Bridges a LiveData and a LifecycleOwner: it observes the source forever and watches the owner's
 * lifecycle itself. Each value is forwarded at once while the owner is at least STARTED and queued
 * otherwise. Queued values are replayed in arrival order on ON_START or ON_RESUME, so every missed
 * value reaches the observer, not just the latest. ON_DESTROY detaches both registrations and
 * drops the references and the queue.
 */
package com.sysavik.lib_common.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 宿主处于非活跃状态时缓存收到的数据，到ON_START/ON_RESUME时再派发给观察者。
 */
public class NoDropLiveDataObserver<T> implements LifecycleObserver, Observer<T> {

    private LiveData<T> source;
    private LifecycleOwner owner;
    private Observer<? super T> observer;
    private final List<T> pendingValues = new ArrayList<>();

    /**
     * observeForever delivers the source's current value, if it has one, immediately, so that
     * value is forwarded or queued like a new one.
     */
    public NoDropLiveDataObserver(LiveData<T> source, LifecycleOwner owner, Observer<? super T> observer) {
        this.source = source;
        this.owner = owner;
        this.observer = observer;
        // 注册观察者
        this.owner.getLifecycle().addObserver(this);
        // 为数据源注册观察者
        this.source.observeForever(this);
    }

    /**
     * A DESTROYED owner gets no wrapper (null), which would otherwise never be removed.
     */
    public static <T> NoDropLiveDataObserver<T> observe(@NonNull LiveData<T> source, @NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return null;
        }
        return new NoDropLiveDataObserver<T>(source, owner, observer);
    }

    // 检查宿主是否处于活跃状态(STARTED及以上)
    private boolean isOwnerActive() {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(){
        // 移除数据源的观察者
        source.removeObserver(this);
        source = null;
        // 移除当前观察者
        owner.getLifecycle().removeObserver(this);
        owner = null;
        // 清除待处理的数据
        pendingValues.clear();
        observer = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (owner != this.owner) {
            return;
        }
        // 在onStart/onResume时发送堆积起来的数据
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            // Indexing by position means a value appended while the loop runs is still delivered,
            // where an iterator would throw ConcurrentModificationException.
            for(int i = 0; i < pendingValues.size(); ++i) {
                observer.onChanged(pendingValues.get(i));
            }
            pendingValues.clear();
        }
    }

    @Override
    public void onChanged(@Nullable T t) {
        // isAtLeast(STARTED) is true in both STARTED and RESUMED, so after ON_PAUSE, which returns
        // the owner to STARTED, values still go straight through; only CREATED or earlier queues
        // them.
        if (isOwnerActive()) {
            observer.onChanged(t);
        } else {
            pendingValues.add(t);
        }
    }
}
