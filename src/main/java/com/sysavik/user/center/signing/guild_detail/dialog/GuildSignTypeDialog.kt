/*
 * Shows a centred dialog in which the user picks a live type in one or two taps and stores the
 * pick on the dialog's SignDialogArgs instance. mainPage reads liveTypeState to decide which step
 * to draw. In step1Area, the first card moves the dialog to step 2 and the second card ends it at
 * once. Each item in step2Area ends the dialog. Every tap that ends the dialog writes
 * firstLiveType, secondLiveType and clickOk on the args object before calling
 * dismissAllowingStateLoss.
 */
package com.sysavik.user.center.signing.guild_detail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.user.R

/**
 * The inherited builder is read with safe calls throughout. If it is null, the taps still change
 * steps and dismiss, but no selection is recorded.
 */
@Stable
class GuildSignTypeDialog : BaseDialogFragment<GuildSignTypeDialog.SignDialogArgs>() {
    /**
     * Holds the window settings and the result fields. Width is 312dp converted to pixels, height
     * wraps the content, the background is dimmed to 0.4 and the window is centred. Each
     * showDialog overload creates a new GuildSignTypeDialog and passes this same instance, so that
     * instance receives the selection.
     */
    class SignDialogArgs : Builder() {
        override var windowWidth: Int = ScreenUtil.dpToPx(312)
        override var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowDimAmount: Float = 0.4f
        override var windowGravity: Int = Gravity.CENTER

        override fun showDialog(activity: FragmentActivity) {
            GuildSignTypeDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            GuildSignTypeDialog().showInFragment(fragment, this)
        }

        /**
         * Set in step1Area: 1 for the first card (live), 2 for the second card (party). It stays 0
         * until one of those cards is tapped.
         */
        var firstLiveType = 0
        /**
         * Set to 1, 2 or 3 by the three step2Area items in display order. The party card sets it
         * to 0.
         */
        var secondLiveType = 0

        /**
         * Set to true only in the four click handlers that dismiss the dialog. A dismissal that
         * does not come from those handlers leaves it at its previous value, false on a new
         * instance.
         */
        var clickOk = false //确认业务
    }

    /**
     * 1 draws step1Area and 2 draws step2Area. Because this is Compose state, the write in
     * step1Area recomposes mainPage. Any other value leaves the column empty.
     */
    private val liveTypeState = mutableStateOf(1) // 直播类型界面


    /**
     * Second step, reached only from the first card of step1Area. It reuses the step-one title
     * string above three rows.
     */
    @Composable
    private fun step2Area() {
        Text(
            text = LocalContext.current.getString(R.string.lantaren_please_select_type),
            modifier =
            Modifier.padding(
                top = 24.dp,
            ),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))

        step2Item(
            bkColor = Color(0xFFFFEBF4),
            text = LocalContext.current.getString(R.string.lantaren_looks),
            iconDrawableId = R.drawable.sign_dialog_locks_icon,
        ) {
            // The fields are written before dismissAllowingStateLoss, so they already hold the
            // choice when the dismissal starts. The state-loss variant does not throw if the
            // fragment's state has already been saved.
            builder?.clickOk = true
            builder?.secondLiveType = 1
            dismissAllowingStateLoss()
        }

        Spacer(modifier = Modifier.height(12.dp))

        step2Item(
            bkColor = Color(0xFFE0ECFF),
            text = LocalContext.current.getString(R.string.lantaren_radio),
            iconDrawableId = R.drawable.sign_dialog_radio_icon,
        ) {
            builder?.clickOk = true
            builder?.secondLiveType = 2
            dismissAllowingStateLoss()
        }

        Spacer(modifier = Modifier.height(12.dp))

        step2Item(
            bkColor = Color(0xFFFFEBF4),
            text = LocalContext.current.getString(R.string.lantaren_game),
            iconDrawableId = R.drawable.sign_dialog_game_icon,
        ) {
            builder?.clickOk = true
            builder?.secondLiveType = 3
            dismissAllowingStateLoss()
        }

        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * One tappable row with a fixed height of 52dp and 16dp rounded corners: icon, label, then an
     * arrow.
     */
    @Composable
    private fun step2Item(
        bkColor: Color,
        text: String,
        iconDrawableId: Int,
        onClick: () -> Unit,
    ) {
        Row(
            modifier =
            Modifier
                .background(bkColor, shape = RoundedCornerShape(16.dp))
                .height(52.dp)
                .clickableNoClickEffect {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = iconDrawableId),
                contentDescription = null,
                modifier =
                Modifier
                    .width(36.dp)
                    .height(36.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = Color(0xFF171717),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            // The weighted spacer takes up whatever width the row has left, which pushes the arrow
            // and its 10dp margin to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.sign_dialog_right_arrow),
                contentDescription = null,
                modifier =
                Modifier
                    .width(12.dp)
                    .height(12.dp),
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
    }

    /**
     * White rounded container with 16dp side padding. animateContentSize animates the change in
     * height when liveTypeState switches from the two-card step to the three-row step.
     */
    @Preview
    @Composable
    private fun mainPage() {
        Column(
            modifier =
            Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp),
                ).padding(start = 16.dp, end = 16.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The steps only move forward. No shown code sets the value back to 1, so once step 2
            // is shown the first step cannot be reached again in this instance.
            when (liveTypeState.value) {
                1 -> {
                    step1Area()
                }

                2 -> {
                    step2Area()
                }
            }
        }
    }

    /**
     * First step. It shows two 280x76dp cards, each an image background with a label and an arrow
     * laid over it by the Box alignments.
     */
    @Composable
    private fun step1Area() {
        Text(
            text = LocalContext.current.getString(R.string.lantaren_please_select_type),
            modifier = Modifier.padding(top = 24.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier =
            Modifier.clickableNoClickEffect {
                // This card does not set clickOk and does not dismiss. It records firstLiveType =
                // 1 and switches the content to step 2, where the second choice completes the
                // selection.
                builder?.firstLiveType = 1
                // 进入第二步
                liveTypeState.value = 2
            },
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = R.drawable.sign_dialog_live_bk),
                contentDescription = null,
                modifier =
                Modifier
                    .width(280.dp)
                    .height(76.dp),
            )
            Text(
                text = LocalContext.current.getString(R.string.live),
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
                color = Color(0xFF171717),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(id = R.drawable.right_arrow3),
                contentDescription = null,
                modifier =
                Modifier
                    .padding(end = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterEnd),
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Box(
            modifier =
            Modifier.clickableNoClickEffect {
                // The party card finishes in one tap. It clears secondLiveType to 0 because this
                // choice has no second step, then marks the selection as confirmed and dismisses.
                // For example, the final state is first 2, second 0, clickOk true.
                builder?.firstLiveType = 2
                builder?.secondLiveType = 0
                builder?.clickOk = true
                dismissAllowingStateLoss()
            },
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(id = R.drawable.sign_dialog_party_bk),
                contentDescription = null,
                modifier =
                Modifier
                    .width(280.dp)
                    .height(76.dp),
            )
            Text(
                text = LocalContext.current.getString(R.string.user_live_record_tab_party),
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp),
                color = Color(0xFF171717),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(id = R.drawable.right_arrow3),
                contentDescription = null,
                modifier =
                Modifier
                    .padding(end = 8.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.CenterEnd),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * Builds the dialog content as a ComposeView instead of inflating a layout. mainPage is
     * wrapped in composeScreenFit, and the view is returned as the root view.
     */
    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        val rootView = ComposeView(context)

        // 设置 Compose 内容
        rootView.setContent {
            composeScreenFit {
                mainPage()
            }
        }

        return rootView
    }
}
