package com.sysavik.lib_common.util;

/** Text shown to the user, wrapped so that it keeps its own direction inside LTR or RTL layouts. */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    public static String format(String text) {
        return text == null ? null : BidiFormatter.getInstance().unicodeWrapString(text);
    }
}
