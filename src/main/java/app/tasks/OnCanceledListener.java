/*
 * Callback run when a task is canceled; takes no arguments.
 */
package app.tasks;

public abstract interface OnCanceledListener
{
    public abstract void onCanceled();
}
