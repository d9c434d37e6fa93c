/*
 * Shows a screen for choosing the light or dark theme and marks the current one when it opens. A
 * click on either card saves that theme, tells the Flutter side, closes the activity stack and
 * opens the main activity again, so the app comes back up under the new theme. The toolbar takes
 * its background from the theme's color_bg attribute.
 */
package com.sysavik.user.setting.switchtheme

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.ThemeUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.flutterrouter.channel.FlutterEventSender
import com.sysavik.user.R
import kotlinx.android.synthetic.main.activity_change_theme.*
import router.RouterHolder
import activity.ActivityStack

@Route(path = "/change_theme/activity")
class SwitchThemeActivity : EmptyPresenterBaseActivity() {

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(resources.getString(R.string.change_theme_mode))
        toolBarView.setDividerVisible(false)
        val bgTypedValue = TypedValue()
        // With resolveRefs set to true, an attribute that points to a color resource leaves a
        // non-zero resourceId to look up, while an inline color value is left in data instead.
        theme.resolveAttribute(R.attr.color_bg, bgTypedValue, true)
        val bgColor = if (bgTypedValue.resourceId != 0)
            ContextCompat.getColor(AppContext.context, bgTypedValue.resourceId)
        else
            bgTypedValue.data
        toolBarView.setBackgroundColor(bgColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_theme
    }

    override fun initWithBundle(bundle: Bundle?) {
        // 初始化选中状态
        if (ThemeUtils.isLightTheme()) {
            iv_normal.setImageResource(R.drawable.change_theme_page_selected)
            iv_dark.setImageResource(R.drawable.change_theme_page_unselected)
        } else {
            iv_normal.setImageResource(R.drawable.change_theme_page_unselected)
            iv_dark.setImageResource(R.drawable.change_theme_page_selected)
        }
        // normal主题的CardView
        cv_normal_themem.clickWithTrigger {
            // The notify, close and relaunch steps run only when saveTheme returns true; if it
            // returns false, the screen stays as it is and nothing is sent.
            if (ThemeUtils.saveTheme("light")) {
                FlutterEventSender.getInstance().sendThemeMode("light")
                val activityStack = ActivityStack.getInstance()
                // Activities that already exist keep the theme they were created with, so the
                // whole stack is finished before the main activity is opened again under the saved
                // theme.
                activityStack.finishAll()
                RouterHolder.getInstance().build("/main/activity").navigation()
            }
        }
        // dark主题的CardView
        cv_dark_themem.clickWithTrigger {
            if (ThemeUtils.saveTheme("dark")) {
                FlutterEventSender.getInstance().sendThemeMode("dark")
                val activityStack = ActivityStack.getInstance()
                activityStack.finishAll()
                RouterHolder.getInstance().build("/main/activity").navigation()
            }
        }
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun launchChangeTheme() {
            RouterHolder.getInstance()
                .build("/change_theme/activity")
                .navigation()
        }

    }

}
