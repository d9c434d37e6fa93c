/*
 * Queue task that does not finish itself; it posts the Finisher it receives onto the default
 * EventBus.
 */
package com.sysavik.module_main.main.task;

import com.sysavik.lib_showme.service.TaskQueue;

import org.greenrobot.eventbus.EventBus;

public class EventForwarder implements TaskQueue.Task2 {
    @Override
    public void run(TaskQueue.Finisher finisher) {
        EventBus.getDefault().post(finisher);
    }
}
