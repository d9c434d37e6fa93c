/*
 * Marks RouterDispatcher ready, flushes cached routes only when RouterCache holds any, and always
 * passes nextTask to the callback.
 */
package com.sysavik.module_main.main.task;

import route.queue.RouterDispatcher;
import app.router.RouterCache;

/**
 * 初始化页
 */
public class InitTask extends MainTask {
    @Override
    public void execute(MainTask.TaskCallback callback) {
        // The ready flag is set before flushing, and it is set even when the cache is empty.
        RouterDispatcher.setReady(true);
        if (!RouterCache.getInstance().isEmpty()) {
            startSession();
        }
        if (callback != null) {
            callback.onComplete(nextTask);
        }
    }

    void startSession() {
        RouterDispatcher.getInstance().flushCached();
        finished = 1;
    }
}
