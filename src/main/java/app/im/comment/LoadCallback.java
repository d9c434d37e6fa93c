/*
 * Base image-load callback that leaves only onLoadSuccess to implement.
 */
package app.im.comment;

/**
 * 加载开始/失败默认不处理
 */
public abstract class LoadCallback implements app.span.LoadCallback {
    @Override
    public void onLoadFail() {

    }

    @Override
    public void onLoadStart() {

    }
}
