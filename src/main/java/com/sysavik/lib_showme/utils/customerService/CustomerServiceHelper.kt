package com.sysavik.lib_showme.utils.customerService

import com.hyphenate.chat.ChatClient
import com.sysavik.lib_common.bean.BasicUserEntity

/**
 * Keeps the customer-service (kefu) session in step with the app account.
 */
object CustomerServiceHelper {
    /**
     * Called with the account now in use (null on logout): the kefu session of the previous
     * account is logged out, so the next user opens a chat under their own login.
     */
    @JvmStatic
    fun setUserInfo(user: BasicUserEntity?) {
        if (ChatClient.getInstance().isLoggedInBefore) {
            ChatClient.getInstance().logout(true, null)
        }
    }
}
