/*
 * An AlignCenterImageSpan that can be built from a drawable resource scaled to a dimension height,
 * and can be wrapped, with an optional click span, over a one-character placeholder by
 * toSpannable.
 */
package app.span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

/**
 * 可点击的图片span
 */
public class ClickableImageSpan extends AlignCenterImageSpan {
    /**
     * Kept apart from BadgeSpan-style click spans; only toSpannable attaches it.
     */
    private ColorClickableSpan clickSpan;

    public ClickableImageSpan(@DrawableRes int drawableRes, @DimenRes int heightRes) {
        // Height is fixed by heightRes and width follows the drawable's aspect ratio.
        super(new ScaledResourceDrawable(drawableRes, heightRes).createDrawable());
    }

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public ClickableImageSpan setClickSpan(ColorClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    /**
     * Both spans cover the same single character, so a tap anywhere on the image reaches the click
     * span.
     */
    public SpannableString toSpannable() {
        SpannableString spannableString = new SpannableString("a");
        spannableString.setSpan(this, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickSpan != null) {
            spannableString.setSpan(clickSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
