/*
 * Shows a bottom-anchored dialog with a static, scrollable explanation page built with Jetpack
 * Compose. The page has a header row and four sections, each a bold heading followed by grey body
 * text, and all of its strings come from resources. Callers configure and open the dialog through
 * WindowParams. Its showDialog creates a new fragment and passes the params to the base class's
 * showInActivity or showInFragment. When the fragment builds its view, onCreateRootView returns a
 * ComposeView whose content is mainPage, and the back icon in the header dismisses the fragment.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R

/**
 * Dialog fragment typed by its own WindowParams. Apart from those params it keeps no state, so
 * every showing renders the same fixed content.
 */
@Stable
class LantaRenRankDescription : BaseDialogFragment<LantaRenRankDescription.WindowParams>() {
    /**
     * Overrides the Builder's window size and placement for this dialog and acts as the entry
     * point for showing it.
     */
    class WindowParams : Builder() {
        /**
         * Evaluated once, when a WindowParams is constructed, as 67.5% of the screen height
         * truncated by toInt. For example, a height of 2341 gives 1580.175, which becomes 1580. If
         * the screen size changes after construction, the stored value is not updated.
         */
        override var windowHeight = (ScreenUtils.getScreenHeight() * 0.675f).toInt()
        /**
         * The dialog spans the full width, so the rounded top corners in mainPage sit at the
         * screen edges.
         */
        override var windowWidth = WindowManager.LayoutParams.MATCH_PARENT
        /**
         * Anchors the window to the bottom edge, which matches the background in mainPage rounding
         * only its top corners.
         */
        override var windowGravity: Int = Gravity.BOTTOM

        /**
         * Each call creates a fresh fragment instance, and neither the params nor the caller keeps
         * a reference to it.
         */
        override fun showDialog(activity: FragmentActivity) {
            LantaRenRankDescription().showInActivity(activity, this)
        }

        /**
         * Same as the activity variant, but the dialog is hosted from a fragment.
         */
        override fun showDialog(fragment: Fragment) {
            LantaRenRankDescription().showInFragment(fragment, this)
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so this must only run during view
     * creation.
     */
    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { mainPage() }
            // MATCH_PARENT lets the Compose content fill the window whose size WindowParams set,
            // so fillMaxSize in mainPage resolves to that size.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    /**
     * Builds the whole page as one outer column: a 44dp header box, then a padded column of
     * heading/body text pairs.
     */
    @Composable
    @Preview
    private fun mainPage() {
        // Modifier order matters here. The rounded white background is drawn at the filled size,
        // and verticalScroll comes after fillMaxSize, so the column keeps the window's size and
        // its content scrolls when the text is taller than the window.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 8dp top padding plus a 44dp fixed height means the header takes 52dp before the
            // sections start.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(height = 44.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Box overlays its children, so the 24dp icon is pinned to the start edge and
                // centred vertically without shifting the title.
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .align(alignment = Alignment.CenterStart)
                        .clickableNoClickEffect(onClick = {
                            dismissAllowingStateLoss()
                        }),
                    painter = painterResource(id = R.drawable.icon_hot_description_back),
                    contentDescription = null
                )
                // Centred across the full box width regardless of the icon. Unlike the section
                // texts, it keeps the default font padding.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(alignment = Alignment.Center),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // 16dp side padding applies to every section below. The header stays unpadded so the
            // icon can sit 8dp from the edge.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacing pattern: 12dp above each heading, 12dp between a heading and its body,
                // and 24dp between sections.
                Spacer(modifier = Modifier.height(12.dp))
                // Section heading style: bold 16sp dark text. Turning off includeFontPadding
                // removes the platform's extra top and bottom padding, so the spacer heights set
                // the visible gaps.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript1),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Body style: regular 14sp grey text. It uses wrapContentSize without a width
                // limit and relies on the parent column's width for wrapping.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript2),
                    color = Color(0xFF8E8E8E),
                    fontSize = 14.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                // Section break before the second heading/body pair.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript3),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript4),
                    color = Color(0xFF8E8E8E),
                    fontSize = 14.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                // Section break before the third pair.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript5),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript6),
                    color = Color(0xFF8E8E8E),
                    fontSize = 14.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                // Section break before the fourth and last pair.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript7),
                    color = Color(0xFF171717),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Last body text. No spacer follows it, so scrolling ends at the bottom of this
                // text.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = LocalContext.current.getString(R.string.lantaren_rank_descript8),
                    color = Color(0xFF8E8E8E),
                    fontSize = 14.sp,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false
                        )
                    )
                )
            }
        }
    }
}
