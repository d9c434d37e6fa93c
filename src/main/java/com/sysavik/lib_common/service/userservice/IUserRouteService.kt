package com.sysavik.lib_common.service.userservice

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * User service interface
 * Defines contract for user-related navigation and operations
 */
interface IUserRouteService: IProvider {

    /** 跳转到设置 */
    fun openSettings()

    /** 跳转到个人主页 */
    fun openProfile(context: Context)

    /** 跳转到地区设置 */
    fun openRegion(context: Context)

    /** 跳转到 Messages Tab */
    fun openMessages()

    /** 跳转到 Followers */
    fun openFollowers(context: Context)

    /** 跳转到用户详情 */
    fun openUserDetail(id: String, type: String)

    /** 跳转到首页 */
    fun openHome()

    /** 跳转到Friends Tab */
    fun openFriends()

    /** 跳转到编辑资料 */
    fun openEditProfile(context: Context)

    /** Open login page */
    fun openLogin()

    /** Open VIP center */
    fun openVip(context: Context)

    /** Open Leaderboard */
    fun openRank()
}
