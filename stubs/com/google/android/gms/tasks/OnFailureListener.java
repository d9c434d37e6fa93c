// Stand-in for Google Play services tasks (not in this build): a task's failure listener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
