/*
 * Target for a GatedDrawable container that, depending on showLoading, either offers the loaded
 * image to be shown at once or hands it to the gate to hold. With showLoading off, placeholders
 * are skipped. Failures are neither shown nor passed to the listener.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.span.LoadCallback;

public class PreloadDrawableTarget extends DrawableTarget {
    private boolean showLoading;

    /**
     * The container must be a GatedDrawable because onResourceReady casts it to one.
     */
    public PreloadDrawableTarget(GatedDrawable containerDrawable, int size, LoadCallback listener, TextView textView) {
        super(containerDrawable, size, listener, textView);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Log.i("DrawableTarget", "onResourceReady: " + resource);
        //按图片宽高比设置bounds，高度为size
        float ratio = resource.getIntrinsicWidth() * 1.0f / resource.getIntrinsicHeight();
        resource.setBounds(0, 0, (int) (size * ratio), size);
        // With showLoading on, the image appears only while the gate is ready; with it off, the
        // image is stored as pending and appears only while the gate is not ready.
        if (showLoading) {
            ((GatedDrawable) container).showDrawable(resource);
        } else {
            ((GatedDrawable) container).holdDrawable(resource);
        }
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
     * Returns this for chaining; set it before the load starts, since onLoadStarted reads it.
     */
    public PreloadDrawableTarget setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (showLoading) {
            super.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // 不显示错误图片
    }
}
