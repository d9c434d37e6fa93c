/*
 * Shows a screenshot of a source page while that page closes, then opens a target page. jump
 * captures the source window, starts this activity without animation, waits for it to be created
 * and puts the screenshot in its image view. It then finishes the source and waits for it to be
 * destroyed, and only after that starts the target. The imageView field set in onCreate is the
 * state that jump reads.
 */
package com.sysavik.module_av.officialchannel.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.ActivityLifecycleWaiter
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.common.kt.captureBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope

/**
 * 过渡页：显示来源页面的截图，等待来源页面关闭后再启动目标页面
 */
class LiveRoomJumpActivity : AppCompatActivity() {
	/**
	 * Filled in onCreate; jump reads it only after waitForCreate hands back this activity.
	 */
	var imageView: ImageView? = null
		private set
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ImageView(this).also {
			it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			imageView = it
		}
			.also(::setContentView)
	}
	
	companion object {
		fun jump(
			fromActivity: FragmentActivity, toActivityClass: Class<out Activity>,
			funcStartActivity: (suspend (FragmentActivity) -> Boolean)?,
			funcFinishActivity: (() -> Unit)?
		) {
			// Runs on the main dispatcher because capturing, view updates and activity starts
			// touch UI.
			getMainScope().launch(Dispatchers.Main) {
				// 截图
				val bitmap = fromActivity.window.decorView.captureBitmap()
				
				// 跳转到 LiveRoomJumpActivity
				val jumpActivity = ActivityLifecycleWaiter().waitForCreate(
					LiveRoomJumpActivity::class.java,
					3000,
				) {
					fromActivity.startActivity(Intent(fromActivity, LiveRoomJumpActivity::class.java))
					// No transition animation, so the screenshot stands in for the source page.
					fromActivity.overridePendingTransition(0, 0)
					true
				} as LiveRoomJumpActivity
				
				// With a null bitmap the page stays blank.
				bitmap?.also {
					jumpActivity.imageView?.setImageDrawable(BitmapDrawable(AppContext.context.resources, it))
				}
				
				// 关闭当前页面
				if (!ActivityLifecycleWaiter().waitForDestroy(fromActivity::class.java, 5000) {
						// A given finish callback replaces fromActivity.finish().
						funcFinishActivity?.invoke() ?: fromActivity.finish()
					}) {
					// The source was not reported destroyed within 5000 ms, so the target is never
					// started.
					jumpActivity.finish()
					
					return@launch
				}
				
				jumpActivity.overridePendingTransition(0, 0)
				
				// 启动目标页面
				ActivityLifecycleWaiter().waitForCreate(toActivityClass, 5000) {
					// Without a callback, this activity starts toActivityClass itself and reports
					// true.
					funcStartActivity?.invoke(jumpActivity) ?: jumpActivity.run { startActivity(Intent(jumpActivity, toActivityClass)); true }
				}
				
				// Closes whether or not the target was reported created.
				jumpActivity.finish()
			}
		}
	}
}
