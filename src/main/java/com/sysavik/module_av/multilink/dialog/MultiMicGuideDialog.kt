/*
 * Shows a centered guide dialog drawn in Compose: two lines of rich text from string resources
 * above one button that closes it. The nested WindowParams starts the flow: its showDialog
 * overloads create a new dialog and pass themselves to the base class's show methods along with
 * the window settings. onCreateRootView then builds a ComposeView around MainPage, so the dialog
 * has no XML layout.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.parseColoredHtml
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R

class MultiMicGuideDialog : BaseDialogFragment<MultiMicGuideDialog.WindowParams>() {

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached, which holds while the base class
        // is creating the root view.
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit {
                    MainPage()
                }
            }
        }
    }

    /**
     * Lays out a white card with 16dp rounded corners whose children stack from the top and are
     * centered across; the button row makes it at least 312dp wide (280 + 16 + 16).
     */
    @Composable
    fun MainPage() {
        Column(
            modifier = Modifier
                .background(color = Color.White, shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is run through parseColoredHtml so markup in the resource can style parts
            // of the tip; turning off font padding makes the 28dp top gap match the visible text
            // edge.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 0.dp),
                text = parseColoredHtml(LocalContext.current.getString(R.string.multi_mic_guide_tip)),
                fontSize = 14.sp,
                color = Color(0xFF171717),
                textAlign = TextAlign.Center,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // No top padding, so this second tip reads as a continuation of the first.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                text = parseColoredHtml(LocalContext.current.getString(R.string.multi_mic_guide_tip2)),
                fontSize = 14.sp,
                color = Color(0xFF171717),
                textAlign = TextAlign.Center,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // Padding comes before size, background and click, so the pink 280x44dp pill and its
            // tap area both sit inside the margins; the 22dp radius is half of 44dp, giving fully
            // round ends.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                    .width(280.dp)
                    .height(44.dp)
                    .background(color = Color(0xFFFD085E), shape = RoundedCornerShape(22.dp))
                    .clickableNoClickEffect {
                        // Allowing state loss keeps a tap that lands after the host saved its
                        // state from throwing.
                        dismissAllowingStateLoss()
                    }
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = LocalContext.current.getString(R.string.know),
                    fontSize = 14.sp,
                    color = Color(0xFFF4F4F4),
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
        }
    }

    /**
     * Wrap-content size, center gravity, immersive mode and a 0.6 dim amount are the window
     * settings this dialog uses.
     */
    class WindowParams : Builder() {
        override var tag = "MultiMicGuideDialog"
        override var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        override var windowGravity = Gravity.CENTER
        override var isImmersive = true
        override var windowDimAmount = 0.6f

        /**
         * Each call creates a new dialog instance.
         */
        override fun showDialog(activity: FragmentActivity) {
            MultiMicGuideDialog().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            MultiMicGuideDialog().showInFragment(fragment, this)
        }
    }
}
