/*
 * Callback given the task itself once it completes.
 */
package app.tasks;

public abstract interface OnCompleteListener<TResult>
{
    public abstract void onComplete(Task<TResult> result);
}
