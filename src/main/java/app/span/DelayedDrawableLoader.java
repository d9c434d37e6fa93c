/*
 * Adds a delayed variant to DrawableTextHelper's drawable loading. With a positive delay, a
 * default image and the normal image both load into one GatedDrawable, each through its own
 * PreloadDrawableTarget with showLoading true and false respectively. After the delay,
 * setReady(false) is posted on the text view. A delay of zero or less falls back to a plain load
 * of the normal image.
 */
package app.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sysavik.lib_common.util.ImageLoadUtils;

import drawable.GatedDrawable;
import drawable.PreloadDrawableTarget;

/**
 * 延迟Drawable加载器
 * 用法与 DrawableTextHelper 一样，额外支持同时加载默认图，延迟一段时间后更新显示状态
 */
public class DelayedDrawableLoader extends DrawableTextHelper {

    public DelayedDrawableLoader(TextView textView, Context context, int size, LoadCallback callback) {
        super(textView, context, size, callback);
    }

    public Drawable loadDelayedDrawable(String normalUrl, @DrawableRes int normalPlaceholderRes,
                                        String defaultUrl, final long defaultDelay) {

        // Non-positive delays skip the gated path and the second load entirely.
        if (defaultDelay <= 0) {
            return super.loadDrawable(normalUrl, normalPlaceholderRes);
        }

        GatedDrawable gatedDrawable = new GatedDrawable();

        ImageLoadUtils.loadWithPlaceholderIntoTarget(context, defaultUrl, "0x", normalPlaceholderRes,
                new PreloadDrawableTarget(gatedDrawable, size, callback, textView).setShowLoading(true));

        ImageLoadUtils.loadWithPlaceholderIntoTarget(context, normalUrl, "0x", normalPlaceholderRes,
                new PreloadDrawableTarget(gatedDrawable, size, callback, textView).setShowLoading(false));

        // Runs on the view's message queue after defaultDelay milliseconds, acting on the same
        // gated drawable returned below.
        textView.postDelayed(() -> gatedDrawable.setReady(false), defaultDelay);

        return gatedDrawable;
    }
}
