package app.aspect

import com.sysavik.lib_showme.service.profile.UserProfileCache
import router.RouterHolder

/**
 * Login checker top-level functions
 *
 * 检查用户登录状态：
 * - 如果已登录，直接返回 true
 * - 如果未登录，跳转到登录页并返回 false
 */
object LoginChecker {
    @JvmStatic
    fun ensureLoggedIn(): Boolean {
        // When logged in, no navigation happens.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            return true
        }
        // Not logged in: open the login page
        RouterHolder.getInstance().build("/login/activity").navigation()
        return false
    }

    /**
     * 检查用户是否已登录
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        return UserProfileCache.getInstance().isLoggedIn()
    }

    /**
     * 获取当前登录用户的用户 ID
     * @return 用户 ID，未登录返回空字符串
     */
    @JvmStatic
    fun getUserId(): String {
        // Returns early so the profile is not read while logged out.
        if (!isLoggedIn()) return ""
        return UserProfileCache.getInstance().profileOrNull.userId
    }
}
