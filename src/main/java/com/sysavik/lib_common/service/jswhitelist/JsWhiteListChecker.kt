package com.sysavik.lib_common.service.jswhitelist

import com.sysavik.lib_common.bean.response.jswhitelist.ResponseJsWhiteList
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.SpUtil
import java.net.URI
import java.net.URISyntaxException

/**
 * JS白名单域名校验器
 */
class JsWhiteListChecker {
    companion object {
        private val logger = logging.LoggerFactory.getLogger("JsWhiteListServiec")
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance
         * receive the same instance.
         */
        private val instance = lazy { JsWhiteListChecker() }
        fun getInstance(): JsWhiteListChecker {
            return instance.value
        }
    }

    /**
     * 检查本地白名单域名
     * @param inputUrl 要检查的URL
     * @return 是否在白名单内
     */
    private fun checkLocalDomain(inputUrl: String): Boolean {
        val mAppConfig = AppConfig.getConfig()
        val localWhiteList = mAppConfig.getWhiteListDomains()
        try {
            val uri = URI(inputUrl)
            val host = uri.host
            // Matching uses exact string equality on whatever getDomainName returns, so whitelist
            // entries must be stored in that same form.
            val currentDomain = mAppConfig.getDomainName(host)
            for (whiteListDomain in localWhiteList) {
                if (currentDomain == whiteListDomain) {
                    return true
                }
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            logger.error("checkLocalDomain_URISyntaxException: " + e.message)
        }
        return false
    }

    /**
     * 检查域名是否在白名单内
     * @param inputUrl 要检查的URL
     * @return 是否在白名单内
     */
    fun checkDomain(inputUrl: String): Boolean {
        logger.log("checkDomain_inputUrl: $inputUrl")
        if (!inputUrl.startsWith("http://") && !inputUrl.startsWith("https://")) {
            return false
        }
        val cacheResponse =
            app.json.JsonUtil.fromJson(SpUtil.getString("js_white_list", ""), ResponseJsWhiteList::class.java)
        val jsWhiteList = cacheResponse?.data
        if (jsWhiteList.isNullOrEmpty()) {  // 无缓存白名单
            return checkLocalDomain(inputUrl)
        }
        try {
            val uri = URI(inputUrl)
            val host = uri.host
            val currentDomain = AppConfig.getConfig().getDomainName(host)
            for (domain in jsWhiteList) {
                if (currentDomain == domain.url) {
                    return true
                }
            }
            // A miss in the cached list is not final, because the local list can still accept the
            // domain.
            return checkLocalDomain(inputUrl)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            logger.error("checkDomain_URISyntaxException: ", e)
        }
        return false
    }
}
