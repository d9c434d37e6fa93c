/*
 * Loads a drawable resource and sets its bounds to the height of a dimension resource, scaling the
 * width to keep the aspect ratio. AlignCenterImageSpan takes its size and centring from these
 * bounds.
 */
package app.span;

import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.sysavik.lib_common.util.ScreenUtils;

/**
 * 该Drawable主要是给Span用才独立出来，使用更简单
 */
public class ScaledResourceDrawable {

    private final int heightRes;
    private final int drawableRes;

    public ScaledResourceDrawable(@DrawableRes int drawableRes, @DimenRes int heightRes) {
        this.drawableRes = drawableRes;
        this.heightRes = heightRes;
    }

    public Drawable createDrawable() {
        Drawable drawable = ScreenUtils.getDrawable(drawableRes);
        int targetHeight = ScreenUtils.getDimenPx(heightRes);
        // A null drawable is returned as is, without bounds.
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Multiplies before dividing to keep integer precision, e.g. 48x24 scaled to 36 high
            // gives 48 * 36 / 24 = 72.
            int width = intrinsicWidth * targetHeight / intrinsicHeight;
            drawable.setBounds(0, 0, width, targetHeight);
        }
        return drawable;
    }
}
