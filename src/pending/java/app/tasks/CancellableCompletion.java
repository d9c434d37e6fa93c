/*
 * Completion callback that receives the finished task and can be cancelled.
 */
package app.tasks;

public abstract interface CancellableCompletion<TResult>
{
    public abstract void onComplete(Task<TResult> task);

    public abstract void cancel();
}
