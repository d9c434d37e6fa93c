/*
 * Shown when the app returns to the foreground with the stream paused, this dialog lets the user
 * resume, open settings or opt out of future prompts. ResumePlayConfig carries the layout and size
 * and creates the fragment. Both buttons dismiss it, and the plugin resumes playback when that
 * dismissal reaches it with its tag. The checkbox writes the no-tip preference that the plugin
 * checks before showing the dialog again.
 */
package com.sysavik.module_av.pauseplayinbackground

import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import router.RouterHolder
import resume.ResumePlayPrefs

class ResumePlayForegroundDialog :
    BaseDialogFragment<ResumePlayForegroundDialog.ResumePlayConfig>() {

    open class ResumePlayConfig : Builder() {
        /**
         * Tapping outside does not close it, so the user must pick a button.
         */
        override var cancelClickOutSide: Boolean = false
        override var layoutId: Int = R.layout.av_resume_play_foreground_dialog
        /**
         * Resolved from resources each time a config is constructed.
         */
        override var windowWidth: Int =
            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_312)
        override var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT

        override fun showDialog(activity: FragmentActivity) {
            // layoutId defaults to a real layout, so this throws only if a subclass or caller sets
            // it to 0.
            if (layoutId == 0) {
                throw IllegalArgumentException("layoutId must be set")
            }
            ResumePlayForegroundDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            if (layoutId == 0) {
                throw IllegalArgumentException("layoutId must be set")
            }
            ResumePlayForegroundDialog().showInFragment(fragment, this)
        }
    }

    override fun onContentViewCreated(view: View) {
        view.run {
            findViewById<View>(R.id.resume_play).setOnClickListener { onResumePlayClick(it) }
            findViewById<View>(R.id.go_setting).setOnClickListener { onGoSettingClick(it) }
            findViewById<CheckBox>(R.id.select_icon).setOnCheckedChangeListener { buttonView, isChecked -> onSelectIconChecked(buttonView,isChecked) }
        }
    }

    private fun onResumePlayClick(view: View) {
        // Resuming comes from the dismissal alone; the click itself sets nothing.
        dismissAllowingStateLoss()
    }

    private fun onGoSettingClick(view: View) {
        val userRouteService =
            RouterHolder.getInstance().build("/user_route/service")
                .navigation() as IUserRouteService
        userRouteService.openSettings()
        // Dismissing after opening settings also lets the plugin resume the stream.
        dismissAllowingStateLoss()
    }

    private fun onSelectIconChecked(buttonView: CompoundButton?,isChecked:Boolean) {
        // Saved on every toggle, so unchecking the box before leaving brings future prompts back.
        ResumePlayPrefs.setForegroundDialogNoTip(isChecked)
    }
}
