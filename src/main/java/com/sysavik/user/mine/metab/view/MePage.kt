package com.sysavik.user.mine.metab.view

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.alibaba.fastjson.JSON
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.accompanist.pager.PagerState
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.bean.response.minigame.ResponseMiniGameInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.view.compose.banner.HorizontalPagerIndicator
import com.sysavik.lib_showme.rechange_draw.view.RechargeDrawBannerItem
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.mine.metab.http.data.QueryNewUserTaskRespData
import com.sysavik.user.mine.metab.viewmodel.MePageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.weltevo.runtime.Router
import router.RouterHolder

class MePage(
    internal val viewModel: MePageViewModel = MePageViewModel()
) {
    /**
     * Singleton function objects keep one stable instance across recompositions.
     */
    object RechargeDrawViewFactory : () -> RechargeDrawBannerItem {
        override fun invoke(): RechargeDrawBannerItem {
            return RechargeDrawBannerItem()
        }
    }

    object EleShopNavigation : () -> Unit {
        override fun invoke() {
            RouterHolder.getRouter().build("/ele_shop/activity").navigation()
        }
    }

    object SyviNexNavigation : () -> Unit {
        override fun invoke() {
            RouterHolder.getRouter().build("/dress_up/activity").navigation()
        }
    }

    object MePageDefaultsFactory : () -> NewUserTaskBannerItem {
        override fun invoke(): NewUserTaskBannerItem {
            return NewUserTaskBannerItem()
        }
    }

    class HasBannerContent(
        private val stateMinGames: State<List<ResponseMiniGameInfo>>,
        private val stateNewUserTask: State<QueryNewUserTaskRespData?>,
        private val stateReChangeDrawView: State<Long>
    ) : () -> Boolean {
        // The banner area has content when any of its sources still has something to show
        override fun invoke(): Boolean {
            // The draw banner counts only while its stored time is still ahead of server time, so
            // it drops out once that time passes.
            return (stateMinGames.value.isNotEmpty() || stateNewUserTask.value != null
                    || stateReChangeDrawView.value > ServerTimeUtil.getInstance().serverTime)
        }
    }

    /**
     * Page count comes from the constructor, so a new instance is needed when the number of
     * banners changes.
     */
    class BannerIndicator(
        private val count: Int
    ) : @Composable BoxScope.(PagerState) -> Unit {
        @Composable
        override fun invoke(scope: BoxScope, pageState: PagerState) {
            scope.apply {
                HorizontalPagerIndicator(
                    state = pageState,
                    pageCount = count,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 2.dp),
                    activeColor = Color.White,
                    inactiveColor = Color(0x99FFFFFF),
                    indicatorWidth = 5.dp,
                )
            }
        }
    }

    inner class ProfileTextBinder(
        private val state: State<ProfileInfoUserEntity?>
    ) : (TextView) -> Unit {
        override fun invoke(view: TextView) {
            // A null profile leaves the view's text unchanged.
            state.value?.let { bindProfileText(view, it) }
        }
    }

    inner class BannerAreaItem(
        private val bannerItem: List<@Composable (() -> Unit)>,
        private val stateMinGames: State<List<ResponseMiniGameInfo>>
    ) : @Composable (itemIndex: Int) -> Unit {
        // Fixed banner items come first, mini-game banners fill the remaining pages
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        override fun invoke(index: Int) {
            // A non-null result from a fixed item ends here; only indexes past the fixed items
            // fall through to the mini-game list, offset by its size, e.g. with 2 fixed items
            // index 3 reads mini-game 1.
            bannerItem.getOrNull(index)?.invoke() ?: run {
                // Null when the pager count exceeds the combined lists; the image then gets an
                // empty model and the click is ignored.
                val minGameInfo = stateMinGames.value.getOrNull(index - bannerItem.size)
                // Remembered per page so the launch below is tied to this composable and cancelled
                // when it leaves composition.
                val scope = rememberCoroutineScope()
                GlideImage(model = minGameInfo?.banner ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .width(343.dp)
                        .height(64.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickableNoClickEffect {
                            // Both the fast-click guard and a present game are required; a
                            // placeholder page never opens anything.
                            if (!clickGuard.isFastClick() && minGameInfo != null) {
                                scope.launch(Dispatchers.Main) {
                                    viewModel.openMiniGame(minGameInfo)
                                }
                            }
                        },
                    contentScale = ContentScale.Crop)
            }
        }

    }

    class NewUserRechargeDrawTrace(
        private val bannerType: String
    ) : suspend CoroutineScope.() -> Unit {
        /**
         * The receiver scope is unused; the trace call runs on whatever dispatcher the caller
         * launched with.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val map = mapOf(
                "bannerType" to bannerType
            )
            (RouterHolder.getRouter().build("/trace/gameunion")
                .navigation() as TraceRouteService).tracePendantClick(
                "newUserRechargeDraw",
                JSON.toJSONString(map)
            )
        }
    }

    inner class NewUserTaskClickAction(
        private val ctx: Context,
        private val stateNewUserTask: State<QueryNewUserTaskRespData?>
    ) : () -> Unit {
        override fun invoke() {
            // Repeated taps within the guard window return early, so neither navigation nor
            // clearing happens twice.
            if (clickGuard.isFastClick()) {
                return
            }
            Router("showme://web", ctx)
                .params(
                    mapOf("url" to (stateNewUserTask.value?.bannerUrl + "?anchor_id=" + UserProfileCache.getInstance().liveProfile.value?.userId)),
                ).navigate()
            // The task is cleared right after navigating, so the banner drops its new-user page
            // and HasBannerContent may turn false.
            clearNewUserTask()
        }
    }

    object CreateTextView : (Context) -> TextView {
        override fun invoke(ctx: Context): TextView {
            return TextView(ctx)
        }
    }
}
