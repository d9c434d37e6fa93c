/*
 * Exposes user relationship lookup as the routed IUserInfo service and passes each call straight
 * to UserInfoManager.
 */
package com.sysavik.communicate.userinfo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.service.userinfo.IUserInfo

@Route(path = "/user2/userinfo")
class UserInfoImpl : IUserInfo {
    /**
     * No setup is needed, since all state sits in UserInfoManager.
     */
    override fun init(context: Context?) {
    }

    override suspend fun getRelationship(uid: String): Relationship? {
        return UserInfoManager.getRelationship(uid)
    }
}
