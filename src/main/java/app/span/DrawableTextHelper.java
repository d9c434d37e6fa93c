/*
 * Starts loading an image from a URL into a DrawableWrapper and hands the wrapper back at once.
 * ImageLoadUtils receives a placeholder resource and a DrawableTarget that holds the wrapper, the
 * icon size, the callback and the TextView.
 */
package app.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sysavik.lib_common.util.ImageLoadUtils;

import drawable.DrawableTarget;
import drawable.DrawableWrapper;

public class DrawableTextHelper {

    protected Context context;

    protected int size;

    protected TextView textView;

    protected LoadCallback callback;

    public DrawableTextHelper(TextView textView, Context context, int size, LoadCallback callback) {
        this.textView = textView;
        this.context = context;
        this.size = size;
        this.callback = callback;
    }

    /**
     * Returns before loading finishes, so callers have a drawable to place right away; id is
     * passed as the placeholder alongside the url.
     */
    public Drawable loadDrawable(String url, @DrawableRes int id) {
        DrawableWrapper drawableWrapper = new DrawableWrapper();
        ImageLoadUtils.loadWithPlaceholderIntoTarget(context, url, "0x", id, new DrawableTarget(drawableWrapper, size, callback, textView));
        return drawableWrapper;
    }
}
