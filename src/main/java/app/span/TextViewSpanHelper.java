/*
 * Puts spanned text into a TextView and rewires drawable callbacks so image spans can redraw the
 * view. Any callback stored in the view tag from earlier text is disabled and replaced by a new
 * ThrottledInvalidateCallback. The new callback is attached to every ImageTagBuilder drawable, a
 * DrawableSpanWatcher is added over the whole text, and the view is invalidated. The list and
 * array helpers concatenate into one builder and go through the same path. enableLinkMovement is
 * needed separately for click spans to receive taps.
 */
package app.span;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysavik.commonlib.R;

import java.util.Arrays;
import java.util.List;

import drawable.DrawableSpanWatcher;
import drawable.ThrottledInvalidateCallback;

/**
 * 文本视图Span帮助类
 */
public class TextViewSpanHelper {
    // 应用Span回调机制
    private static void applySpanCallbacks(TextView textView) {
        // 获取文本内容
        CharSequence text = textView.getText();
        // Anything other than Spannable text is left without callbacks or watcher.
        if (text instanceof Spannable) {
            // 获取所有ImageTagBuilder类型的Span
            ImageTagBuilder[] imagetagBuilders = ((Spannable) text).getSpans(0, text.length(), ImageTagBuilder.class);

            // 禁用之前的回调
            Object tag = textView.getTag(R.id.drawable_callback_tag);
            // The tag slot holds only the latest callback; the earlier one is disabled before it
            // is replaced.
            if (tag instanceof ThrottledInvalidateCallback) {
                ((ThrottledInvalidateCallback) tag).disable();
            }

            // 创建新的回调并设置给视图
            ThrottledInvalidateCallback callback = new ThrottledInvalidateCallback(textView);
            // The tag also keeps the callback strongly reachable, since Drawable.setCallback holds
            // its callback only weakly.
            textView.setTag(R.id.drawable_callback_tag, callback);

            // 设置Drawable的回调
            for (ImageTagBuilder imageTagBuilder : imagetagBuilders) {
                Drawable drawable = imageTagBuilder.getDrawable();
                // Spans whose drawable is null are skipped.
                if (drawable != null) {
                    drawable.setCallback(callback);
                }
            }

            // 添加Drawable的Span监视器
            ((Spannable) text).setSpan(new DrawableSpanWatcher(),
                    0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE | Spanned.SPAN_PRIORITY);

            // 使无效并重新绘制视图
            textView.invalidate();
        }
    }

    /**
     * 设置Span文本
     *
     * @param textView 文本视图
     * @param sb       SpannableStringBuilder
     */
    public static void setSpannableText(TextView textView, SpannableStringBuilder sb) {
        // A null builder leaves the view's current text and callbacks untouched.
        if (sb == null) {
            return;
        }
        // The SPANNABLE buffer type makes getText return a Spannable that the watcher can be
        // attached to.
        textView.setText(sb, TextView.BufferType.SPANNABLE);
        applySpanCallbacks(textView);
    }

    /**
     * 设置Span列表文本
     *
     * @param textView   文本视图
     * @param spanList   Span列表
     */
    public static void setSpannableList(TextView textView, List<SpannableString> spanList) {
        // 创建SpannableStringBuilder并追加到视图中
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Appending keeps each piece's spans on the concatenated text; the list must not be null.
        for (SpannableString span : spanList) {
            sb.append(span);
        }
        setSpannableText(textView, sb);
    }

    /**
     * 设置Span数组文本
     *
     * @param textView   文本视图
     * @param spans      Span数组
     */
    public static void setSpannableArray(TextView textView, SpannableString... spans) {
        // The varargs array is wrapped as a fixed-size list view without copying.
        setSpannableList(textView, Arrays.asList(spans));
    }

    /**
     * 让TextView中的链接可点击
     *
     * @param textView 文本视图
     */
    public static void enableLinkMovement(TextView textView) {
        if (textView != null) {
            // LinkMovementMethod routes taps to the clickable and URL spans under the touch point.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // 点击时不显示高亮背景
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }
}
