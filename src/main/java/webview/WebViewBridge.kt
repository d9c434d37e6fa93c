/*
 * Lets WebView JavaScript control the hosting WebViewActivity by hiding its close and back views,
 * or by storing a raw backMode integer.
 */
package webview

import android.webkit.JavascriptInterface
import com.sysavik.lib_showme.view.activity.WebViewActivity

class WebViewBridge(private val activity: WebViewActivity<*>) {

    @JavascriptInterface
    fun hideCloseAndBackView(hide: Boolean) {
        activity.hideCloseAndBackView2(hide)
    }

    @JavascriptInterface
    fun setBackPressedOp(op: Int) {
        activity.backMode = op
    }

}
