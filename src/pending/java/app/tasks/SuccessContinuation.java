/*
 * Turns a successful result into a follow-on task; may throw.
 */
package app.tasks;

public abstract interface SuccessContinuation<TResult, TContinuationResult>
{
    public abstract Task<TContinuationResult> then(TResult result)
            throws Exception;
}
