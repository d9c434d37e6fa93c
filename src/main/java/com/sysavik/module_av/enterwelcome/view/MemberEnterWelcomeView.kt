/*
 * Renders the member-entry welcome bubble in Compose, in an animated form fed by a list or a
 * static form fed by a single state. Both entry points run inside composeScreenFit and call a
 * factory that returns the composable to draw. content lays out one bubble: a background image,
 * the name text in a wrapped Android TextView, and a fixed "coming" label. The label's measured
 * width flows back through tvWidth to cap the name's width.
 */
package com.sysavik.module_av.enterwelcome.view

import android.widget.TextView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.util.compose.ValueWrap
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.util.compose.px2dp
import com.sysavik.lib_common.util.compose.sp2px
import com.sysavik.showme.av.R

class MemberEnterWelcomeView {
    companion object {
        @Composable
        fun viewWithAnimate(spans: SnapshotStateList<UserWelCome>) {
            // The returned composable is invoked at once, so the list is what drives the animated
            // layout.
            composeScreenFit {
                AnimatedSpanLayout(spans)()
            }
        }

        @Composable
        fun viewOnly(data: State<UserWelCome?>) {
            // Reading data through a State lets recomposition follow changes to the current entry.
            composeScreenFit {
                ViewOnlyContent(data)()
            }
        }


        /**
         * Lays out the bubble at a fixed 30dp height; the width wraps its content, and the
         * background is held at 260dp.
         */
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        fun content(data: UserWelCome?) {
            ConstraintLayout(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(30.dp)
            ) {
                val (bkBg, name, coming) = createRefs()
                GlideImage(
                    model = data?.bkUrl ?: "",
                    contentDescription = "",
                    modifier = Modifier.constrainAs(bkBg) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.value(260.dp)
                        height = Dimension.value(30.dp)
                    },
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit,
                ) {
                    // WebP frames get the same FitCenter transform as static images, and the
                    // default bubble drawable serves as both placeholder and error image.
                    it.optionalTransform(
                        WebpDrawable::class.java, WebpDrawableTransformation(
                            FitCenter()
                        )
                    ).placeholder(R.drawable.gift_bubble_default_bk).error(R.drawable.gift_bubble_default_bk)
                }

                val textSizePx = sp2px(14)
                // The TextView reference outlives recompositions, so the effect below can update
                // the view created by the factory.
                val textView = remember { ValueWrap<TextView?>(null) }
                // Runs again whenever data changes and rewrites the text, falling back to empty
                // text when data or its span is null; until the factory has run, the reference is
                // null and nothing is set.
                LaunchedEffect(key1 = data) {
                    textView.value?.text = data?.span ?: ""
                }
                // Holds the label's measured width in pixels; it starts at 0, so on the first pass
                // the name's cap ignores the label.
                val tvWidth = remember {
                    mutableStateOf(0f)
                }
                // Converted to dp and subtracted in the width cap below, so the cap shrinks as the
                // label grows: with tvDp = 60, the name may take at most 260 - 20 - 38 - 60 =
                // 142dp.
                var tvDp = px2dp(tvWidth.value)
                AndroidView(
                    factory = SingleLineTextViewFactory(textSizePx, data, textView),
                    // the name may only take the room the "coming" text leaves free
                    modifier = Modifier
                        .constrainAs(name, StartTextConstraints)
                        .wrapContentWidth()
                        .widthIn(max = 260.dp - 20.dp - 38.dp - tvDp),
                    update = EmptyTextViewCallback
                )
                // The label is placed relative to name; its constraint block is remembered per
                // name reference, and its layout callback writes back into tvWidth.
                Text(
                    text = stringResource(R.string.live_room_send_come2),
                    modifier = Modifier.constrainAs(coming, remember(name) { ComingTextConstraints(name) }),
                    color = Color.White,
                    fontSize = 14.sp,
                    onTextLayout = remember(tvWidth) { TextWidthMeasurer(tvWidth) }
                )
            }
        }

    }
}
