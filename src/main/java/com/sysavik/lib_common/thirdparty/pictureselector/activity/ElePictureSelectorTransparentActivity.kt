/*
 * Subclass of the picture selector's transparent activity that keeps it in the app's chosen
 * language: attachBaseContext wraps the base context so any override configuration is replaced by
 * a localized one, and onCreate updates the language again before the parent setup runs.
 */
package com.sysavik.lib_common.thirdparty.pictureselector.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.view.ContextThemeWrapper
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.ActivityHelper
import com.sysavik.lib_common.util.LanguageUtil

class ElePictureSelectorTransparentActivity : PictureSelectorTransparentActivity() {

    // 用当前语言的配置包装基础 Context，使界面语言与应用设置一致
    override fun attachBaseContext(newBase: Context) {
        val config = ActivityHelper.createLocalizedContext(newBase, LanguageUtil.getLanguage()).resources.configuration
        val themeId = R.style.Theme_AppCompat_Empty

        super.attachBaseContext(object : ContextThemeWrapper(newBase, themeId) {

            // A null override reaches the parent unchanged, because setTo runs only through the
            // safe call.
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
                // 把前面修改的配置具柄覆盖上去
                overrideConfiguration?.setTo(config)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.updateLanguage(LanguageUtil.getLanguage())

        super.onCreate(savedInstanceState)
    }
}
