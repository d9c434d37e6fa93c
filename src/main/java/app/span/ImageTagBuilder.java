/*
 * Builds a one-character SpannableString covered by this image span, with an optional click span
 * over the same character. Each constructor starts loading the span's drawable from a URL with a
 * placeholder resource, sized from a dimension resource. One variant also sets primary and
 * secondary texts and widths in proportion to the icon. Another loads through
 * DelayedDrawableLoader, which also takes icon text and an id.
 */
package app.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.sysavik.lib_common.util.ScreenUtils;

public class ImageTagBuilder extends AlignCenterImageSpan {

    private ColorClickableSpan clickSpan;

    public ImageTagBuilder(TextView textView, String url, @DrawableRes int id, @DimenRes int iconSize, LoadCallback callback) {
        super(new DrawableTextHelper(textView, textView.getContext(), ScreenUtils.getDimen(iconSize), callback).loadDrawable(url, id));
    }

    public ImageTagBuilder(TextView textView, String url, @DrawableRes int id, @DimenRes int iconSize, int rank, String entranceTime, LoadCallback callback) {
        super(new DrawableTextHelper(textView, textView.getContext(), ScreenUtils.getDimen(iconSize), callback).loadDrawable(url, id));
        // All sizes scale from the icon dimension on a base of 30: for a 30px icon the secondary
        // width is 105px, primary text 15px, secondary text 17px and gap 5px.
        setSecondaryWidth(ScreenUtils.getDimen(iconSize) * 105.0f / 30);
        setWidth(ScreenUtils.getDimen(iconSize));
        // A rank of 0 is shown as a dash instead of a number.
        setPrimaryText(rank == 0 ? "-" : String.valueOf(rank));
        setPrimaryTextSize(ScreenUtils.getDimen(iconSize) * 15.0f / 30);
        setSecondaryText(entranceTime);
        setSecondaryTextSize(ScreenUtils.getDimen(iconSize) * 17.0f / 30);
        setTextGap(ScreenUtils.getDimen(iconSize) * 5.0f / 30);
    }

    public ImageTagBuilder(TextView textView, String url, @DrawableRes int id, String iconText, long elegantId, @DimenRes int iconSize, LoadCallback callback) {
        super(new DelayedDrawableLoader(textView, textView.getContext(), ScreenUtils.getDimen(iconSize), callback).loadDelayedDrawable(url, id, iconText, elegantId));
    }

    public ImageTagBuilder setClickSpan(ColorClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpannableString build() {
        // The letter only anchors the spans; both cover exactly index 0 to 1.
        SpannableString spannableString = new SpannableString("a");
        spannableString.setSpan(this, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click span is optional and is added only when setClickSpan was called with a
        // non-null span.
        if (clickSpan != null) {
            spannableString.setSpan(clickSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
