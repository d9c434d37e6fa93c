package com.sysavik.lib_common.util;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.Locale;
import java.util.UUID;

/**
 * Ids for events and requests, plus the string helpers that go with them: formatting of patterns
 * and string resources, empty and equality checks, and cleaning of user-provided names for display.
 */
public class IdGenerator {

    /** A random unique id, e.g. for the eventId of a request that the server de-duplicates. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String newId() {
        return generateId();
    }

    public static String uniqueId() {
        return generateId();
    }

    public static String uniqueRandom() {
        return generateId();
    }

    public static String format(String pattern, Object... args) {
        return String.format(Locale.ENGLISH, pattern, args);
    }

    public static String buildShareUrl(String pattern, Object... args) {
        return format(pattern, args);
    }

    public static String format(int stringRes, Object... args) {
        return AppContext.INSTANCE.getContext().getString(stringRes, args);
    }

    public static String getString(int stringRes, Object... args) {
        return format(stringRes, args);
    }

    public static String formatString(int stringRes, Object... args) {
        return format(stringRes, args);
    }

    public static String getFormatString(int stringRes, Object... args) {
        return format(stringRes, args);
    }

    public static String getFormatted(int stringRes, Object... args) {
        return format(stringRes, args);
    }

    public static String getFormattedString(int stringRes, Object... args) {
        return format(stringRes, args);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSameId(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isRegexSpecialChar(char ch) {
        return "\\^$.|?*+()[]{}".indexOf(ch) >= 0;
    }

    public static String escapeHtml(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /** Unicode NFC form, so the same name typed in different ways compares and filters alike. */
    public static String normalize(String text) {
        return text == null ? "" : Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** Drops the bidirectional control characters a name could use to reorder the text around it. */
    public static String sanitize(String text) {
        return text == null ? "" : text.replaceAll("[\\u200E\\u200F\\u202A-\\u202E\\u2066-\\u2069]", "");
    }

    /** Search highlight markup ({@code <em>}) as coloured HTML for {@code Html.fromHtml}. */
    public static String toHighlightHtml(String text) {
        if (text == null) return "";
        return text.replace("<em>", "<font color=#FFE239>").replace("</em>", "</font>").replace("\n", "<br>");
    }
}
