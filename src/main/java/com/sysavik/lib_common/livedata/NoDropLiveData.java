/*
 * A MutableLiveData that hands every observe call to a NoDropLiveDataObserver wrapper, keyed by
 * the caller's observer, so values sent while the owner is inactive are queued instead of dropped.
 * Writes from any thread end up in super.setValue on the main thread.
 */
package com.sysavik.lib_common.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 不丢失数据的LiveData：观察者处于非活跃状态时缓存数据，恢复活跃后再派发。
 */
public class NoDropLiveData<T> extends MutableLiveData<T> {

    private Handler mainHandler;
    private final Map<Observer<? super T>, NoDropLiveDataObserver<T>> wrappers = new HashMap<>();

    private void setValueOnMain(T value){
        setValue(value);
    }

    public void postOnMainThread(T value){
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Each call posts its own runnable, so unlike the stock postValue, rapid posts are not
        // coalesced and every value is delivered in posting order.
        mainHandler.post(()->setValueOnMain(value));
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        NoDropLiveDataObserver<T> wrapper = NoDropLiveDataObserver.observe(this,owner,observer);
        if (wrapper != null) {
            wrappers.put(observer, wrapper);
        }
    }

    /**
     * An observer passed to observe is removed through its wrapper, unhooked as at owner destruction.
     */
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        NoDropLiveDataObserver<T> wrapper = wrappers.remove(observer);
        if (wrapper != null) {
            wrapper.onDestroy();
            return;
        }
        // This path runs when a wrapper removes itself during owner destruction: the map entry
        // whose value is that wrapper is dropped before the wrapper is detached from super.
        wrappers.values().remove(observer);
        super.removeObserver(observer);
    }

    @Override
    public void postValue(T value) {
        postOnMainThread(value);
    }

    @Override
    public void setValue(T value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setValue(value);
        }else{
            postOnMainThread(value);
        }
    }
}
