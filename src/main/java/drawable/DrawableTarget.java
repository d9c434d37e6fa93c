/*
 * Glide target that fills a DrawableWrapper inside a TextView's text with the placeholder, the
 * loaded image or the error drawable. Placeholder and image are sized to a fixed height (size)
 * that keeps their aspect ratio, and every shown drawable starts GIF or WebP looping before a
 * redraw. The optional LoadCallback hears start, success and failure, and a cleared load empties
 * the container.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.span.LoadCallback;

public class DrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    protected DrawableWrapper container;
    protected int size;
    protected LoadCallback listener;
    protected TextView textView;

    public DrawableTarget(DrawableWrapper containerDrawable, int size, LoadCallback listener, TextView textView) {
        this.container = containerDrawable;
        this.size = size;
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Log.i("DrawableTarget", "onResourceReady: " + resource);
        //按图片宽高比设置bounds，高度为size
        float ratio = resource.getIntrinsicWidth() * 1.0f / resource.getIntrinsicHeight();
        resource.setBounds(0, 0, (int) (size * ratio), size);
        // The container bounds set the space the span takes in the text, so they must match the
        // image's bounds.
        container.setBounds(0, 0, (int) (size * ratio), size);
        container.setDrawable(resource);
        startLooping(resource);
        container.invalidateSelf();
        textView.invalidate();
        //强制刷新一次
        textView.setText(textView.getText());
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    /**
     * Animated GIF and WebP drawables are set to loop forever and started; other drawables and
     * null fall through both checks unchanged.
     */
    protected void startLooping(Drawable resource) {
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(GifDrawable.LOOP_FOREVER);
            ((GifDrawable) resource).start();
        } else if (resource instanceof WebpDrawable) {
            ((WebpDrawable) resource).setLoopCount(WebpDrawable.LOOP_FOREVER);
            ((WebpDrawable) resource).start();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        //加载清除时释放容器中的图片
        Log.i("DrawableTarget", "onLoadCleared: " + placeholder);
        if (container != null) {
            container.clearDrawable();
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        Log.i("DrawableTarget", "onLoadFailed: " + errorDrawable);
        // setDrawable ignores null, so a missing error drawable leaves whatever the container
        // already showed.
        container.setDrawable(errorDrawable);
        startLooping(errorDrawable);
        container.invalidateSelf();
        if (listener != null) {
            listener.onLoadFail();
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        Log.i("DrawableTarget", "onLoadCleared: " + placeholder);
        // With no placeholder nothing is drawn, and only the listener learns that loading began.
        if (placeholder != null) {
            float ratio = placeholder.getIntrinsicWidth() * 1.0f / placeholder.getIntrinsicHeight();
            placeholder.setBounds(0, 0, (int) (size * ratio), size);
            container.setBounds(0, 0, (int) (size * ratio), size);
            container.setDrawable(placeholder);
            startLooping(placeholder);
            container.invalidateSelf();
        }
        if (listener != null) {
            listener.onLoadStart();
        }
    }

}
