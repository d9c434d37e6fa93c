/*
 * Maps a finished task to a new value; may throw any exception.
 */
package app.tasks;

public abstract interface Continuation<TResult, TContinuationResult>
{
    public abstract TContinuationResult continueWith(Task<TResult> task)
            throws Exception;
}
