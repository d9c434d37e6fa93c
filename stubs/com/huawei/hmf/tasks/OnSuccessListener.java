// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; a task's success listener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
