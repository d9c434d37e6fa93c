/*
 * Drawable that stands in for an inner drawable that can be swapped at runtime: drawing, opacity,
 * alpha, color filter and bounds go to the current inner drawable. The inner drawable's invalidate
 * and schedule requests are relayed to this wrapper's own callback. Setting a new drawable unhooks
 * the old one and asks the host to redraw.
 */
package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    private Drawable drawable;
    private boolean attached;

    /**
     * Unhooks and drops the inner drawable; the wrapper's own bounds stay as they were.
     */
    public void clearDrawable() {
        if (drawable != null) {
            drawable.setCallback(null);
            drawable = null;
        }
    }

    public void setDrawable(Drawable drawableNew) {
        // Null is ignored, so the current inner drawable stays in place.
        if (drawableNew == null) {
            return;
        }
        if (drawable != null) drawable.setCallback(null);
        drawableNew.setCallback(this);
        drawable = drawableNew;
        attached = true;
        if (getCallback() != null) {
            // A ThrottledInvalidateCallback host is redrawn through invalidateTextView, which
            // skips its 20 ms throttle so a swap always shows.
            if (getCallback() instanceof ThrottledInvalidateCallback) {
                ((ThrottledInvalidateCallback) getCallback()).invalidateTextView(this);
            } else {
                getCallback().invalidateDrawable(this);
            }

        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (drawable != null) drawable.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Without an inner drawable the wrapper reports UNKNOWN opacity.
        return drawable != null ? drawable.getOpacity() : PixelFormat.UNKNOWN;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // The request is passed on as coming from this wrapper, so the host is asked to redraw the
        // drawable it actually holds.
        if (getCallback() != null) getCallback().invalidateDrawable(this);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        attached = false;
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable what, long when) {
        if (getCallback() != null)
            getCallback().scheduleDrawable(drawable, what, when);
    }

    @Override
    public void setAlpha(int i) {
        if (drawable != null) drawable.setAlpha(i);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        if (drawable != null) drawable.setBounds(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (drawable != null) drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (drawable != null) drawable.setColorFilter(colorFilter);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable what) {
        if (getCallback() != null) getCallback().unscheduleDrawable(drawable, what);
    }
}
