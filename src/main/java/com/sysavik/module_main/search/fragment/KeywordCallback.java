/*
 * Single-method callback that hands a keyword string to its implementer.
 */
package com.sysavik.module_main.search.fragment;

public interface KeywordCallback {

    void onKeyword(String keyword);
}
