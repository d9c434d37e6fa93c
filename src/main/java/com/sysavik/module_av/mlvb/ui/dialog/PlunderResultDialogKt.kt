/*
 * Shows the end-of-round result of a plunder PK as a Compose dialog body. PlunderResult passes its
 * close callback to the private PlunderResultBox. PlunderResultBox reads the result from a
 * VMPlunderPKResult LiveData and places the header, background, title and close button in one
 * ConstraintLayout. A missing or empty winner anchor id is shown as a draw with an empty state.
 * Otherwise it shows formatted coin totals and the reward section for the given anchor.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.module_av.mlvb.ui.compose.EmptyLayout
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxBg
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxHeader
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxTitle
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKBoxTotalCoinCard
import com.sysavik.module_av.mlvb.ui.compose.PlunderPKResultReward
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKResult
import com.sysavik.showme.av.R

@Composable
private fun PlunderResultBox(
    anchorId: String,
    vm: VMPlunderPKResult = viewModel(),
    onDismiss: () -> Unit = {}
) {
    // observeAsState subscribes to the LiveData, so this composable recomposes each time a new
    // result is posted; the value is null until the first post.
    val data = vm.resultLiveData.observeAsState().value
    // Until a result arrives the box emits no UI at all.
    if (data == null) {
        return
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 32.dp)
    ) {
        // refLayoutTop is the reference that the close image below is constrained with.
        val (refImgDialogBg, refLayoutTotalCoin, refTextDuration, refBtnClose,reference, layoutTitle, refLayoutTop) = createRefs()
        // The draw test decides the background height: a null or empty winner id gives 378.dp, and
        // any non-empty id gives 435.dp. The same value goes to both the background and
        // EmptyLayout.
        val imgBgHeight = if (data.winnerAnchorId.isNullOrEmpty()) {
            378.dp
        } else {
            435.dp
        }

        /**
         *背景
         */
        PlunderPKBoxHeader(refLayoutTotalCoin)
        PlunderPKBoxBg(
            refImgDialogBg,
            refLayoutTotalCoin,
            refLayoutTop,
            imgBgHeight
        )

        // This uses the same draw test as the height choice, so the background size always matches
        // the content drawn on it.
        if (data.winnerAnchorId.isNullOrEmpty()){
            EmptyLayout(R.drawable.icon_plunder_result_empty,LocalContext.current.getString(R.string.plunder_pk_draw),refImgDialogBg, imgBgHeight)
        }else{
            // Each null total falls back to 0.0 before formatting, so a missing figure shows as
            // zero rather than failing.
            PlunderPKBoxTotalCoinCard(
                NumberFormatUtils.formatNumWithComma(data.boxCoinTotal ?: 0.0),
                NumberFormatUtils.formatNumWithComma(
                    data.boxOfficialSubsidyCoinTotal ?: 0.0
                ),
                NumberFormatUtils.formatNumWithComma(data.weCoinTotal ?: 0.0),
                NumberFormatUtils.formatNumWithComma(
                    data.otherCoinTotal ?: 0.0
                ),reference,refTextDuration,data.terminatedFlag
            )

            // The reward section gets the whole result object plus the anchorId passed into
            // PlunderResult.
            PlunderPKResultReward(
                layoutTitle,
                refImgDialogBg,
                data,anchorId)

        }


        // Later children in a ConstraintLayout are drawn on top, so the title appears over the
        // header and background.
        PlunderPKBoxTitle(LocalContext.current.getString(R.string.plunder_pk_end),refTextDuration,refBtnClose,refLayoutTotalCoin)

        /**
         *关闭弹窗
         */
        Image(
            painter = painterResource(id = R.drawable.icon_plunder_close),
            modifier = Modifier
                .constrainAs(refLayoutTop) {
                    // These links put the button 24.dp below the background and 40.dp above the
                    // parent bottom, centred horizontally. Under wrapContentHeight they also set
                    // how far the layout extends at the bottom.
                    top.linkTo(refImgDialogBg.bottom, margin = 24.dp)
                    bottom.linkTo(parent.bottom, margin = 40.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .width(31.dp)
                .height(31.dp)
                .clickable { onDismiss() },
            contentDescription = "关闭"
        )
    }
}

/**
 * The result box as the dialog shows it, for the room of anchorId.
 */
@Composable
fun PlunderResult(anchorId: String, onClose: () -> Unit) {
    // vm is not passed here, so the default viewModel() supplies the instance held by the nearest
    // ViewModelStoreOwner.
    PlunderResultBox(anchorId = anchorId, onDismiss = onClose)
}
