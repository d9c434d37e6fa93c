// Stand-in for the Kalle HTTP library (com.yanzhenjie.kalle, not served): the download callback.
package com.yanzhenjie.kalle.download;

public interface Callback {
    void onStart();

    void onFinish(String path);

    void onException(Exception e);

    void onCancel();

    void onEnd();
}
