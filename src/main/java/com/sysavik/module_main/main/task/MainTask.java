/*
 * Base for chained startup tasks: each execute reports through TaskCallback, either onComplete
 * with nextTask to continue or onInterrupt with a reason.
 */
package com.sysavik.module_main.main.task;

import com.sysavik.module_main.MainActivity;

import activity.ActivityStack;

/**
 * 主页任务
 */
public abstract class MainTask {
    public MainTask nextTask;
    int finished;

    public abstract void execute(MainTask.TaskCallback callback);

    MainActivity getMainActivity() {
        return (MainActivity) ActivityStack.getInstance().getTopActivity();
    }

    public interface TaskCallback {
        void onComplete(MainTask nextTask);

        void onInterrupt(String reason);
    }
}
