/*
 * Base for badges drawn entirely by a subclass in place of one placeholder character. toSpannable
 * wraps the badge, and an optional click span, over that character. getSize copies the line
 * paint's font metrics unchanged, so the badge keeps the line height, and takes its width from the
 * subclass's measureWidth.
 */
package app.span;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 徽章类型文本span
 * 将本类作为普通span给SpannableString设置
 */
public abstract class BadgeSpan extends ReplacementSpan {
    private ColorClickableSpan clickSpan;

    public BadgeSpan setClickSpan(ColorClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableString toSpannable() {
        // The single character is never shown; draw paints the badge in its place.
        SpannableString spannableString = new SpannableString("a");
        spannableString.setSpan(this, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (clickSpan != null) {
            spannableString.setSpan(clickSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own metrics, so the badge adds no extra line height.
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            fm.top = paintFm.top;
            fm.bottom = paintFm.bottom;
            fm.ascent = paintFm.ascent;
            fm.descent = paintFm.descent;
        }
        return measureWidth(paint, text, start, end);
    }

    public abstract int measureWidth(Paint paint, CharSequence text, int start, int end);
}
