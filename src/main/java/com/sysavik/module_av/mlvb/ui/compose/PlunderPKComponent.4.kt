package com.sysavik.module_av.mlvb.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.util.compose.AppColors

/**
 * Shows one reward row: an icon on a gradient square, a title, and coin and rank texts.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlunderPKRewardItem(
    @DrawableRes iconRes: Int = 0,
    iconUrl: String? = null,
    title: String,
    coinItem: String,
    rankItem: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // The icon is laid out against iconBg, and the two AndroidView texts reference each other
        // and coinText, so these refs must all exist before any constrainAs call.
        val (iconBg, icon, coinText, coinItemText, rankItemText) = createRefs()

        val brush = Brush.verticalGradient(
            listOf(
                AppColors.translucentGreenA, AppColors.translucentGreenB
            )
        )

        // The 44dp square is the anchor for the icon and the title, and the gradient fill is drawn
        // by RoundedBrushDrawer.
        Canvas(
            modifier = Modifier
                .constrainAs(iconBg, ParentStartTopConstraints)
                .width(44.dp)
                .height(44.dp),
            onDraw = RoundedBrushDrawer(brush)
        )

        // Fall back to the local drawable when no icon URL is given
        if (iconUrl.isNullOrEmpty()) {
            // An empty string is treated like null here, so iconRes must be a valid drawable
            // whenever no URL is passed; the default of 0 is not a loadable resource.
            Image(
                modifier = Modifier
                    .constrainAs(icon, IconBoxAlignment(iconBg))
                    .width(36.dp)
                    .height(36.dp),
                painter = painterResource(id = iconRes),
                contentDescription = "图标"
            )
        } else {
            // Chosen only when iconUrl is non-empty; the image occupies the same 36dp slot centred
            // in the 44dp background as the local drawable, so both branches give the same layout.
            GlideImage(
                model = iconUrl,
                modifier = Modifier
                    .constrainAs(icon, IconBoxAlignment(iconBg))
                    .width(36.dp)
                    .height(36.dp),
                contentDescription = "主播礼物",
            )

        }

        Text(
            modifier = Modifier.constrainAs(coinText, IconCoinConstraints(iconBg, coinItemText)),
            text = title,
            style = TextStyle(
                color = AppColors.bronze,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // Each AndroidView keeps 30dp of end padding, so the coin and rank texts do not run to the
        // right edge of the row.
        AndroidView(
            factory = CoinItemTextFactory(coinItem),
            modifier = Modifier
                .constrainAs(coinItemText, RankItemConstraints(coinText, rankItemText))
                .padding(end = 30.dp)
        )

        AndroidView(
            factory = RankItemTextFactory(rankItem),
            modifier = Modifier
                .constrainAs(rankItemText, CoinTitleConstraints(coinItemText, coinText))
                .padding(end = 30.dp)
        )

    }
}
