/*
 * Holds the current guild search keyword and turns it into an HTML highlight for list rows. The
 * activity writes the keyword, and the search list and adapter read it through the instance
 * returned by ServiceLocator.
 */
package com.sysavik.user.center.signing.choice;

import android.text.TextUtils;

import com.sysavik.lib_common.util.ServiceLocator;

public class SearchKeywordHolder {
    private String keyword;

    public static SearchKeywordHolder getInstance() {
        return ServiceLocator.getService(SearchKeywordHolder.class);
    }

    /**
     * Wraps only the first match of the keyword's all-upper-case or all-lower-case form in a font
     * tag, trying the upper-case form first. For keyword "ab" and text "xABy", "AB" is found at
     * index 1, giving prefix "x" and the result "x<font color=#FFE239>AB</font>y". A mixed-case
     * occurrence such as "Ab" is left plain, and a null or empty keyword returns the text
     * unchanged.
     */
    public String highlightKeyword(String text) {
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        if (text.contains(keyword.toUpperCase()) || text.contains(keyword.toLowerCase())) {
            String prefix;
            int matchStart;
            if (text.contains(keyword.toUpperCase())) {
                prefix = text.substring(0, text.indexOf(keyword.toUpperCase()));
                matchStart = text.indexOf(keyword.toUpperCase());
            } else {
                prefix = text.substring(0, text.indexOf(keyword.toLowerCase()));
                matchStart = text.indexOf(keyword.toLowerCase());
            }
            // The matched slice is cut from text rather than from keyword, so it keeps the case
            // shown in the row.
            return prefix + "<font color=#FFE239>" + text.substring(matchStart, keyword.length() + matchStart) + "</font>" + text.substring(matchStart + keyword.length());
        }
        return text;
    }

    /**
     * This is null until the first setKeyword, so callers test it with TextUtils.isEmpty.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
