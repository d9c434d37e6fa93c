/*
 * Wrapper whose ready flag decides which path may place an image. showDrawable applies an image
 * only while ready; holdDrawable always stores it as pending but applies it only while not ready;
 * setReady re-runs holdDrawable on the stored image.
 */
package drawable;

import android.graphics.drawable.Drawable;

/**
 * 根据ready状态决定立即显示图片还是先暂存图片
 */
public class GatedDrawable extends DrawableWrapper {

    private Drawable pendingDrawable;
    private volatile boolean ready = true;



    /**
     * ready为true时显示该图片
     */
    public void showDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if (ready) {
            // Wrapper bounds copy the image's right and bottom, so the image needs bounds before
            // it is passed in.
            setBounds(0, 0, drawable.getBounds().right, drawable.getBounds().bottom);
            setDrawable(drawable);
        }
    }

    public void holdDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        pendingDrawable = drawable;
        if (!ready) {
            setBounds(0, 0, drawable.getBounds().right, drawable.getBounds().bottom);
            setDrawable(drawable);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        holdDrawable(pendingDrawable);
    }

}
