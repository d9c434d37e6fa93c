/*
 * Gathers the app's page-opening actions, each reaching its page by one of these means: the in-app
 * web route with a url parameter, a RouterHolder path, the user-route service looked up by path, a
 * direct Activity start, or a bus event. Many actions first check UserProfileCache and do nothing
 * at all for a logged-out user. The class holds no state, so its methods can be called in any
 * order.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.UpdateService2
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.activity.ContainerActivity
import com.sysavik.lib_showme.view.activity.minigame.MiniGameFullWebActivity
import app.aspect.LoginChecker
import rxbus.EventBus as InteractionBus
import net.weltevo.runtime.MainThreadDispatcher as RouteContext
import net.weltevo.runtime.Router
import router.RouterHolder

/**
 * 页面导航服务
 * 封装各种页面跳转逻辑，提供统一的跳转接口
 */
class PageNavigator {

    /**
     * The page address travels as the url parameter of the web route.
     */
    fun openContactUs(context: Context) {
        Router("showme://web", context)
            .putParams(mapOf("url" to "https://contact.example/info/ContactUs.html"))
            .go()
    }

    /**
     * For a logged-out user this call is a no-op.
     */
    fun openFansBadge(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            RouterHolder.getInstance()
                .build("/fans_medal/activity")
                .navigation()
        }
    }

    /**
     * Shows msg as a toast for duration, which Toast expects to be one of its LENGTH constants.
     */
    fun openFoo(context: Context, msg: String?, duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    /**
     * Looks up the user-route service by path and calls its openProfile. The cast throws if the
     * path yields no IUserRouteService.
     */
    fun openAboutUs(context: Context) {
        val userService = RouterHolder.getInstance()
            .build("/user_route/service").navigation() as IUserRouteService
        userService.openProfile(context)
    }

    /**
     * Needs both a login and association-admin rights. The url is whatever the profile cache
     * currently supplies.
     */
    fun openGuildManage(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            if (UserProfileCache.getInstance().isAssociationAdmin()) {
                Router("showme://web", context)
                    .putParams(mapOf("url" to UserProfileCache.getInstance().getAssociationAdminLoginUrl()))
                    .go()
            }
        }
    }

    fun openHelp(context: Context) {
        val userService = RouterHolder.getInstance()
            .build("/user_route/service").navigation() as IUserRouteService
        userService.openHome()
    }

    /**
     * Starts the mini-game activity directly, passing url as its url extra.
     */
    fun openMiniGame(context: Context, url: String) {
        val intent = Intent(context, MiniGameFullWebActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    /**
     * Opens nothing itself: it posts a showRankingHour CommonDialogInteraction and leaves the
     * display to bus subscribers.
     */
    fun openHourRanking(context: Context) {
        InteractionBus.getInstance().post(
            CommonDialogInteraction(
                "showRankingHour"
            )
        )
    }

    fun openWeekStarIntro(context: Context) {
        RouterHolder.getInstance().build("/weekstar/introduce").navigation(context)
    }

    /**
     * The url is the h5_base_url config value with a relative path appended directly. That value
     * needs a trailing slash for the two parts to join as a path.
     */
    fun openLiveManage(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            Router("showme://web", context)
                .putParams(
                    mapOf(
                        "url" to
                            (AppConfig.getInstance().getString("h5_base_url") +
                                "webview/banManagement/liveroom-list.html")
                    )
                )
                .go()
        }
    }

    /**
     * Opens no page: it writes the current login state into the route context as its result.
     */
    fun checkLogin(context: RouteContext) {
        context.setResult(LoginChecker.isLoggedIn())
    }

    fun openMyLevel(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            Router("showme://web", context)
                .putParams(mapOf("url" to UserProfileCache.getInstance().getUserLevelPageUrl()))
                .go()
        }
    }

    /**
     * This action, openSettingLanguage, openUserAuthentication, openUserBlackManage and
     * openUserCenterInfoEdit call the user-route service only when logged in. openSettingMessage
     * and openSettingRegion skip that check.
     */
    fun openSetting(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userService = RouterHolder.getInstance()
                .build("/user_route/service").navigation() as IUserRouteService
            userService.openLogin()
        }
    }

    fun openSettingLanguage(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userService = RouterHolder.getInstance()
                .build("/user_route/service").navigation() as IUserRouteService
            userService.openVip(context)
        }
    }

    fun openSettingMessage(context: Context) {
        val userService = RouterHolder.getInstance()
            .build("/user_route/service").navigation() as IUserRouteService
        userService.openEditProfile(context)
    }

    fun openSettingRegion(context: Context) {
        val userService = RouterHolder.getInstance()
            .build("/user_route/service").navigation() as IUserRouteService
        userService.openRegion(context)
    }

    /**
     * Opens no page, only asks the profile cache to refresh.
     */
    fun openUpdateMineProfile(context: Context) {
        UserProfileCache.getInstance().refreshProfile()
    }

    /**
     * Ignores context and passes tips before url to the update dialog, the reverse of this
     * method's order.
     */
    fun openUpgradeAppIm(context: Context, url: String?, tips: String?) {
        UpdateService2.instance.showUpdateDialog(tips, url)
    }

    /**
     * Builds its url like openLiveManage, from h5_base_url plus a relative path, and runs only
     * when logged in.
     */
    fun openUserAchievementBadge(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            Router("showme://web", context)
                .putParams(
                    mapOf(
                        "url" to
                            (AppConfig.getInstance().getString("h5_base_url") + "webview/achievements/index.html")
                    )
                )
                .go()
        }
    }

    fun openUserAuthentication(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userService = RouterHolder.getInstance()
                .build("/user_route/service").navigation() as IUserRouteService
            userService.openMessages()
        }
    }

    fun openUserBlackManage(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userService = RouterHolder.getInstance()
                .build("/user_route/service").navigation() as IUserRouteService
            userService.openFollowers(context)
        }
    }

    fun openUserCenterInfoEdit(context: Context) {
        if (UserProfileCache.getInstance().isLoggedIn) {
            val userService = RouterHolder.getInstance()
                .build("/user_route/service").navigation() as IUserRouteService
            userService.openRank()
        }
    }

    fun openUserCenter(context: Context) {
        // 不做任何事情
    }

    /**
     * Not login-gated; userid reaches the person center page under the target_id key.
     */
    fun openUserDetails(context: Context, userid: String) {
        RouterHolder.getInstance().build("/person_center/activity")
            .withString("target_id", userid)
            .navigation()
    }

    /**
     * Opens the container with fixed fragment keys for userid and a localized title.
     * openUserListFollow does the same with the following key and title.
     */
    fun openUserListFans(context: Context, userid: String) {
        ContainerActivity.start("streamer", "home_page_fans", userid, context.getString(R.string.fans))
    }

    fun openUserListFollow(context: Context, userid: String) {
        ContainerActivity.start("streamer", "mine_fragment_follow", userid, context.getString(R.string.following))
    }

    /**
     * Only non-null arguments become parameters, converted to text. For example, url x, video
     * false and the rest null send {url=x, video=false}, and the other keys are absent.
     */
    fun openWeb(
        context: Context,
        type: String?,
        url: String?,
        video: Boolean?,
        webInitData: String?,
        img_style: Int?
    ) {
        val map = mutableMapOf<String, String>()
        if (type != null) {
            map["type"] = type
        }
        if (url != null) {
            map["url"] = url
        }
        if (img_style != null) {
            map["img_style"] = img_style.toString()
        }
        if (video != null) {
            map["video"] = video.toString()
        }
        if (webInitData != null) {
            map["webInitData"] = webInitData
        }
        // Goes through the live web route, not the plain web route used by the other web actions.
        Router("showme://live_web", context)
            .putParams(map)
            .go()
    }
}
