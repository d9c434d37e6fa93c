package com.sysavik.user.person

import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.user.setting.report.ReportActivity

// Opens up a report user screen
object ReportUserHandler : (ProfileInfoUserEntity) -> Unit {
    override fun invoke(it: ProfileInfoUserEntity) {
        // Opens the report screen with a fixed title string and the profile's user id.
        ReportActivity.start("举报用户", it.userId)
    }
}
