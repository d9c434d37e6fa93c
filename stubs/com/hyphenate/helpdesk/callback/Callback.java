// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; an asynchronous call's callback.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
