/*
 * Puts an activity into immersive full screen. On Android P and later, content may extend into the
 * short-edge display cutout. Flags on the decor view then hide the status and navigation bars, and
 * StatusBarUtils adjusts the result.
 */
package com.sysavik.lib_common.view.baseview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.WindowManager
import com.sysavik.lib_common.util.StatusBarUtils

/**
 * 进入全屏模式
 */
@SuppressLint("WrongConstant")
fun Activity.enterFullScreen() {
	//设置 DisplayCutout 区域的显示模式
	if (SDK_INT >= Build.VERSION_CODES.P) {
		window?.run {
			val attributes = this@enterFullScreen.window.attributes
			attributes?.layoutInDisplayCutoutMode =
					WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
			// The edited attributes are assigned back to the window so that it applies them.
			this.attributes = attributes
		}
	}
	
	//添加flag使状态栏部分与内容区域融合
	window?.decorView?.apply {
		systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
				View.SYSTEM_UI_FLAG_FULLSCREEN or
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		StatusBarUtils.adjustStatusBar(this)
	}
}
