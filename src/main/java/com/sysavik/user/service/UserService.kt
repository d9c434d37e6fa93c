/*
 * Registered with ARouter under "/user_route/service" as the IUserRouteService implementation,
 * this class lets other modules open user-module screens without depending on their classes. Each
 * override only starts one screen and returns nothing. Most overrides call that screen's own
 * static launcher, and two of them build an Intent directly. The init override does nothing, so no
 * setup is needed before the open methods are called.
 */
package com.sysavik.user.service

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.user.center.block.BlockingActivity
import com.sysavik.user.center.personal_information.PersonalInformationActivity
import com.sysavik.user.center.signing.choice.ChoiceGuildActivity
import com.sysavik.user.setting.LanguageActivity
import com.sysavik.user.setting.NotificationManagerActivity
import com.sysavik.user.setting.SettingActivity
import com.sysavik.user.setting.about.AboutUsActivity
import com.sysavik.user.setting.certify.CertifyActivity
import com.sysavik.user.setting.feedback.FeedbackNewActivity
import com.sysavik.user.setting.region.RegionActivity
import com.sysavik.user.setting.report.ReportActivity
import com.sysavik.user.setting.videoplaysetting.VideoPlaySettingActivity

import activity.ActivityStack

/**
 * 用户模块服务
 *
 * 这个类提供了跨模块调用用户相关功能的接口
 */
@Route(path = "/user_route/service")
class UserService : IUserRouteService {
    override fun init(context: Context?) {}

    override fun openSettings() {
        VideoPlaySettingActivity.launchVideoPlaySetting()
    }

    override fun openProfile(context: Context) {
        AboutUsActivity.start(context)
    }

    override fun openRegion(context: Context) {
        RegionActivity.start(context)
    }

    override fun openMessages() {
        CertifyActivity.navigateToCertify()
    }

    override fun openFollowers(context: Context) {
        // No new-task flag is added here, so the caller must pass an Activity context for this
        // start to work.
        context.startActivity(Intent(context, BlockingActivity::class.java))
    }

    override fun openUserDetail(id: String, type: String) {
        // The id and type are passed to ReportActivity.start in the reverse order, as (type, id).
        ReportActivity.start(type, id)
    }

    override fun openHome() {
        FeedbackNewActivity.launch()
    }

    override fun openFriends() {
        val activity = ActivityStack.getInstance().getTopActivity()
        // Uses the Activity on top of ActivityStack instead of a caller context; if there is none,
        // the safe call starts nothing.
        activity?.startActivity(Intent(activity, ChoiceGuildActivity::class.java))
    }

    override fun openEditProfile(context: Context) {
        NotificationManagerActivity.start(context)
    }

    override fun openLogin() {
        SettingActivity.openSettings()
    }

    override fun openVip(context: Context) {
        LanguageActivity.start(context)
    }

    override fun openRank() {
        PersonalInformationActivity.navigate()
    }
}
