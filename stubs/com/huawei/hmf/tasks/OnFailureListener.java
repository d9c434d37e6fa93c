// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; a task's failure listener.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
