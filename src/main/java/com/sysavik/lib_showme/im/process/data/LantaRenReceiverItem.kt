/*
 * Holds a receiver's user id and nickname, both nullable and unset until assigned.
 */
package com.sysavik.lib_showme.im.process.data

import androidx.annotation.Keep

@Keep
class LantaRenReceiverItem {
    /**
     * 用户的id
     */
    var userId: String? = null

    /**
     * 用户昵称
     */
    var nickname: String? = null
}
