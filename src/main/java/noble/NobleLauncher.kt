/*
 * Opens the noble page in a full-screen web view on the current top activity, after a login check.
 * The base URL comes from app config, and nobleType and anchorId are added as query parameters
 * only when they are non-empty.
 */
package noble

import android.app.Activity
import app.aspect.LoginChecker
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.UrlUtils
import net.weltevo.runtime.Router
import activity.ActivityStack

/**
 * Noble(贵族)页面跳转
 */
class NobleLauncher {

    companion object {

        /**
         * 跳转贵族页面
         *
         * @param nobleType 贵族页跳转类型
         * @param streamId 主播id
         */
        @JvmStatic
        fun open(nobleType: String?, streamId: String?) {
            // If ensureLoggedIn returns false, nothing is opened.
            if (!LoginChecker.ensureLoggedIn()) {
                return
            }

            var url = AppConfig.getInstance().getString("noble_page_url")

            val params = mutableMapOf<String, String>()
            if (!nobleType.isNullOrEmpty()) {
                params["nobleType"] = nobleType
            }
            if (!streamId.isNullOrEmpty()) {
                params["anchorId"] = streamId
            }

            // The base URL is passed through unchanged when neither argument is given; note that
            // streamId is sent under the key anchorId.
            if (params.isNotEmpty()) {
                url = UrlUtils.buildUrl(url,params,false)
            }

            // The topmost activity is used rather than a caller-supplied one.
            val topActivity: Activity = ActivityStack.getInstance().getTopActivity()
            Router("showme://web", topActivity)
                .withParams(mapOf("url" to url, "type" to "full")).start()
        }
    }

}
