/*
 * Renders the body of a plunder PK participation dialog in Compose. It reads calculator data from
 * the VMPlunderPKParticipation LiveData and stacks the box header, background, title, coin summary
 * and reward (or an empty state) in one ConstraintLayout, with action buttons pinned to the
 * bottom. Nothing is drawn until the LiveData holds a value. ParticipationBoxEntry maps the anchor
 * flag and the two callbacks onto the private composable.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.module_av.mlvb.ui.compose.BorderButton
import com.sysavik.module_av.mlvb.ui.compose.EmptyLayout
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxBg
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxHeader
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxTitle
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxTotalCoinCard
import com.sysavik.module_av.mlvb.ui.compose.GradientButton
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKingReward
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKParticipation
import com.sysavik.showme.av.R

/**
 * The default view model comes from viewModel(), so it is the instance scoped to the nearest
 * ViewModelStoreOwner, shared with other callers in that scope.
 */
@Composable
private fun ParticipationBox(
    viewModel: VMPlunderPKParticipation = viewModel(),
    isStreamer: Boolean = false,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val calculator by viewModel.calculatorLiveData.observeAsState()
    // observeAsState yields null until the LiveData first emits, so the composable returns early
    // and draws nothing. It recomposes and lays out once a value arrives.
    val data = calculator ?: return

    ConstraintLayout(modifier = Modifier.fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = 32.dp),
        ) {
        // Each child links to its siblings through these refs. bgRef is shared by the background
        // and the empty-state layout.
        val (
            bgRef, headerRef,
            titleRef,
            contentTopRef, totalCardRef,
            rewardRef,
            cancelButtonRef,
        ) = createRefs()

        PlunderPKBoxHeader(selfRef = headerRef)
        // The box counts as empty when boxCoinTotal is null or exactly 0.00. In that case the
        // background gets a fixed originHeight of 345.dp. The same test is repeated below, so the
        // background size and the content stay in step.
        if (data.boxCoinTotal != null && data.boxCoinTotal != 0.00) {
            PlunderPKBoxBg(selfRef = bgRef, topRef = headerRef)
        } else {
            PlunderPKBoxBg(selfRef = bgRef, topRef = headerRef, originHeight = 345.dp)
        }

        if (data.boxCoinTotal != null && data.boxCoinTotal != 0.00) {
            // Every missing amount falls back to 0.00 before formatting, so the card shows a
            // formatted zero instead of a blank.
            val total = NumberFormatUtils.formatNumWithComma(data.boxCoinTotal ?: 0.00)
            val officialSubsidy = NumberFormatUtils.formatNumWithComma(data.boxOfficialSubsidyCoinTotal ?: 0.00)
            val weCoin = NumberFormatUtils.formatNumWithComma(data.weCoinTotal ?: 0.00)
            val otherCoin = NumberFormatUtils.formatNumWithComma(data.otherCoinTotal ?: 0.00)
            PlunderPKBoxTotalCoinCard(totalCoin = total,
                officialSubsidyCoin = officialSubsidy,
                weCoin = weCoin, otherCoin = otherCoin,
                totalCoinRef = totalCardRef,
                titleTopRef = titleRef,
                false
                )

            val imgUrl = data.awardAnchorGiftThumbnailUrl
            val anchorTotal = NumberFormatUtils.formatNumWithComma(data.winnerAnchorBoxTotal ?: 0.00)
            val userTotal = NumberFormatUtils.formatNumWithComma(data.winnerUserBoxTotal ?: 0.00)
            // A null awardRankNumber shows as "0". A null ownerRank stays null and is passed on as
            // selfRank unchanged.
            val rankPeople = (data.awardRankNumber ?: 0).toString()
            val myRank = data.ownerRank?.toString()
            PlunderPKingReward(
                selfRef = rewardRef,
                awardAnchorGiftThumbnailUrl = imgUrl, anchorReward = anchorTotal,
                userReward = userTotal, topUser = rankPeople,
                selfRank = myRank)
        } else {
            // The empty-state layout is constrained to the background ref, so it fills the shorter
            // 345.dp box.
            val imgResId = R.drawable.icon_plunder_empty_box
            val msg = LocalContext.current.getString(R.string.plunder_box_empty)
            EmptyLayout(emptyRes = imgResId, emptyStr = msg, targetRef = bgRef)
        }

        val headerTitle = LocalContext.current.getString(R.string.plunder_box_reward_title)
        PlunderPKBoxTitle(content = headerTitle, titleBgRef = titleRef, titleContentRef = contentTopRef,
            targetRef = headerRef)

        // The button row is anchored 20.dp above the parent's bottom edge, independent of which
        // content branch was drawn.
        Row(modifier = Modifier.constrainAs(cancelButtonRef) {
            bottom.linkTo(parent.bottom, margin = 20.dp)
        }.padding(start = 30.dp,end=30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // A streamer gets only a cancel action, styled as a gradient button. Everyone else
            // gets a bordered cancel, a 12.dp gap and a gradient participation button that calls
            // onConfirm.
            if (isStreamer) {
                val content = LocalContext.current.getString(R.string.cancel)
                GradientButton(text = content, onClick = { onDismiss() })
            } else {
                val ctext = LocalContext.current.getString(R.string.cancel)
                BorderButton(text = ctext, onClick = { onDismiss() })
                Spacer(modifier = Modifier.width(12.dp))
                val ttext = LocalContext.current.getString(R.string.plunder_participation)
                GradientButton(text = ttext, onClick = { onConfirm() })
            }
        }
    }
}

/**
 * The participation box as the dialog shows it: the anchor gets only the cancel button, others can
 * take part.
 */
@Composable
fun ParticipationBoxEntry(isAnchor: Boolean, onParticipation: () -> Unit, close: () -> Unit) {
    // isAnchor is forwarded as isStreamer, and the view model is left at its default.
    ParticipationBox(isStreamer = isAnchor, onConfirm = onParticipation, onDismiss = close)
}
