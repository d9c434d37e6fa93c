/*
 * Public entry point that checks a RecyclerView and forwards to the ExposureExecutor singleton,
 * always keyed by the view's hash code. register, pause, unregister and refreshExposure act only
 * when the view has an adapter; otherwise they log and return. Exceptions raised during background
 * passes come back through notifyException to the registered ExceptionListener set.
 */
package app.exposure;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 曝光管理类
 */
public class ExposureManager {

    private static volatile ExposureManager instance;

    /**
     * The set ignores duplicates, and notifyException iterates a snapshot, so listeners added from
     * another thread do not disturb a running notification.
     */
    private Set<ExceptionListener> listeners = new CopyOnWriteArraySet<>();

    private ExposureManager() {
    }

    public static ExposureManager getInstance() {
        if (instance == null) {
            synchronized (ExposureManager.class) {
                if (instance == null) {
                    instance = new ExposureManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops the exposure thread, drops every task, and also forgets the exception listeners.
     */
    public void reset() {
        ExposureExecutor.getInstance().release();
        listeners.clear();
    }

    public void pause(RecyclerView recyclerView) {
        if(recyclerView == null || recyclerView.getAdapter() == null) {
            Log.e("ExposureManager", "recyclerView un init");
            return;
        }
        // Only clears the remembered states; passes still run, and items exposed at the next pass
        // are reported as new.
        ExposureExecutor.getInstance().clearTask(recyclerView.hashCode());
    }
    public void refreshExposure(RecyclerView recyclerView) {
        // Requires a non-null recyclerView.
        if(recyclerView.getAdapter() == null) {
            Log.e("ExposureManager", "recyclerView un init");
            return;
        }
        // Size is read on the calling thread before the pass is queued; a view not yet laid out
        // gives 0, and then no item is exposed.
        ExposureExecutor.getInstance().updateSize(recyclerView.hashCode(),recyclerView.getWidth(),recyclerView.getHeight());
        ExposureExecutor.getInstance().scheduleTask(recyclerView.hashCode());
    }

    /**
     *  RecyclerView控件参数
     * @param recyclerView 大RecyclerView
     * @param config 配置信息
     * @param listenScroll 是否在滑动时自动刷新曝光
     * @param listener 曝光回调接口
     */
    public void register(RecyclerView recyclerView, ExposureParams config, boolean listenScroll, ExposureListener listener) {
        if(recyclerView.getAdapter() == null) {
            Log.e("ExposureManager", "recyclerView un init");
            return;
        }
        // Registering the same view again replaces its task and its remembered states.
        ExposureExecutor.getInstance().register(recyclerView.hashCode(), config, listener, recyclerView);

        if (listenScroll) {
            // A View holds a single scroll-change listener, so this replaces any other one set on
            // the view; each callback refreshes the size and queues one pass.
            recyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                RecyclerView rv = (RecyclerView) v;
                ExposureExecutor.getInstance().updateSize(rv.hashCode(),rv.getWidth(), rv.getHeight());
                ExposureExecutor.getInstance().scheduleTask(rv.hashCode());
            });
        }
    }

    public void addExceptionListener(ExceptionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void notifyException(Exception e) {
        Log.e("ExposureManager", "sendExposureException\n" + e.getMessage());
        for (ExceptionListener listener : listeners) {
            listener.onException(e);
        }
    }

    /**
     * 移除曝光监听
     *
     * @param recyclerView 大RecyclerView
     */
    public void unregister(RecyclerView recyclerView) {
        if(recyclerView == null || recyclerView.getAdapter() == null) {
            Log.e("ExposureManager", "recyclerView un init");
            return;
        }
        ExposureExecutor.getInstance().unregister(recyclerView.hashCode());
        // When the last view is unregistered, reset also clears the exception listeners, so they
        // have to be added again after a later register.
        if (ExposureExecutor.getInstance().hasNoTasks()) reset();
    }

}
