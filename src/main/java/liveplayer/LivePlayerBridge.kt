/*
 * Exposes methods that WebView JavaScript can call, and passes each call's arguments unchanged to
 * the current LivePlayerListener; when no listener is set, calls are dropped.
 */
package liveplayer

import android.webkit.JavascriptInterface

class LivePlayerBridge {

    /**
     * Marked volatile because the WebView calls JavascriptInterface methods on its own background
     * thread, while the listener is usually assigned from another thread.
     */
    @Volatile
    var listener: LivePlayerListener? = null

    /**
     * 打开直播小窗口
     */
    @JavascriptInterface
    fun openLivePlayerInWebview(type: String, isOpen: Boolean) {
        listener?.onVideoOpenChanged(isOpen)
    }

    @JavascriptInterface
    fun pauseLivePlayStream(isPause: Boolean) {
        listener?.onPauseChanged(isPause)
    }

    @JavascriptInterface
    fun setCloseActionInVideoView(action: Int) {
        listener?.onCloseAction(action)
    }

    /**
     * 设置直播小窗位置
     * @param x 小窗的x坐标
     * @param y 小窗的y坐标
     */
    @JavascriptInterface
    fun setLiveVideoPos(x: Int, y: Int) {
        listener?.onVideoPosChanged(x, y)
    }

    /**
     * 设置直播小窗大小
     * @param normalWidth 普通直播小窗宽
     * @param pkWidth PK状态下小窗的宽
     */
    @JavascriptInterface
    fun setLiveVideoSize(normalWidth: Int, pkWidth: Int) {
        listener?.onVideoSizeChanged(normalWidth, pkWidth)
    }


}
