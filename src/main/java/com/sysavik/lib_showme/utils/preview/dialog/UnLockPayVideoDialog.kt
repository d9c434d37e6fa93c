/*
 * Shows a confirmation dialog for unlocking a paid video, drawn entirely in Jetpack Compose inside
 * a fragment-based dialog. Callers fill an Args builder and call showDialog, which resets clickOk
 * and attaches a fresh dialog instance to the activity with those same Args. onCreateRootView
 * hosts mainPage in a ComposeView. mainPage lays out the title, an explanatory line and cancel and
 * confirm buttons, while title builds the heading from a localized template in which one split
 * piece becomes an inline coin icon. Cancel only dismisses, and confirm hands the dialog to
 * ConfirmAction.
 */
package com.sysavik.lib_showme.utils.preview.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.toSp
import com.sysavik.lib_common.util.kt.splitByDelimiters
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.preview.EleMedia
import kotlin.collections.mapOf

@Stable
class UnLockPayVideoDialog : BaseDialogFragment<UnLockPayVideoDialog.Args>() {
    class Args : BaseDialogFragment.Builder() {
        override var tag: String = "UnLockPayVideoDialog"
        /**
         * The width is read from the d_315 dimension resource through the application-wide context
         * when an Args is constructed, so the value is in pixels, not dp.
         */
        override var windowWidth: Int = AppContext.context.resources.getDimensionPixelSize(R.dimen.d_315)
        var media: EleMedia? = null
        var elecoin = 0
        var clickOk =false
        override fun showDialog(activity: FragmentActivity) {
            // The flag is reset on every showDialog call, so each showing starts with it false
            // whatever an earlier showing left on this Args.
            clickOk =false
            // A new dialog instance is created on each call while this same Args object is passed
            // along, so any field set on it is shared between the caller and the shown dialog.
            UnLockPayVideoDialog().showInActivity(activity, this)
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The content is a ComposeView rather than an inflated layout, so inflater and container
        // go unused and everything visible comes from mainPage.
        val view = ComposeView(requireContext()).apply {
            setContent {
                mainPage()
            }
        }
        return view
    }

    @Composable
    private fun mainPage() {
        composeScreenFit {
            // Only horizontal padding is set; vertical spacing comes from the spacers, giving
            // 24dp, title, 12dp, text, 16dp, 44dp buttons and 24dp from top to bottom.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.background(Color.White, RoundedCornerShape(16.dp))
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                Spacer(Modifier.height(24.dp))
                title()
                Spacer(Modifier.height(12.dp))
                Text(
                    text = LocalContext.current.getString(R.string.forever_work_after_unlock),
                    color = Color(0xFF171717),
                    fontSize = 14.sp
                )
                Spacer(Modifier.height(16.dp))
                // The two 135dp buttons plus the 12dp gap need 282dp of width, and the column's
                // side padding adds 32dp more.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    //cancel
                    Box(
                        modifier = Modifier
                            .width(135.dp)
                            .height(44.dp)
                            .border(1.dp, Color(0xFFDEDEDE), RoundedCornerShape(25.dp))
                            .clickableNoClickEffect {
                                // Cancel only closes the dialog and leaves clickOk untouched.
                                dismiss()
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = LocalContext.current.getString(R.string.unlock_payvideo_cancel),
                            color = Color(0xFF171717),
                            fontSize = 14.sp,
                            modifier = Modifier
                                .align(Alignment.Center),
                        )
                    }
                    // The confirm handler is a ConfirmAction built around this dialog instance,
                    // unlike the inline dismiss lambda used for cancel.
                    Spacer(Modifier.width(12.dp))
                    //ok
                    Box(
                        modifier = Modifier
                            .width(135.dp)
                            .height(44.dp)
                            .background(Color(0xFFFD085E), RoundedCornerShape(25.dp))
                            .clickableNoClickEffect(onClick = ConfirmAction(this@UnLockPayVideoDialog)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = LocalContext.current.getString(R.string.unlock_payvideo_ok),
                            color = Color(0xFFF4F4F4),
                            fontSize = 14.sp,
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    private fun title() {
        val titleString = LocalContext.current.getString(R.string.pay_to_unlock_video)
        // This value serves as the annotation tag, the appendInlineContent id and the
        // inlineContent map key. The last two repeat the literal instead of using this variable,
        // and they must stay equal for the icon to be drawn.
        val content = "inlineContentId"
        // This is the same accent color as the confirm button background, and it is applied to
        // every title piece except the icon slot.
        val customTextStyle = SpanStyle(
            color = Color(0xFFFD085E),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        val annotatedText = buildAnnotatedString {
            // The template is split on the [icon] and [value] markers, and the callback runs once
            // per piece with its index. Only index 1 becomes the icon; every other index is
            // appended as accent-styled text.
            titleString.splitByDelimiters("[icon]", "[value]") { matchGroups, delimiter ->
                when (matchGroups.index) {
                    1 -> {
                        // The annotation stores the replaced piece's text under the inline id tag,
                        // then appendInlineContent inserts the placeholder that Text fills from
                        // the inlineContent map.
                        pushStringAnnotation(tag = content, annotation = "${matchGroups.substring}")
                        appendInlineContent("inlineContentId")
                        pop()
                    }

                    else -> {
                        // pushStyle and pop are paired so the accent style stays scoped to this
                        // one piece.
                        pushStyle(customTextStyle)
                        append("${matchGroups.substring}")
                        pop()
                    }
                }
                null
            }
        }

        // The base color 0xFF333333 only shows where no pushed style applies, because every
        // non-icon piece carries customTextStyle's own color.
        Text(
            text = annotatedText,
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            inlineContent = mapOf(
                "inlineContentId" to InlineTextContent(
                    Placeholder(toSp(14.dp), toSp(14.dp), PlaceholderVerticalAlign.TextCenter)
                ) {
                    // The image is fixed at 14dp square, and the placeholder is sized by toSp from
                    // the same 14dp, so the icon fills its reserved slot and is centered on the
                    // text line.
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_video_elecoin),
                        contentDescription = "",
                        modifier = Modifier
                            .width(14.dp)
                            .height(14.dp)
                    )
                },
            )
        )
    }

}
