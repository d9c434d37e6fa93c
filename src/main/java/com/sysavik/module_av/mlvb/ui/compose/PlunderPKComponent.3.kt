package com.sysavik.module_av.mlvb.ui.compose

import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.bean.im.pk.PKPlunderResultBean
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.av.R

// Reward block of the plunder PK result: the anchor reward text, the terminated notice,
// both anchors and the list of winning users.
@Composable
fun ConstraintLayoutScope.PlunderPKResultReward(
    selfRef: ConstrainedLayoutReference,
    targetRef: ConstrainedLayoutReference,
    data: PKPlunderResultBean,
    ownerAnchorId: String?
) {
    Column(
        modifier = Modifier
            .constrainAs(selfRef) {
                // The block is anchored to the bottom of targetRef, 16dp above it, and centred
                // horizontally in the parent.
                bottom.linkTo(targetRef.bottom, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth()
            .height(253.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .background(AppColors.watermelon, RoundedCornerShape(12.dp))
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val winnerAnchorBoxTotal = data.winnerAnchorBoxTotal
        // The factory runs once, so the reward text is fixed at first composition and a later
        // change of winnerAnchorBoxTotal will not update it.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, end = 28.dp),
            factory = {
                TextView(it).apply {
                    textSize = 12f
                    setTextColor(context.getColor(R.color.cC97668))
                    // The string resource holds HTML markup, so it is parsed rather than set as
                    // plain text; a null box total is shown as the formatted value of 0.0.
                    text = Html.fromHtml(
                        context.getString(
                            R.string.plunder_anchor_reward_value,
                            NumberFormatUtils.formatNumber(winnerAnchorBoxTotal?.toDouble() ?: 0.0)
                        )
                    )
                    gravity = Gravity.CENTER
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        )
        // Only drawn when the PK ended early; otherwise the reward line is followed directly by
        // the spacer.
        if (data.terminatedFlag) {
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, end = 28.dp),
                factory = {
                    TextView(it).apply {
                        textSize = 10f
                        setTextColor(context.getColor(R.color.cFFD18C81))
                        text = Html.fromHtml(
                            context.getString(
                                R.string.plunder_anchor_terminated,
                                if (data.winnerAnchorId == data.inviterUser?.userId) {
                                    data.inviterUser?.userId
                                }else{
                                    data.inviteeUser?.userId
                                }
                            )
                        )
                        gravity = Gravity.CENTER
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // True when the current user is either anchor of this PK; the same flag goes to both
            // anchor cells.
            val isMainPlayer = data.inviterUser?.userId == UserProfileCache.getInstance().userId2 ||
                    data.inviteeUser?.userId == UserProfileCache.getInstance().userId2

            // Inviter is always laid out first and invitee second, whichever side won.
            pkResultAnchor(
                user = data.inviterUser,
                isMainPlayer = isMainPlayer,
                isWinner = data.winnerAnchorId == data.inviterUser?.userId,
                ownerAnchorId = ownerAnchorId
            )

            pkResultAnchor(
                user = data.inviteeUser,
                isMainPlayer = isMainPlayer,
                isWinner = data.winnerAnchorId == data.inviteeUser?.userId,
                ownerAnchorId = ownerAnchorId
            )
        }

        // 获奖用户标题
        Spacer(modifier = Modifier.height(12.dp))
        // Shown at 60% opacity and on a single ellipsized line when the text overflows.
        Text(
            text = LocalContext.current.getString(R.string.plunder_winner_user_reward),
            modifier = Modifier
                .alpha(0.6f),
            style = TextStyle(
                color = AppColors.rust,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty or null winner list skips the LazyColumn entirely, leaving only the title.
        if((data.winnerUserList?.size ?: 0) > 0) {
            // The column has a fixed height of 253dp, so this list scrolls inside the space left
            // below the anchors and title.
            LazyColumn(
                content = {
                    items(
                        data.winnerUserList?.size ?: 0,
                        key = WinnerUserIdGetter(data),
                        itemContent = WinnerItemContent(data)
                    )
                })
        }
    }
}
