/*
 * Reads and writes background-resume playback flags through SpUtil, and switches the foreground
 * flag off when certain events arrive. The object registers itself on the default EventBus on
 * first access, so its handlers run only after something has touched ResumePlayPrefs. Logged-out
 * users pass both checks. Logged-in users depend on the stored flag or the PreferenceManager
 * setting.
 */
package resume

import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.service.profile.UserProfileCache
import event.ClickEvent
import event.RefreshEvent
import event.ResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import settings.PreferenceManager

object ResumePlayPrefs {
    init {
        EventBus.getDefault().registerSafely(this)
    }

    /**
     * 是否允许显示前台服务
     */
    fun isResumeForegroundEnabled(): Boolean {
        // A key never written reads as false, so a logged-in user gets false until the flag is
        // set.
        return !UserProfileCache.getInstance().isLoggedIn
            || SpUtil.getBoolean("ResumePlayForegroundEnable", false)
    }
    fun isResumeAllowed(): Boolean {
        return !UserProfileCache.getInstance().isLoggedIn
            || PreferenceManager.getInstance().isPausePlayInBackground
    }


    /**
     * 是否不再提示
     */
    fun isForegroundDialogNoTipChecked(): Boolean {
        return SpUtil.getBoolean("ResumePlayForegroundDialogCheckNoTip", false)
    }

    fun setResumeForegroundEnabled(enabled: Boolean) {
        SpUtil.putBoolean("ResumePlayForegroundEnable", enabled)
    }

    fun setForegroundDialogNoTip(noTip: Boolean) {
        SpUtil.putBoolean("ResumePlayForegroundDialogCheckNoTip", noTip)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: RefreshEvent?) {
        // POSTING mode runs this on the posting thread before post returns.
        setResumeForegroundEnabled(false)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ClickEvent?) {
        setResumeForegroundEnabled(false)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ResultEvent?) {
        // A null event or a successful result leaves the flag unchanged.
        if (event != null && !event.success) {
            setResumeForegroundEnabled(false)
        }
    }


}
