// Stand-in for Google Play services tasks (not in this build): a task's success listener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
