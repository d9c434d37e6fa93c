/*
 * Route interceptor that sends navigation to the login page when the target URI asks for login and
 * no user is logged in. Otherwise it passes the same context and URI to the next interceptor.
 */
package app.route

import com.sysavik.lib_showme.service.profile.UserProfileCache
import net.weltevo.runtime.MainThreadDispatcher as RouteContext
import router.RouterHolder
import logging.Logger2
import logging.LoggerFactory
import wk.Uri as GoUri
import xk.Interceptor
import xk.InterceptorChain

class LoginStateInterceptor : Interceptor {
    private val logger: Logger2 = LoggerFactory.getLogger("LoginStateIntercepter")

    /**
     * True only when r_isNeedLogin is exactly the text true and the profile cache reports no
     * login. A null URI, a missing parameter or any other value gives false.
     */
    private fun isLoginRequired(goUri: GoUri?): Boolean {
        val isNeedLogin = goUri?.getParam("r_isNeedLogin")
        isNeedLogin?.let { need ->
            if (need == "true") {
                logger.info("[isAnonymous] isNeedLogin true")
                if (!UserProfileCache.getInstance().isLoggedIn) {
                    return true
                }
            }
        }
        return false
    }

    override fun intercept(routeContext: RouteContext, goUri: GoUri?, chain: InterceptorChain): Boolean {
        if (isLoginRequired(goUri)) {
            logger.info("jump to login page when is anonymous")
            RouterHolder.getInstance().build("/login/activity").navigation()
            // Returning true after opening login ends the chain here, so the requested page is not
            // opened.
            return true
        }
        return chain.proceed(routeContext, goUri, chain)
    }
}
