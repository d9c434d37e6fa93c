/*
 * Profile-info callback that ignores the entity it receives and simply navigates to the personal
 * information page.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.user.center.personal_information.PersonalInformationActivity

// personal information page
object PersonalInfoOpener : (ProfileInfoUserEntity) -> Unit {
    override fun invoke(it: ProfileInfoUserEntity) {
        PersonalInformationActivity.navigate()
    }
}
