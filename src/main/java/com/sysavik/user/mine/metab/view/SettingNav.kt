/*
 * Hands off to the settings activity's own opener.
 */
package com.sysavik.user.mine.metab.view

import com.sysavik.user.setting.SettingActivity

internal object SettingNav : Function0<Unit> {
    override fun invoke() {
        SettingActivity.openSettings()
    }
}
