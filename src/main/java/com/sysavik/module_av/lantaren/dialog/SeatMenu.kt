/*
 * Shows a dialog listing text options for one seat, drawn with Compose inside a ComposeView. A
 * SeatMenuBuilder holds the options, seat index, tag and an extra parameter. Its showDialog
 * methods create a SeatMenu and pass it the builder, which mainPage reads back through getBuilder.
 * Tapping an option sends the tag, position, text and parameter to SeatMenuListener through
 * BusRegistry, then closes the dialog. The menuText list must be assigned before the dialog is
 * shown.
 */
package com.sysavik.module_av.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R

@Stable
class SeatMenu : BaseDialogFragment<SeatMenu.SeatMenuBuilder>() {

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // SeatMenuContent receives this fragment, and the value it returns is called right
                // away inside composeScreenFit.
                composeScreenFit(content = { SeatMenuContent(this@SeatMenu)() })
            }
        }
    }

    @Composable
    fun mainPage() {
        // With no builder attached, nothing is drawn and the dialog stays empty.
        val builder = getBuilder() ?: return

        // Only the top corners are rounded, and the 29dp bottom padding keeps space under the last
        // option.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .padding(bottom = 29.dp)
        ) {
            // 头部 SEAT 1 文字
            item {
                Box(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .height(44.dp)
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // opSeatIndex is zero-based, so one is added for display: index 0 is formatted
                    // as seat 1.
                    Text(
                        text = LocalContext.current.getString(R.string.lantaren_seat_number, builder.opSeatIndex + 1),
                        color = Color(0xFFB2B2B2),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Each entry gets one 44dp row. An empty list shows only the header.
            items(builder.menuText.size) { index ->
                val data = builder.menuText[index]
                Box(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .height(44.dp)
                        .clickableNoClickEffect {
                            // The listener is told before the dialog closes. The position is the
                            // index in menuText, with the header row not counted.
                            BusRegistry.create(SeatMenuListener::class.java)
                                .onMenuItemSelected(
                                    builder.tag,
                                    index,
                                    data,
                                    builder.passParam
                                )
                            // Unlike dismiss, this does not throw if the host's state has already
                            // been saved.
                            dismissAllowingStateLoss()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = data,
                        color = Color(0xFF171717),
                        fontSize = 14.sp,
                    )
                }

            }
        }
    }

    class SeatMenuBuilder : BaseDialogFragment.Builder() {
        /**
         * Being lateinit, reading it before it is assigned throws, and mainPage reads it while
         * composing.
         */
        lateinit var menuText: List<String>
        var opSeatIndex: Int = 0
        /**
         * Passed back unchanged to the listener, so the caller can attach its own context to a
         * selection.
         */
        var passParam: Any? = null
        /**
         * Sent with every selection so receivers can tell which menu it came from.
         */
        override var tag: String = "SeatMenuDialogFragment"
        override var windowDimAmount: Float = 0.2f
        override var isImmersive: Boolean = true

        /**
         * Each call creates a new SeatMenu, so a builder can be shown again.
         */
        override fun showDialog(activity: FragmentActivity) {
            SeatMenu().showInActivity(activity, this)
        }

        override fun showDialog(fragment: Fragment) {
            SeatMenu().showInFragment(fragment, this)
        }
    }

    /**
     * Called through BusRegistry when an option row is tapped.
     */
    interface SeatMenuListener {
        fun onMenuItemSelected(tag: String, position: Int, text: String, passParam: Any?)
    }
}
