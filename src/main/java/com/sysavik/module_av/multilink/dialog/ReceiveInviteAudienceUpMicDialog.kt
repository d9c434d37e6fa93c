/*
 * Shows a bottom-anchored invitation that asks the user to join the multi-mic link as a guest. It
 * presents the inviter's avatar inside an animated ring, two lines of text, and ignore and accept
 * buttons. A caller fills a ReceiveInviteAudienceUpMicDialogArgs and calls one of its showDialog
 * overloads, which creates a fresh dialog and hands the args to the base class. On inflation the
 * avatar URL is copied from the args into a Compose state that MainPage reads. MainPage starts a
 * countdown effect from 10 and writes the user's choice into the args as 0 or 1 before dismissing.
 */
package com.sysavik.module_av.multilink.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment

/**
 * 被邀请做为嘉宾连麦接收邀请的弹窗
 **/
class ReceiveInviteAudienceUpMicDialog() :
    BaseDialogFragment<ReceiveInviteAudienceUpMicDialog.ReceiveInviteAudienceUpMicDialogArgs>() {

    /**
     * The avatar state is filled before the ComposeView is built, so the first composition already
     * sees the URL. A null builder or a null avatarUrl leaves an empty string.
     */
    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 监听源以更新UI
        avatarUrlState.value = builder?.avatarUrl ?: ""
        // requireContext throws if the fragment is not attached to a context, so this must run
        // while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // RootViewContent is given this dialog and returns composable content, which is
                // invoked here inside composeScreenFit.
                composeScreenFit(content = { RootViewContent(this@ReceiveInviteAudienceUpMicDialog)() })
            }
        }
    }

    /**
     * Draws the white card with rounded top corners. The remembered countdown survives
     * recompositions but starts again at 10 whenever MainPage leaves and re-enters composition.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun MainPage() {
        // Starts at 10. The ignore label reads this value during composition, so each change the
        // countdown coroutine makes recomposes that label.
        val countdownTime = remember { mutableStateOf(10) }

        // Keyed on Unit, so the effect launches once when MainPage enters composition and is
        // cancelled when it leaves. It is given the countdown state and this dialog.
        LaunchedEffect(Unit, ReceiveInviteCountdownDismissCoroutine(countdownTime, this@ReceiveInviteAudienceUpMicDialog))

        // 主视图
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(
                    Color.White, shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // 列容器
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(
                        Color.White, shape = RoundedCornerShape(
                            16.dp
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 垂直填充
                Spacer(modifier = Modifier.height(10.dp))

                // 头像
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    // 动态线圈效果
                    AndroidView(factory = LinkVolumeSvgFactory, modifier = Modifier
                        .width(84.dp)
                        .height(84.dp))

                    // The delegated read subscribes the image to avatarUrlState, so a later
                    // assignment reloads the image. When no URL was supplied, the model is an
                    // empty string.
                    val avatarUrl by avatarUrlState
                    // 头像组件
                    Surface(shape = CircleShape) {
                        // The 59dp image sits centered over the 84dp view drawn before it, which
                        // leaves (84 - 59) / 2 = 12.5dp of ring visible on each side.
                        GlideImage(
                            model = avatarUrl,
                            contentDescription = null,
                            requestBuilderTransform = AvatarRequestOptions,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .width(59.dp)
                                .height(59.dp)
                        )
                    }
                }

                // 垂直填充
                Spacer(modifier = Modifier.height(8.dp))

                // 行容器
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // 文本1
                    Text(
                        LocalContext.current.getString(R.string.multi_mic_invite_you_going_to),
                        fontSize = 14.sp,
                        color = Color(0xFF171717),
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    // 文本2
                    Text(
                        LocalContext.current.getString(R.string.multi_mic_invite_audience_link_mic2),
                        fontSize = 14.sp,
                        color = Color(0xFFFD085E),
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }

                // 垂直填充
                Spacer(modifier = Modifier.height(14.dp))

                // 行容器
                Row(
                    modifier = Modifier.wrapContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // 拒绝按钮
                    Box(
                        modifier = Modifier
                            .width(155.dp)
                            .height(44.dp)
                            .border(
                                width = 1.dp,
                                color = Color(0xFFCCCCCC),
                                shape = RoundedCornerShape(22.dp)
                            )
                            .clickableNoClickEffect {
                                // 0 records the ignore choice. It is written before dismissing, so
                                // the value is already in the args when the dialog goes away.
                                builder?.userClickBnt = 0
                                // dismissAllowingStateLoss avoids the IllegalStateException that a
                                // plain dismiss throws once the host has saved its state.
                                dismissAllowingStateLoss()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Two spans share one Text: the label in near-black and the remaining
                        // seconds in lighter grey, both at 15sp.
                        Text(
                            buildAnnotatedString {
                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF171717),
                                        fontSize = 15.sp
                                    )
                                ) {
                                    append(
                                        LocalContext.current.getString(
                                            R.string.av_room_link_mic_ignore
                                        )
                                    )
                                }

                                withStyle(
                                    SpanStyle(
                                        color = Color(0xFF8E8E8E),
                                        fontSize = 15.sp
                                    )
                                ) {
                                    // With the state at 10 this appends " 10s". The leading space
                                    // keeps the number apart from the label.
                                    append(" ${countdownTime.value}s")
                                }
                            }
                        )
                    }

                    // 水平填充
                    Spacer(modifier = Modifier.width(17.dp))

                    // 接受按钮
                    Box(
                        modifier = Modifier
                            .width(155.dp)
                            .height(44.dp)
                            .background(Color(0xFFFD085E), shape = RoundedCornerShape(22.dp))
                            .clickableNoClickEffect {
                                // 1 records the accept choice, using the same write-then-dismiss
                                // order as the ignore button.
                                builder?.userClickBnt = 1
                                dismissAllowingStateLoss()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            LocalContext.current.getString(R.string.av_room_pk_accept),
                            color = Color.White,
                            fontSize = 15.sp
                        )
                    }
                }
                // 垂直填充
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }



    /**
     * Carries the inputs (avatar URL, inviter UID, an untyped param) together with the user's
     * choice. Each showDialog passes this instance to a new dialog, and the dialog writes the
     * choice into its builder.
     */
    class ReceiveInviteAudienceUpMicDialogArgs : BaseDialogFragment.Builder() {
        // 是否点击了某个按钮
        var userClickBnt: Int? = null
        var param: Any? = null

        // 头像地址
        var avatarUrl: String? = null

        // 邀请方UID
        var fromUid: String? = null

        override var tag: String = "ReceiveInviteAudienceUpMicDialog"
        /**
         * Set to false. The two ways to close shown in this dialog are its buttons, and each
         * records a choice first.
         */
        override var cancelClickOutSide: Boolean = false

        /**
         * The window spans the whole screen with BOTTOM gravity, while the card inside only wraps
         * its content height.
         */
        override var windowWidth: Int = WindowManager.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = WindowManager.LayoutParams.MATCH_PARENT
        override var windowGravity: Int = Gravity.BOTTOM
        override var isImmersive: Boolean = true
        /**
         * 0.6 darkens whatever lies behind the dialog window to 60% dim strength.
         */
        override var windowDimAmount: Float = 0.6f

        /**
         * Every call builds a brand-new dialog, so the args object is the only thing carried
         * between shows.
         */
        override fun showDialog(activity: FragmentActivity) {
            ReceiveInviteAudienceUpMicDialog().showInActivity(activity, this)
        }

        /**
         * Mirrors the activity overload, but hosts the dialog through showInFragment.
         */
        override fun showDialog(fragment: Fragment) {
            ReceiveInviteAudienceUpMicDialog().showInFragment(fragment, this)
        }
    }

    /**
     * Initialized when the dialog is constructed, so its position at the end of the class makes no
     * difference to inflateLayout or MainPage called afterwards. Because it is a mutableStateOf,
     * reads during composition track it.
     */
    private val avatarUrlState = mutableStateOf("")

}
