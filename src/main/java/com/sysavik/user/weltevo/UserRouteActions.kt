/*
 * Routes user-area actions to dialogs and screens: each method shows a dialog, starts an activity
 * by Intent, or dispatches a route through Router or ARouter. Dialog methods need a
 * FragmentActivity and do nothing for any other Context. Most account screens check
 * UserProfileCache first and send logged-out users to LoginActivity instead, while the task center
 * simply does nothing. Logging out runs on the main scope, ends the session, clears the stack,
 * then rebuilds navigation from the main route.
 */
package com.sysavik.user.weltevo

import activity.ActivityStack
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.center.TaskCenterActivity
import com.sysavik.user.center.account_management.AccountManagementActivity
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity
import com.sysavik.user.dress_up.SyviNexConfigActivity
import com.sysavik.user.dress_up.expired.SyviNexExpiredActivity
import com.sysavik.user.homepage.fans_intimate.FansIntimateActivity
import com.sysavik.user.login.LoginActivity
import com.sysavik.user.mine.account.user_account.MyAccountActivity
import com.sysavik.user.mine.account.user_account.elebean.EleBeanReChangeActivity
import com.sysavik.user.mine.account.user_account.elebean.MyEleBeanActivity
import com.sysavik.user.mine.account.user_account.elebean.dialog.DonatePackAmountTipsDialog
import com.sysavik.user.mine.account.user_account.elebean.dialog.DonatePackErrorActionDialog
import com.sysavik.user.mine.account.user_account.elebean.dialog.DonatePackErrorTipsDialog
import com.sysavik.user.mine.account.user_account.elebean.dialog.DonatePackSuccessDialog
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import com.sysavik.user.mine.contribution.FansContributionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import net.weltevo.runtime.Router

class UserRouteActions {
    fun showDonatePackAmountTips(context: Context, type: Int, firstRatio: Int, secondRatio: Int) {
        // The dialog needs a FragmentActivity, so an application or service Context is silently
        // ignored rather than failing.
        if (context !is FragmentActivity) return

        DonatePackAmountTipsDialog.show(context, type, firstRatio, secondRatio)
    }

    fun showDonatePackErrorAction(
        context: Context,
        title: String?,
        content: String,
        type: Int
    ){
        if (context !is FragmentActivity) return

        DonatePackErrorActionDialog.show(context, title, content, type)
    }

    fun showDonatePackErrorTips(
        context: Context,
        title: String?,
        content: String,
    ){
        if (context !is FragmentActivity) return

        DonatePackErrorTipsDialog.show(context, title, content)
    }

    fun showDonatePackSuccess(context: Context, type: Int){
        if (context !is FragmentActivity) return

        DonatePackSuccessDialog.show(context, type)
    }

    fun openSyviNexConfig(context: Context, type: Int?) {
        val intent = Intent(context, SyviNexConfigActivity::class.java)
        // The config type extra is only added when type is non-null, so the screen then sees no
        // extra at all rather than a default value.
        type?.apply {
            intent.putExtra("dress_up_config_type", this)
        }
        context.startActivity(intent)
    }

    fun openSyviNexExpired(context: Context) {
        context.startActivity(Intent(context, SyviNexExpiredActivity::class.java))
    }

    fun openMyDressRules(context: Context) {
        // The page URL is the configured h5_base_url with the rules path appended directly and no
        // separator added, so the base value must end in a slash; a base of "h5/" gives
        // "h5/webview/activityRules/myDress/index.html".
        Router("showme://web", context)
            .withParams(
                mapOf(
                    "img_style" to "1",
                    "url" to AppConfig.getInstance().getString("h5_base_url") + "webview/activityRules/myDress/index.html"
                )
            )
            .dispatch()
    }

    fun openEleBean(context: Context) {
        // A logged-out user is sent to LoginActivity instead of the bean screen; the same check
        // guards the recharge and account screens below.
        if (!UserProfileCache.getInstance().isLoggedIn) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            context.startActivity(Intent(context, MyEleBeanActivity::class.java))
        }
    }

    fun openEleBeanReCharge(context: Context, type: String?) {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            // type is passed through as-is, so a null type still puts a "type" extra holding null.
            context.startActivity(Intent(context, EleBeanReChangeActivity::class.java).putExtra("type", type))
        }
    }

    fun openEleCoinReCharge(context: Context) {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            context.startActivity(Intent(context, EleCoinReChargeActivity::class.java))
        }
    }

    /**
     * Unlike the open methods, this acts only when logged out and does nothing otherwise.
     */
    fun openLoginIfLoggedOut(context: Context) {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    fun logOut(context: Context, toMainPage: Boolean) {
        // Ends the session, clears the activity stack and goes back to the main page
        getMainScope().launch(Dispatchers.Main){
            // logout2 only runs when a session exists, but the stack is still cleared and the
            // pages rebuilt on every call.
            if (UserProfileCache.getInstance().isLoggedIn) {
                UserProfileCache.getInstance().logout2()
            }
            // The stack is finished before any navigation, so the pages opened next start on an
            // emptied stack.
            ActivityStack.getInstance().finishAll()

            ARouter.getInstance().build("/main/activity").navigation()

            // With toMainPage false, the login route is opened after the main route, so it sits on
            // top of the main page.
            if (!toMainPage) {
                ARouter.getInstance().build("/login/activity").navigation()
            }
        }
    }

    fun openGuildDetail(context: Context, associationId: String, anchorId: String?) {
        // associationId goes under "target_id"; a null anchorId is still put as an extra holding
        // null.
        context.startActivity(Intent(context, V2GuildDetailActivity::class.java).apply {
            putExtra("target_id", associationId)
            putExtra("anchorId", anchorId)
        })
    }

    fun openTaskCenter(context: Context) {
        // Logged-out users get neither this screen nor a login prompt, unlike the other account
        // screens.
        if (!UserProfileCache.getInstance().isLoggedIn) return
        context.startActivity(Intent(context, TaskCenterActivity::class.java))
    }

    fun openAccountManagement(context: Context) {
        AccountManagementActivity.launch()
    }

    fun openFansContribution(context: Context, userid: String) {
        // The second argument is always "home_page_activity", whichever caller uses this method.
        FansContributionActivity.start(userid, "home_page_activity")
    }

    fun openFansIntimate(context: Context, userid: String) {
        FansIntimateActivity.launch(userid)
    }

    fun openMyAccount(context: Context) {
        if (!UserProfileCache.getInstance().isLoggedIn) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            context.startActivity(Intent(context, MyAccountActivity::class.java))
        }
    }


}
