package com.sysavik.user.center.signing.choice;

import android.text.TextUtils;

import com.sysavik.lib_common.util.ServiceLocator;

/**
 * Shared search keyword, looked up from ServiceLocator, so the activity, fragment and adapter all
 * see the same value.
 */
public class SearchKeywordHolder {
    private String keyword;

    public static SearchKeywordHolder getInstance() {
        return ServiceLocator.getService(SearchKeywordHolder.class);
    }

    /**
     * Wraps the first match of the keyword in an HTML font tag. Only the all-upper or all-lower
     * form matches, with upper tried first. For example, with keyword "ab", "xABy" becomes
     * "x<font…>AB</font>y", while "xAby" is returned unchanged.
     */
    public String highlightKeyword(String str) {
        if (TextUtils.isEmpty(keyword)) {
            return str;
        }
        if (str.contains(keyword.toUpperCase()) || str.contains(keyword.toLowerCase())) {
            String substring;
            int indexOf;
            if (str.contains(keyword.toUpperCase())) {
                substring = str.substring(0, str.indexOf(keyword.toUpperCase()));
                indexOf = str.indexOf(keyword.toUpperCase());
            } else {
                substring = str.substring(0, str.indexOf(keyword.toLowerCase()));
                indexOf = str.indexOf(keyword.toLowerCase());
            }
            return substring + "<font color=#FFE239>" + str.substring(indexOf, keyword.length() + indexOf) + "</font>" + str.substring(indexOf + keyword.length());
        }
        return str;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
