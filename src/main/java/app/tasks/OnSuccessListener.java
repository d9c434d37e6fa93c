/*
 * Callback that receives the result value when a task succeeds.
 */
package app.tasks;

public abstract interface OnSuccessListener<TResult>
{
    public abstract void onSuccess(TResult result);
}
