/*
 * Prompts users who logged in with Facebook to bind a phone number, checked on every resume of the
 * main activity. A preference stores a millisecond timestamp after each display. The dialog shows
 * again only when at least a day has passed since that stored value. The OK button routes to the
 * bind-phone page with a mode chosen by whether the profile already has a number.
 */
package com.sysavik.module_main.remove_facebook_login_tip

import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils2
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.view.dialog.CommonDialogHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.MainActivity
import com.sysavik.module_main.plugin.BaseMainActivityPlugin

import router.RouterHolder

class RemoveFaceBookLoginTipPlugin(activity: MainActivity) : BaseMainActivityPlugin(activity) {

    override fun onPluginResume() {
        //判断是否是facebook登录
        if (UserProfileCache.instance.loginType != "loginFb") {
            // Any other login type never sees the dialog and never touches the stored timestamp.
            return
        }

        val date = PrefUtils.getLong("remove_fb_login_tip_date", 0L)
        // 0 means never shown, so the first qualifying resume always shows it. Otherwise the
        // window is 24 * 60 * 60 * 1000 = 86,400,000 ms, so a stored value T suppresses the dialog
        // until now >= T + 86,400,000.
        if (date == 0L || System.currentTimeMillis() >= date + 24 * 60 * 60 * 1000) {
            CommonDialogHelper.showCommonDialog(
                context = activity,
                content = AppContext.instance.context.resources.getString(R.string.remove_facebook_login_tip),
                onClickOk = {
                    //绑定手机号页面
                    val paramMap = HashMap<String, Any>()
                    if (UserProfileCache.instance.hasPhoneNum()) {
                        // An existing number is only verified, while a missing one must be
                        // entered. The choice is passed to the route as the show_type parameter.
                        paramMap["show_type"] = "fragment_verify_phone_num"
                    } else {
                        paramMap["show_type"] = "fragment_input_phone_num"
                    }
                    RouterHolder.getInstance().build("/bind_phone/activity")
                        .withSerializable("flutter_params", paramMap).navigation()
                },
                okBntTitle = AppContext.instance.context.resources.getString(R.string.remove_facebook_login_tip_right_bnt),
                cancelBntTitle = AppContext.instance.context.resources.getString(R.string.remove_facebook_login_tip_left_bnt)
            )
            // Written right after the dialog is requested, not inside a button callback, so
            // dismissing with cancel also starts the one-day wait.
            PrefUtils.putLong(
                "remove_fb_login_tip_date",
                DateUtils2.todayStartMillis
            )

        }

    }
}
