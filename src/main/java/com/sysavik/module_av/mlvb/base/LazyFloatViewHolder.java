/*
 * Presenter that owns one SFloatViewBaseView, either built by createView during construction or,
 * when that returns null, inflated from a ViewStub on the first getView or ensureViewCreated. It
 * sets itself as the view's controller and forwards the presenter lifecycle: refresh hides the
 * views, setVisible dismisses their dialogs, and destroy clears the context, calls onDestroy and
 * resumes the views. Inflation happens on the main thread; other threads post it there and wait on
 * a latch.
 */
package com.sysavik.module_av.mlvb.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity;
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomSecondControllerActivity;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public abstract class LazyFloatViewHolder<V extends SFloatViewBaseView,P> implements LiveRoomPresenter {

    /**
     * Created on the first postToMain from the context's main looper, so that first post must come
     * before destroy sets the context to null.
     */
    protected Handler mainHandler;
    private V view;
    private int stubId;
    private int viewId;
    private View parentView;
    private Context context;
    public LiveRoomBaseActivity.LiveRoomInfo activityListener;
    private HashMap<String, SFloatViewBaseView<?>> subViews;


    /**
     * parentView must contain a ViewStub with stubId, and the layout that stub inflates must
     * contain viewId.
     */
    public LazyFloatViewHolder(View parentView, int stubId, int viewId) {
        this.parentView = parentView;
        this.stubId = stubId;
        this.viewId = viewId;
        // init runs inside the constructor, so subclass fields are not yet initialized when
        // createView and onCreate are called.
        init(parentView.getContext());
    }

    @Override
    public void handleAction(LiveRoomBaseActivity.LiveRoomInfo activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    public void destroy() {
        context = null;
        onDestroy();
        if (view != null) {
            view.resume();
        }
        if (subViews != null) {
            for (SFloatViewBaseView obj : subViews.values()) {
                obj.resume();
            }
        }
    }

    @Override
    public void setVisible(boolean b) {
        if (view != null) {
            view.dismissDialogs(b);
        }
        if (subViews != null) {
            for (SFloatViewBaseView obj : subViews.values()) {
                obj.dismissDialogs(b);
            }
        }
    }

    public V getView() {
        ensureViewCreated();
        return view;
    }

    public Context getContext() {
        return context;
    }

    public void ensureViewCreated() {
        if (view == null) {
            // Off the main thread the creation is posted to main and this thread blocks, without
            // holding this lock, until it finishes.
            if (Thread.currentThread()!= Looper.getMainLooper().getThread()) {
                CountDownLatch latch = new CountDownLatch(1);
                // The posted task re-enters ensureViewCreated on the main thread and counts the
                // latch down afterwards, even if the view was created in the meantime.
                postToMain(() -> {
                    inflateWith(latch);
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // If interrupted, view may still be null.
                    e.printStackTrace();
                }
                return;
            }
            // The second null test stops a repeat inflate: once inflated, the stub is replaced in
            // parentView, and a new lookup of stubId would return null.
            synchronized (this) {
                if (view == null) {
                    // Unchecked cast: the view found under viewId must be of type V.
                    view = (V) ((ViewStub) parentView.findViewById(stubId)).inflate().findViewById(viewId);
                    view.setController(this);
                    DebugMgr.getInstance().log("直播间", "延迟初始化浮层 %s", view.getClass().getSimpleName());
                }
            }
        }
    }

    private void inflateWith(CountDownLatch latch) {
        ensureViewCreated();
        latch.countDown();
    }


    @Override
    public void refresh() {
        if (view != null) {
            view.hide();
        }
        if (subViews != null) {
            for (SFloatViewBaseView obj : subViews.values()) {
                obj.hide();
            }
        }
    }

    public void init(Context context) {
        this.context = context;
        // Registers this holder as a module of the hosting activity when that activity is a
        // LiveRoomSecondControllerActivity.
        if (context instanceof LiveRoomSecondControllerActivity) {
            ((LiveRoomSecondControllerActivity) context).addModule(this);
        }
        view = createView(context);
        if (view != null) {
            view.setController(this);
        }
        onCreate();
    }

    /**
     * Returning null makes the view inflate lazily from the stub.
     */
    public V createView(Context context) {
        return null;
    }

    public void postToMain(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(context.getMainLooper());
        }
        mainHandler.post(task);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void release() {

    }
}
