/*
 * Process-wide holder of the executors used by the task API, created once when the class loads.
 * Tasks.call takes the background executor from here, the blocking executor is public for other
 * callers, and DirectExecutor runs work inline on the calling thread.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutors
{
    private static final TaskExecutors instance = new TaskExecutors();
    private final ExecutorService backgroundExecutor = taskimpl.ExecutorProvider.backgroundExecutor();
    private final Executor immediateExecutor = new DirectExecutor();
    private final Executor blockingExecutor = taskimpl.ExecutorProvider.blockingExecutor();

    /**
     * Private so that the single static instance is the only one.
     */
    private TaskExecutors() {}

    static ExecutorService getBackgroundExecutor()
    {
        return instance.backgroundExecutor;
    }

    public static Executor getBlockingExecutor()
    {
        return instance.blockingExecutor;
    }

    // Runs each task right away on the calling thread.
    static final class DirectExecutor
            implements Executor
    {
        @Override
        public final void execute(Runnable runnable)
        {
            runnable.run();
        }
    }
}
