/*
 * Shows a bottom sheet to an inviter waiting for an invited audience member to answer a mic
 * invitation, with an animated avatar, a waiting message, a seconds countdown and a cancel action.
 * onCreateRootView resolves the user info service, starts a main-thread coroutine with it and this
 * dialog, then hosts Compose content in a ComposeView. MainPage reads two pieces of state:
 * avatarUrl, held on the dialog, and a countdown held in composition. DialogParams carries the
 * session, the invited user and the window settings, and its showDialog overloads build and show a
 * new dialog with those params.
 */
package com.sysavik.module_av.multilink.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.commonlib.R
import com.sysavik.lib_common.service.userinfo.IUserInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import router.RouterHolder

class InviteAudienceUpMicWaitRespDialog : BaseDialogFragment<InviteAudienceUpMicWaitRespDialog.DialogParams>() {

    /**
     * Compose state that the avatar image reads through .value, so assigning a new URL recomposes
     * the GlideImage and reloads it; it starts empty and is internal so other code in the module
     * can set it.
     */
    internal val avatarUrl = mutableStateOf("")

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun MainPage() {
        // remember keeps the countdown across recompositions, so it starts at 10 only when
        // MainPage first enters composition; the label below renders it as "10s", then whatever
        // value the state later holds.
        val countDownTime = remember {
            mutableStateOf(10)
        }
        // With Unit as key the effect starts once when MainPage enters composition and is not
        // restarted by recomposition; its block receives the countdown state and this dialog, and
        // it is cancelled when MainPage leaves composition.
        LaunchedEffect(
            key1 = Unit,
            block = CountdownDismissCoroutine(countDownTime, this@InviteAudienceUpMicWaitRespDialog)
        )
        // Only the top two corners are rounded, at 16dp, which suits a sheet that the params pin
        // to the bottom of the window.
        val modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
            )
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(42.dp))
                // Stacks the 84dp animation view under the 59dp circular avatar, both centred, so
                // the animation shows in a band of (84 - 59) / 2 = 12.5dp around the avatar on
                // each side.
                Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                    val itemSize = 84.dp // 包含了光效的background尺寸
                    // SvgaPlayerFactory creates the view, which is sized to fill the whole 84dp
                    // box.
                    AndroidView(
                        modifier = Modifier.width(itemSize).height(itemSize),
                        factory = SvgaPlayerFactory
                    )

                    val avatarSize = 59.dp // 只有avatar 裁剪的尺寸
                    // CircleShape clips the cropped square image into a circle.
                    Surface(
                        shape = CircleShape
                    ) {
                        GlideImage(
                            model = avatarUrl.value,
                            contentDescription = null,
                            modifier = Modifier.width(avatarSize).height(avatarSize),
                            contentScale = ContentScale.Crop,
                            requestBuilderTransform = AvatarRequestTransform
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Reads the string through the application context rather than the composition's
                // LocalContext, unlike the cancel label below.
                Text(
                    AppContext.applicationContext.resources.getString(R.string.multi_mic_wait_audience_resp),
                    fontSize = 14.sp,
                    color = Color(0xFF171717),
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Text(
                    "${countDownTime.value}s",
                    fontSize = 14.sp,
                    color = Color(0xFFFD085E),
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            val cancelText = LocalContext.current.getString(R.string.cancel)
            // Aligned to the outer box's top end, over the content column; with both paddings the
            // text sits 23 + 6 = 29dp from the top and 16 + 6 = 22dp from the end.
            Text(
                cancelText,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 23.dp, end = 16.dp)
                    .wrapContentSize()
                    .padding(6.dp)
                    .clickableNoClickEffect {
                        // 作为邀请人点击取消按钮
                        getBuilder()?.userClickBnt = 0
                        // The flag is written before the dismiss call; if getBuilder() yields null
                        // the write is skipped and the dialog still dismisses.
                        // dismissAllowingStateLoss lets this run even after the fragment state has
                        // been saved.
                        dismissAllowingStateLoss()
                    },
                fontSize = 14.sp,
                color = Color(0xFF8E8E8E),
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The route must yield an IUserInfo, because the unchecked cast throws if navigation
        // returns anything else or null.
        val userInfo = RouterHolder.getInstance().build("/user2/userinfo")
            .navigation() as IUserInfo
        // The block gets the user info service and this dialog, and it runs on the main
        // dispatcher, so any Compose state it changes is changed on the main thread.
        lifecycle.getLifecycleScope().launch(
            Dispatchers.Main,
            block = RelationshipImageLoader(userInfo, this@InviteAudienceUpMicWaitRespDialog)
        )
        // The ComposeView becomes the dialog's root view, and its content is wrapped in
        // composeScreenFit.
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit(content = { ComposableBoxContent(this@InviteAudienceUpMicWaitRespDialog)() })
            }
        }
    }

    /**
     * Holds the params for one dialog: the overridden builder fields give a full-size, immersive
     * window with bottom gravity, 0.6 dim and a fixed tag.
     */
    class DialogParams : BaseDialogFragment.Builder() {
        var sessionId: String? = null
        var toUserId: String? = null // 被邀请的用户
        /**
         * Only the cancel click in MainPage sets this, to 0; null means the inviter made no
         * choice.
         */
        var userClickBnt: Int? = null // 作为邀请人用户点击 0(取消), null(无点击操作)
        override var cancelClickOutSide: Boolean = false
        override var tag: String = "InviteAudienceUpMicWaitRespDialog"
        override var windowWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT
        override var windowGravity: Int = Gravity.BOTTOM
        override var isImmersive: Boolean = true
        override var windowDimAmount: Float = 0.6f

        /**
         * Each overload creates a new dialog and passes it this same params object, for an
         * activity host or a fragment host.
         */
        override fun showDialog(activity: FragmentActivity) {
            InviteAudienceUpMicWaitRespDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            InviteAudienceUpMicWaitRespDialog().showInFragment(fragment, this)
        }
    }
}
