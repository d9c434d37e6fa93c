package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.sysavik.lib_common.bean.im.pk.PKPlunderResultUser
import com.sysavik.lib_common.util.NumberFormatUtil
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.showme.av.R

// One row of the winner list: avatar, nickname, awarded coins, followed by a divider.
@Composable
private fun WinnerUserItem(entity: PKPlunderResultUser?, showBg: Boolean) {
    // A null entry emits nothing, not even the divider, so the list shows no gap for it.
    if (entity == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .let {
                // The gradient is drawn only for highlighted rows; other rows keep the parent's
                // background.
                if (showBg) it.background(
                    brush = Brush.horizontalGradient(listOf(AppColors.wheat, AppColors.cream)),
                    alpha = 0.5f
                ) else it
            }
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The factory runs only when this view first enters composition, so the avatar is loaded
        // once; a later change to entity in the same slot does not reload it.
        AndroidView(
            factory = { context ->
                AvatarWithLiving(context).apply {
                    loadAvatar(entity.avatar, "style/2x")
                }
            },
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This is the only weighted child, so the nickname gets whatever width the coin text and
        // icon leave and is ellipsized within it.
        Text(
            text = entity.nickname ?: "",
            color = AppColors.rust,
            fontSize = 12.sp,
            modifier = Modifier.weight(0.5f),
            overflow = TextOverflow.Ellipsis
        )
        // The coin text is unweighted, so it is measured first and is never squeezed by a long
        // nickname.
        Text(
            text = "+${NumberFormatUtil.formatNumber(entity.awardCoin)}",
            color = AppColors.gold,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            painter = painterResource(R.drawable.elecoin_icon3),
            contentDescription = "象币",
            modifier = Modifier.size(14.dp)
        )
    }
    // divider
    Divider(
        modifier = Modifier
            .alpha(0.08f)
            .height(1.dp)
            .padding(start = 16.dp, end = 16.dp),
        color = AppColors.lightRed
    )
}
