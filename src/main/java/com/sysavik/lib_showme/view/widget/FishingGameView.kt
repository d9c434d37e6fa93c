/*
 * Hosts a web page in a CustomWebView and links it to native code in both directions. At
 * construction, initView inflates the layout, takes the inner WebView and registers a JsBridge
 * object on it. When the page calls closeGame or payGame, the call is posted to the UI thread and
 * forwarded to the listener. notifyGameCoinUpdated goes the other way and runs the page's
 * updateGameCoin() function. A listener must be set before the page calls the bridge, or those
 * calls are dropped.
 */
package com.sysavik.lib_showme.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.lib_showme.R
import logging.Logger2
import logging.LoggerFactory

class FishingGameView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(
        context,
        attrs,
        defStyleAttr
) {

    private val logger: Logger2 = LoggerFactory.getLogger("FishingGameVIew")

    /**
     * Loading a "javascript:" URL runs the script inside the current page instead of navigating
     * away from it.
     */
    private fun evaluateJs(webView: WebView, js: String) {
        webView.loadUrl(js)
    }

    /**
     * 通知游戏，Web余额更新
     */
    fun notifyGameCoinUpdated() {
        // If the WebView was not found at init, the notification is skipped.
        mWebView?.run {
            val js = "javascript:" + "updateGameCoin()"
            post {
                evaluateJs(this, js)
            }
        }
    }

    var mFishingGameView: CustomWebView? = null
    var mWebView: WebView? = null

    var mOnJSBridgeListener: OnJsBridgeListener? = null

    /**
     * Property initializers and init blocks run in the order they appear. Keeping this block below
     * the null-initialized fields stops those initializers from wiping out what initView assigns.
     */
    init {
        initView(context)
    }

    fun getFishingGameView(): CustomWebView? = mFishingGameView

    @SuppressLint("JavascriptInterface")
    private fun initView(context: Context) {
        val rootView = inflate(context, R.layout.view_fishing_game, this)
        mFishingGameView = rootView.findViewById<CustomWebView>(R.id.web_fishing_game)
        mWebView = mFishingGameView?.webView
        // Page script reaches only the @JavascriptInterface methods of this object, through the
        // global name "MiniGameJSBridge".
        mWebView?.addJavascriptInterface(JsBridge(), "MiniGameJSBridge")
    }

    fun loadUrl(url: String) {
        mFishingGameView?.loadUrl(url)
    }

    interface OnJsBridgeListener {
        fun onClose()

        fun onPay()
    }

    fun setOnJSBridgeListener(onJSBridgeListener: OnJsBridgeListener) {
        mOnJSBridgeListener = onJSBridgeListener
    }

    inner class JsBridge {
        @JavascriptInterface
        fun closeGame() {
            // Bridge methods are invoked on a WebView worker thread, so post moves the listener
            // call onto the UI thread.
            post {
                // The listener is called only when isInWhiteList() returns true. A null view or a
                // false result drops the call silently.
                if (mFishingGameView?.isInWhiteList() == true) {
                    mOnJSBridgeListener?.onClose()
                }
            }
        }

        @JavascriptInterface
        fun payGame() {
            post {
                if (mFishingGameView?.isInWhiteList() == true) {
                    mOnJSBridgeListener?.onPay()
                }
            }
        }
    }
}
