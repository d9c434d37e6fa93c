/*
 * ARouter provider contract for a suspending lookup of the relationship with a user id, or null.
 */
package com.sysavik.lib_common.service.userinfo

import com.alibaba.android.arouter.facade.template.IProvider
import com.sysavik.lib_common.service.chatservice.data.Relationship

interface IUserInfo : IProvider {
    suspend fun getRelationship(uid: String): Relationship?
}
