package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.util.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * Runs tasks one at a time in the order they were enqueued. A task starts only after the previous
 * one calls its Finisher.
 */
public class TaskQueue {

    public static TaskQueue getInstance() {
        return ServiceLocator.get(TaskQueue.class);
    }

    private LinkedList<Task2> pending;
    private boolean busy;

    public TaskQueue() {
        pending = new LinkedList<>();
    }

    private void onTaskFinished() {
        busy = false;
        processNext();
    }

    private void processNext() {
        if (pending.isEmpty() || busy) {
            return;
        }

        Task2 task = pending.poll();

        if (task == null) {
            return;
        }

        busy = true;
        // Each task must call finish exactly once. If it never calls finish, busy stays true and
        // the queue stops. If it calls finish inside run, the next task starts within that call.
        task.run(new Finisher() {
            @Override
            public void finish() {
                TaskQueue.this.onTaskFinished();
            }
        });
    }

    /**
     * The tasks are appended in argument order, and processing starts only if no task is running.
     */
    public void enqueue(Task2... tasks) {
        pending.addAll(new ArrayList<>(Arrays.asList(tasks)));
        processNext();
    }

    public interface Finisher {
        void finish();
    }

    public interface Task2 {
        void run(Finisher finisher);
    }
}
