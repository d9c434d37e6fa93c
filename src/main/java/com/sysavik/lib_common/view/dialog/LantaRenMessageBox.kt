/*
 * Shows a rounded white dialog whose content is drawn with Compose inside a dialog fragment. The
 * fragment's root view is a ComposeView, and mainPage reads the params object through getBuilder()
 * to decide whether to draw a title, a subtitle and up to two buttons. Each text or button is
 * skipped when its string is null or empty. A dialog is opened through MessageParams.showDialog,
 * which creates a new fragment and passes it the params. A tapped button writes 1 or 2 into
 * clickBnt on that same params object before dismissing, so code holding the params can read the
 * choice once the dialog is gone.
 */
package com.sysavik.lib_common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment

@Stable
class LantaRenMessageBox : BaseDialogFragment<LantaRenMessageBox.MessageParams>(){
    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, so this view can only be built
        // while it is attached. The content is wrapped in composeScreenFit before mainPage is
        // drawn.
        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit {
                    mainPage()
                }
            }
        }
    }

    @Composable
    fun mainPage(){
        // The background is applied before the padding, so the 15 dp side insets and 24 dp top and
        // bottom insets fall inside the painted white card. wrapContentSize lets the card shrink
        // to fit its content.
        Column(
            modifier = Modifier.background(
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(16.0f.dp)
            ).padding(
                start = 15.0f.dp,
                top = 24.0f.dp,
                end = 15.0f.dp,
                bottom = 24.0f.dp
            ).wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            // The title is centered on its own through align, even though the column aligns its
            // children to the start.
            getBuilder()?.let { builder ->
                builder.title?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = it,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                            color = Color(0xFF333333),
                            fontSize = 16.0f.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // The 12 dp gap appears only when both texts are drawn. For example, with title
            // "Delete?" and subTitle "", only the title shows, with no stray gap below it.
            getBuilder()?.let { builder ->
                if (!builder.title.isNullOrEmpty() && !builder.subTitle.isNullOrEmpty()){
                    Spacer(modifier = Modifier.height(12.0f.dp))
                }
            }

            getBuilder()?.let { builder ->
                builder.subTitle?.let {
                    if (it.isNotEmpty()) {
                        // When subTitleBold is false, fontWeight is null, so the Text default
                        // weight applies.
                        Text(
                            text = it,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                            color = Color(0xFF171717),
                            fontSize = 14.0f.sp,
                            fontWeight = if (builder.subTitleBold) FontWeight.Bold else null,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Each button is fixed at 134 by 44 dp with a 22 dp corner radius, which is half its
            // height, so the ends are fully round. Two buttons plus the 12 dp gap make the row 280
            // dp wide.
            Row(
                modifier = Modifier.wrapContentSize().padding(top = 16.0f.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                getBuilder()?.let { builder ->
                    builder.leftBntText?.let {
                        if (it.isNotEmpty()) {
                            // This is the outlined left button. clickBnt is set to 1 before
                            // dismissAllowingStateLoss, so the value is already in place when the
                            // dialog goes away.
                            Box(
                                modifier = Modifier
                                    .width(134.0f.dp)
                                    .height(44.0f.dp)
                                    .border(
                                        width = 1.0f.dp,
                                        color = Color(0xFFDEDEDE),
                                        shape = RoundedCornerShape(22.0f.dp)
                                    )
                                    .clickableNoClickEffect(onClick = {
                                        getBuilder()?.clickBnt = 1
                                        dismissAllowingStateLoss()
                                    }),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = it,
                                    style = TextStyle(
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                    ),
                                    color = Color(0xFF171717),
                                    fontSize = 14.0f.sp,

                                    )
                            }
                        }
                    }
                }

                // The gap between the buttons is added only when both labels are non-empty. With a
                // single button, it sits at the start of the row with no gap.
                getBuilder()?.let { builder ->
                    if (!builder.leftBntText.isNullOrEmpty() && !builder.rightBntText.isNullOrEmpty()){
                        Spacer(modifier = Modifier.width(12.0f.dp))
                    }
                }

                // The label is read once into a local, so the empty check and the drawn text use
                // the same value.
                val rightText = getBuilder()?.rightBntText
                if (!rightText.isNullOrEmpty()) {
                    // This is the filled right button. It records 2 in clickBnt before dismissing,
                    // in the same order as the left button.
                    Box(
                        modifier = Modifier
                            .width(134.0f.dp)
                            .height(44.0f.dp)
                            .background(
                                color = Color(0xFFFD085E),
                                shape = RoundedCornerShape(22.0f.dp)
                            )
                            .clickableNoClickEffect(onClick = {
                                getBuilder()?.clickBnt = 2
                                dismissAllowingStateLoss()
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = rightText ?: "",
                            style = TextStyle(
                                platformStyle = PlatformTextStyle(includeFontPadding = false),
                            ),
                            color = Color(0xFFF4F4F4),
                            fontSize = 14.0f.sp,
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds what the dialog shows and, after it closes, which button was tapped; showDialog
     * creates a fresh LantaRenMessageBox each time and hands it this same object.
     */
    class MessageParams: BaseDialogFragment.Builder(){
        override var tag: String = "HuggedMicMessageBox"

        /**
         * A dim amount of 0.2 darkens the content behind the dialog only lightly.
         */
        override var windowDimAmount: Float = 0.200f
        override var isImmersive: Boolean = true
        /**
         * The width is read from the d_310 dimension resource through AppContext when the params
         * object is constructed. AppContext must therefore already hold a context before any
         * MessageParams is created.
         */
        override var windowWidth: Int = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_310)
        /**
         * The height follows the content, so the window grows or shrinks with however many texts
         * and buttons are drawn.
         */
        override var windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        var title: String? = null
        var subTitle: String? = null
        /**
         * This only changes the subtitle's weight. The title is always bold.
         */
        var subTitleBold = false
        var leftBntText: String? = null
        var rightBntText: String? = null
        // 1: left button clicked, 2: right button clicked
        var clickBnt: Int = 0
        var customParam: Any? = null

        /**
         * Each call creates a new fragment, so the same params object can be shown again. clickBnt
         * is not reset here and keeps its previous value until a button is tapped.
         */
        override fun showDialog(activity: FragmentActivity) {
            LantaRenMessageBox().showInActivity(activity, this)
        }

        /**
         * This works the same as the activity variant but attaches the dialog through the given
         * fragment.
         */
        override fun showDialog(fragment: Fragment) {
            LantaRenMessageBox().showInFragment(fragment, this)
        }
    }
}
