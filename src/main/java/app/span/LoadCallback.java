/*
 * Progress notifications for an asynchronous image load.
 */
package app.span;

/**
 * 图片加载回调接口
 */
public interface LoadCallback {
    void onLoadStart();
    void onLoadSuccess();
    void onLoadFail();
}
