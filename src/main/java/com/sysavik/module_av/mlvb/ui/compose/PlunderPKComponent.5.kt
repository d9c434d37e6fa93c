package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.showme.av.R

//============================= 奖励卡片 =============================

// One reward row: coin icon on the left, title, value and description on the right.
@Composable
private fun plunderRewardItem(
    iconRes: Int,
    thumbnailUrl: String? = null,
    line1: String,
    line2: String,
    line3: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(45.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Inside the Row, weight(1f) gives the text column all the width left after the 45dp icon
        // and the 8dp spacer, so long strings wrap instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            BasicText(
                text = line1,
                style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            )
            BasicText(
                text = line2,
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(2.dp))
            BasicText(
                text = line3,
                style = TextStyle(color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Normal)
            )
        }
    }
}

// Reward card shown while the plunder PK is running: anchor reward on top, user reward below.
@Composable
fun ConstraintLayoutScope.PlunderPKingReward(
    selfRef: ConstrainedLayoutReference,
    awardAnchorGiftThumbnailUrl: String?,
    anchorReward: String,
    userReward: String,
    topUser: String,
    selfRank: String?
) {
    // Modifier order matters here. The first horizontal padding comes before the background, so
    // the card sits 16dp in from each side. The second padding comes after it, so the content is
    // inset inside the card. There is no bottom inset, and the fixed 211dp height holds both rows.
    Column(
        modifier = Modifier
            .constrainAs(selfRef, ParentBottomConstraint)
            .fillMaxWidth()
            .height(211.dp)
            .padding(horizontal = 16.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // Both rows share the same coin icon. The anchor row also receives the thumbnail URL,
        // which the user row leaves null.
        val iconRes = R.drawable.icon_plunder_reward_coin
        plunderRewardItem(
            iconRes,
            awardAnchorGiftThumbnailUrl,
            LocalContext.current.getString(R.string.plunder_anchor_reward),
            LocalContext.current.getString(R.string.plunder_anchor_total_gift, anchorReward),
            LocalContext.current.getString(R.string.plunder_anchor_reward_will)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Divider between the anchor and the user rewards
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(start = 52.dp)
                .alpha(0.08f)
                .background(AppColors.divider)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With no rank, rankText is empty, so line3 is just the reward value text with nothing
        // appended. Otherwise the formatted rank is appended directly, with no separator added
        // here.
        val rankText = if (selfRank.isNullOrEmpty()) {
            ""
        } else {
            LocalContext.current.getString(R.string.plunder_user_current_rank, selfRank)
        }
        plunderRewardItem(
            iconRes,
            line1 = LocalContext.current.getString(R.string.plunder_user_reward),
            line2 = LocalContext.current.getString(R.string.plunder_user_total_coin, userReward),
            line3 = LocalContext.current.getString(R.string.plunder_user_reward_value, topUser) + rankText
        )
    }
}

/**
 * Fixed 8dp by 8dp stack marker image.
 */
@Composable
fun StackPoint() {
    Image(
        painter = painterResource(R.drawable.icon_plunder_stack),
        contentDescription = "点",
        modifier = Modifier
            .width(8.dp)
            .height(8.dp)
    )
}
