package app.span;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.annotation.ColorRes;

import com.sysavik.lib_common.util.ResourceUtils;

import java.util.List;

/**
 * Splits text on bracketed digit groups like [12]; each piece is coloured with colorRes and
 * otherSpans are passed through to parseMixedList.
 */
public class BracketSpanParser {
    // 按 [数字] 格式的正则解析文本，并按指定颜色构建Spannable列表
    public static List<SpannableString> parseToSpans(String text, @ColorRes int colorRes, SpannableString... otherSpans) {
        return ResourceUtils.parseMixedList(text, "\\[\\d*?\\]",
                result -> {
                    return new SpanBuilder(result).setTextColorRes(colorRes).build();
                },
                otherSpans);
    }

    /**
     * Joins the parsed pieces in order into one builder, keeping each piece's spans.
     */
    public static SpannableStringBuilder parseToBuilder(String text, @ColorRes int colorRes, SpannableString... otherSpans) {
        List<SpannableString> list = parseToSpans(text, colorRes, otherSpans);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (SpannableString spannableString : list) {
            sb.append(spannableString);
        }
        return sb;
    }
}
