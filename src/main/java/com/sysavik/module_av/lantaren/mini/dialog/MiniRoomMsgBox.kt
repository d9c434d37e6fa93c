/*
 * Shows a small modal message box with an optional title, an optional subtitle and up to two
 * buttons, drawn with Compose inside a dialog fragment. A caller fills in a MiniRoomParams builder
 * and calls showDialog, which creates a new MiniRoomMsgBox and hands it that builder.
 * onCreateRootView hosts the content in a ComposeView, and mainPage reads every text back through
 * getBuilder. Tapping a button records which one was pressed in the builder's clickBnt and
 * dismisses the dialog. Any dismissal also clears the shared cachedParam.
 */
package com.sysavik.module_av.lantaren.mini.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment

/**
desc:语音房小窗模式对话框
 */
@Stable
class MiniRoomMsgBox : BaseDialogFragment<MiniRoomMsgBox.MiniRoomParams>() {
    /**
     * Window settings for the dialog: the background is dimmed by 0.2, and width and height wrap
     * the content instead of filling the screen.
     */
    class MiniRoomParams: BaseDialogFragment.Builder() {
        override var tag: String = "MiniRoomMsgBox"
        override var windowDimAmount = 0.2f
        override var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        companion object {
            /**
             * Lives in the companion object, so it is one value shared by every dialog instance,
             * not per builder; onDismiss resets it to null.
             */
            var cachedParam : Any? = null
        }

        var title: String = ""
        var subTitle: String = ""
        var leftBntText: String = ""
        var rightBntText: String = ""
        /**
         * Stays 0 until a button is tapped; the left button handler sets it to 1 and the right
         * button handler sets it to 2.
         */
        var clickBnt = 0
        var customParam: Any? = null

        /**
         * Each call builds a fresh fragment and passes this builder to it, so clickBnt is written
         * back on this same builder object.
         */
        override fun showDialog(activity: FragmentActivity) {
            MiniRoomMsgBox().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            MiniRoomMsgBox().showInFragment(fragment, this)
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, so this only works once the
        // fragment has been added.
        return ComposeView(requireContext()).also {
            it.setContent { composeScreenFit(content = { MiniRoomMsgContent(this@MiniRoomMsgBox)() }) }
        }
    }

    @Composable
    fun mainPage() {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Each section is drawn only when its text is non-empty. If getBuilder returns null,
            // orEmpty turns every text into an empty string, leaving only the spacer and an empty
            // button row.
            if (getBuilder()?.title.orEmpty().isNotEmpty()) {
                Text(text = getBuilder()?.title.orEmpty(), color = Color(0xFF333333),
                    fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
            }
            if (getBuilder()?.subTitle.orEmpty().isNotEmpty()) {
                Text(
                    text = getBuilder()?.subTitle.orEmpty(),
                    modifier = Modifier.padding(top = 12.dp),
                    color = Color(0xFF171717),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                if (getBuilder()?.leftBntText.orEmpty().isNotEmpty()) {
                    // remember is keyed on the dialog instance, so the lambda is built once per
                    // instance and not on every recomposition. clickBnt is set before
                    // dismissAllowingStateLoss, so it already holds the choice when dismissal
                    // runs. dismissAllowingStateLoss also avoids an exception if the activity
                    // state has already been saved.
                    val click = remember(this@MiniRoomMsgBox) {
                        {
                            getBuilder()?.clickBnt = 1
                            dismissAllowingStateLoss()
                        }
                    }
                    // The corner radius of 22 dp is half the 44 dp height, which gives the button
                    // fully rounded ends. The left button is outlined with a border rather than
                    // filled.
                    Box(
                        modifier = Modifier
                            .width(134.dp)
                            .height(44.dp)
                            .border(1.dp, Color(0xFFDEDEDE), RoundedCornerShape(22.dp))
                            .clickableNoClickEffect { click() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = getBuilder()?.leftBntText.orEmpty(),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF171717),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // The gap is added only when both buttons are shown. For example, two button
                // labels give a row of 134 + 12 + 134 = 280 dp, while a single button stays 134 dp
                // wide and centred.
                if (!getBuilder()?.leftBntText.isNullOrEmpty() && !getBuilder()?.rightBntText.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
                if (getBuilder()?.rightBntText.orEmpty().isNotEmpty()) {
                    val click = remember(this@MiniRoomMsgBox) {
                        {
                            getBuilder()?.clickBnt = 2
                            dismissAllowingStateLoss()
                        }
                    }
                    // Same size and shape as the left button, but filled with a background colour
                    // instead of outlined.
                    Box(
                        modifier = Modifier
                            .width(134.dp)
                            .height(44.dp)
                            .background(Color(0xFFFF2790), RoundedCornerShape(22.dp))
                            .clickableNoClickEffect { click() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = getBuilder()?.rightBntText.orEmpty(),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFFF4F4F4),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The shared cachedParam is cleared after the base class has handled the dismissal, so no
        // value outlives the dialog that was just closed.
        MiniRoomParams.cachedParam = null
    }

}
