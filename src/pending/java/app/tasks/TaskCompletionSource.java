/*
 * Producer side of a task: owns one TaskImpl, exposes it through getTask, and completes it with
 * either setResult or setException.
 */
package app.tasks;

public class TaskCompletionSource<TResult>
{
    private final taskimpl.TaskImpl<TResult> task = new taskimpl.TaskImpl<>();

    public Task<TResult> getTask()
    {
        return this.task;
    }

    public void setException(Exception exception)
    {
        this.task.setException(exception);
    }

    public void setResult(TResult result)
    {
        this.task.setResult(result);
    }
}
