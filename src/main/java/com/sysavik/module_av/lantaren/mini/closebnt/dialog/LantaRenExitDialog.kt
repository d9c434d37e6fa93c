/*
 * A small popup menu pinned to the window's top-end corner offers three actions: share the room,
 * open the mini room, and post a "CloseActivity" interaction. DialogParams holds two pixel margins
 * and the window settings, and its showDialog overloads create a fresh fragment and hand the
 * params to the base class. The fragment's root is a ComposeView wrapped in composeScreenFit.
 * mainPage reads the margins back through getBuilder, draws a white rounded card with a
 * rotated-square pointer, and has each row fire one bus call and then dismiss the dialog.
 */
package com.sysavik.module_av.lantaren.mini.closebnt.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.px2dp
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.lantaren.mini.MiniRoomOpenListener
import com.sysavik.showme.av.R
import share.ShareLifecycleListener
import rxbus.EventBus

/**
 * Dialog fragment typed on DialogParams, so getBuilder yields a nullable DialogParams whose
 * margins and window settings drive the layout.
 */
@Stable
class LantaRenExitDialog : BaseDialogFragment<LantaRenExitDialog.DialogParams>() {

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The UI is a ComposeView built from requireContext, so this must run only while the
        // fragment is attached to a context.
        return ComposeView(requireContext()).apply {
            setContent {
                // ExitDialogContent is given this fragment and its result is invoked, all inside
                // composeScreenFit.
                composeScreenFit(content = { ExitDialogContent(this@LantaRenExitDialog)() })
            }
        }
    }

    @Composable
    fun mainPage(){
        // The builder may be null, in which case both margins fall back to 0 px.
        val builder = getBuilder()
        val marginTop = px2dp(builder?.marginTop ?: 0)
        // A fixed 2.dp is added to the top offset, so a 0 px margin still yields 2.dp of top
        // padding.
        val marginTop_adjusted = marginTop+2.dp
        val marginRight = px2dp(builder?.marginRight ?: 0)
        // The end offset is reduced by 16.dp and clamped at zero, so it never goes negative: if
        // px2dp gives 30.dp the padding is 14.dp, and anything under 16.dp becomes 0.dp.
        val marginRight_adjusted = maxOf(0.dp, marginRight-16.dp)
        Box(
            modifier = Modifier
                .padding(top = marginTop_adjusted, end = marginRight_adjusted)
                .wrapContentSize()
        ) {
            // matchParentSize sizes this card to the Column without adding to measurement. The
            // 6.dp top padding starts the white area below the pointer square, which overlaps into
            // that gap.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(top = 6.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
            )
            // Square rotated by 45 degrees, forming the arrow at the top of the popup
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .width(12.dp)
                    .height(12.dp)
                    .align(Alignment.TopEnd)
                    .graphicsLayer(rotationZ = 45f)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
            // The Column's size sets the Box's size, so the card and the pointer follow the rows'
            // measured content.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Share row, which gets a ShareLifecycleListener from BusRegistry, asks it to show
                // the share dialog, and then dismisses. dismissAllowingStateLoss avoids an
                // exception if the host state has already been saved.
                Row(
                    modifier = Modifier
                        .clickableWithoutRipple {
                            BusRegistry.create(ShareLifecycleListener::class.java).showShareDialog()
                            dismissAllowingStateLoss()
                        }
                        .wrapContentSize()
                        .padding(start = 8.dp, top = 12.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    // The icon is decorative with no content description, so accessibility relies
                    // on the text beside it.
                    Image(
                        painter = painterResource(id = R.drawable.miniroom_share_icon),
                        contentDescription = null,
                        modifier = Modifier.width(36.dp).height(36.dp)
                    )
                    // The text is a single ellipsized line with font padding turned off, so the
                    // row height follows the 36.dp icon rather than the text metrics.
                    Text(
                        text = LocalContext.current.getString(R.string.miniroom_share_room),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .wrapContentSize(),
                        color = Color(0xFF171717),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
                // Mini room row, which calls onOpenMiniRoom on the MiniRoomOpenListener from
                // BusRegistry and then dismisses. Its smaller 6.dp top padding spaces it from the
                // row above.
                Row(
                    modifier = Modifier
                        .clickableWithoutRipple {
                            BusRegistry.create(MiniRoomOpenListener::class.java).onOpenMiniRoom()
                            dismissAllowingStateLoss()
                        }
                        .wrapContentSize()
                        .padding(start = 8.dp, top = 6.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    Image(
                        painter = painterResource(id = R.drawable.miniroom_mini_icon),
                        contentDescription = null,
                        modifier = Modifier.width(36.dp).height(36.dp)
                    )
                    Text(
                        text = LocalContext.current.getString(R.string.miniroom_mini_room),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .wrapContentSize(),
                        color = Color(0xFF171717),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
                // This row posts a CommonInteraction carrying "CloseActivity" through the EventBus
                // singleton and then dismisses. As the last row, it adds 12.dp of bottom padding
                // to close off the card.
                Row(
                    modifier = Modifier
                        .clickableWithoutRipple {
                            EventBus.getInstance().post(CommonInteraction("CloseActivity"))
                            dismissAllowingStateLoss()
                        }
                        .wrapContentSize()
                        .padding(start = 8.dp, top = 6.dp, end = 12.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    Image(
                        painter = painterResource(id = R.drawable.miniroom_exit_icon),
                        contentDescription = null,
                        modifier = Modifier.width(36.dp).height(36.dp)
                    )
                    Text(
                        text = LocalContext.current.getString(R.string.miniroom_exit_room),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .wrapContentSize(),
                        color = Color(0xFF171717),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
        }
    }

    /**
     * Each showDialog call builds a new LantaRenExitDialog, so this params object carries the
     * configuration into every fragment it shows.
     */
    class DialogParams: BaseDialogFragment.Builder(){

        /**
         * Both margins are in pixels and are converted in mainPage before the dp adjustments are
         * applied.
         */
        var marginRight: Int = 0
        var marginTop: Int = 0
        override var tag: String = "LantaRenExitDialog"
        /**
         * A dim amount of 0.2 lightly darkens the content behind the popup.
         */
        override var windowDimAmount: Float = 0.2f
        override var windowWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT
        /**
         * Top-end gravity places the window in the same corner where mainPage aligns the pointer
         * square.
         */
        override var windowGravity: Int = Gravity.TOP or Gravity.END
        override fun showDialog(activity: FragmentActivity) {
            val dialog = LantaRenExitDialog()
            // The activity path passes this object and three fixed flags to the base class's
            // showInActivityWithOptions.
            dialog.showInActivityWithOptions(activity, this, false, false, true)
        }
        override fun showDialog(fragment: Fragment) {
            val dialog = LantaRenExitDialog()
            // The fragment path hands this object to showInFragment with no extra flags.
            dialog.showInFragment(fragment, this)
        }
    }

}
