/*
 * Gives BaseFragment a message queue: the send methods post to a static Handler that holds the
 * fragment weakly and passes each message to onUiMessage unless the fragment was collected or is
 * detached. onDestroy removes all pending messages and callbacks.
 */
package com.sysavik.lib_common.view.baseview;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * fragment基类
 */
public abstract class BaseUIFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected Handler handler;

    public BaseUIFragment() {
        // Created in the constructor, so it is bound to the constructing thread's Looper and is
        // non-null for the fragment's life.
        handler = new FragmentHandler(this);
    }

    protected void removeAllMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    protected void sendMessage(Message message) {
        handler.sendMessage(message);
    }


    protected void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    protected void sendEmptyMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private static class FragmentHandler extends Handler {
        private final WeakReference<BaseUIFragment> fragmentRef;


        public FragmentHandler(BaseUIFragment reference) {
            fragmentRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseUIFragment baseFragment = fragmentRef.get();
            if (baseFragment == null) {
                return;
            }
            // Only detachment drops the message; a fragment whose view is destroyed but still
            // attached still receives it.
            if (baseFragment.isDetached()) {
                return;
            }

            baseFragment.onUiMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            removeAllMessages();
        }
    }


    public void onUiMessage(Message msg) {

    }

}
