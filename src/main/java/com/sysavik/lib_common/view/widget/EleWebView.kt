/*
 * WebView that removes leading and trailing whitespace from the URL in both loadUrl overloads
 * before delegating to the platform WebView.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.view.View
import android.webkit.WebView

class EleWebView : WebView {
    val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : super(context)


    // 加载前去掉 url 首尾的空白
    override fun loadUrl(url: String) {
        super.loadUrl(url.trim())
    }

    /**
     * The extra headers pass through untouched; only the URL changes, so " page.html " is loaded
     * as "page.html".
     */
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        super.loadUrl(url.trim(), additionalHttpHeaders)
    }

}
