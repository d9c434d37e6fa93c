/*
 * Theme choice lives in the "app_theme" preference, which defaults to "dark", and any value other
 * than "light" is treated as dark. applyTheme reads it, sets the matching style and status bar
 * mode, and saveTheme writes a new value only when it differs.
 */
package com.sysavik.lib_common.service

import android.app.Activity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.StatusBarUtil

object ThemeUtils {
    // 检查是否是亮色模式
    @JvmStatic
    fun isLightTheme(): Boolean {
        // An unset key yields "dark", so this returns false until "light" is saved.
        return PrefUtils.getString("app_theme", "dark") == "light"
    }

    // Activity扩展函数 - 应用主题
    @JvmStatic
    fun Activity.applyTheme() {
        if (PrefUtils.getString("app_theme", "dark") == "light") {
            setLightTheme()
            StatusBarUtil.setLightMode(this)
        } else {
            setDarkTheme()
            StatusBarUtil.setDarkMode(this)
        }
    }

    // Activity扩展函数 - 设置亮色主题
    @JvmStatic
    fun Activity.setLightTheme() {
        setTheme(R.style.AppThemeLight)
    }

    // Activity扩展函数 - 设置暗色主题
    @JvmStatic
    fun Activity.setDarkTheme() {
        setTheme(R.style.AppThemeDark)
    }

    // 主题有变化时保存并返回true
    @JvmStatic
    fun saveTheme(theme: String): Boolean {
        val currentTheme = PrefUtils.getString("app_theme", "dark")
        // Example: with "dark" stored, saveTheme("light") writes it and returns true, while a
        // second saveTheme("light") returns false and writes nothing.
        val needRebuild = theme != currentTheme
        if (needRebuild) {
            PrefUtils.putString("app_theme", theme)
        }
        return needRebuild
    }
}
