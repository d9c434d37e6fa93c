/*
 * Callback that receives the exception when a task fails.
 */
package app.tasks;

public abstract interface OnFailureListener
{
    public abstract void onFailure(Exception exception);
}
