/*
 * Collects text and style options, then build turns them into a SpannableString with each chosen
 * style spanning the whole text.
 */
package app.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Size;
import androidx.annotation.StringRes;

import com.sysavik.lib_common.util.ScreenUtils;

/**
 * 普通文本的Span
 */
public class SpanBuilder {
    private String text = "";
    private String url = "";

    /**
     * 0 means unset for both size and colour, so build adds no size or colour span.
     */
    private int textSize;
    private int textColor;
    private boolean strikethrough;
    private boolean underline;

    private ColorClickableSpan clickSpan;

    public SpanBuilder(String text) {
        this.text = text;
    }

    /**
     * Resolves the string immediately, so later resource changes are not seen.
     */
    public SpanBuilder(@StringRes int textRes) {
        this.text = ScreenUtils.getString(textRes);
    }

    public SpanBuilder setClickSpan(ColorClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanBuilder setTextColorRes(@ColorRes int textColorRes) {
        this.textColor = ScreenUtils.getColor(textColorRes);
        return this;
    }

    public SpanBuilder setTextColor(@Size(min = 1) String textColor) {
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse.
        this.textColor = Color.parseColor(textColor);
        return this;
    }

    public SpanBuilder setTextSizeRes(@DimenRes int textSizeRes) {
        // Converted to pixels now; build only applies it when it is above 0.
        this.textSize = ScreenUtils.getTextSizePx(textSizeRes);
        return this;
    }

    public SpanBuilder setUnderline(boolean underline) {
        this.underline = underline;
        return this;
    }

    public SpannableString build() {
        // A non-empty url replaces the text, so the visible text is the url itself.
        if (!TextUtils.isEmpty(url)) {
            text = url;
        }
        // Null or empty text gives an empty SpannableString with no spans.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }
        int end = text.length();
        SpannableString spannableString = new SpannableString(text);
        if (textSize > 0) {
            // Every span covers 0..end with exclusive bounds, so text appended on either side does
            // not inherit the style.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textColor != 0) {
            spannableString.setSpan(new ForegroundColorSpan(textColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(url)) {
            spannableString.setSpan(new URLSpan(url), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (strikethrough) {
            spannableString.setSpan(new StrikethroughSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            spannableString.setSpan(new UnderlineSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickSpan != null) {
            // Overwrites the click span's colour with this builder's colour, 0 when none was set;
            // a click span shared between builders keeps the last one.
            clickSpan.setColor(textColor);
            spannableString.setSpan(clickSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
