/*
 * Static helpers for tasks: await blocks a worker thread until a task succeeds or fails and then
 * returns its result, and call runs a Callable on the shared background executor and returns a
 * task for its outcome.
 */
package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class Tasks
{
  private static taskimpl.TaskHelper taskHelper = new taskimpl.TaskHelper();

  public static <TResult> TResult await(Task<TResult> task)
      throws ExecutionException, InterruptedException
  {
    taskimpl.TaskHelper.checkNotMainThread("await must not be called on the UI thread");
    // A task that is already complete returns at once, without registering listeners or waiting.
    if (task.isComplete()) {
      return taskimpl.TaskHelper.getResult(task);
    }

    // Block until the task reports success or failure.
    taskimpl.TaskHelper.AwaitListener listener = new taskimpl.TaskHelper.AwaitListener<>();
    task.addOnSuccessListener(listener).addOnFailureListener(listener);
    listener.latch.await();

    return taskimpl.TaskHelper.getResult(task);
  }

  public static <TResult> Task<TResult> call(Callable<TResult> callable)
  {
    return taskHelper.call(TaskExecutors.getBackgroundExecutor(), callable);
  }
}
