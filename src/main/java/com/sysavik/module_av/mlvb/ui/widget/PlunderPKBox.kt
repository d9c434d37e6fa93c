/*
 * Shows a PK treasure chest icon in a full-width bar 44dp high, and under it a coin-count badge
 * when the pot holds coins. Everything is driven by VMPlunderPKParticipation's stateLiveData. Its
 * location chooses which edge the chest sits against. Its isPunishing flag pushes the chest inward
 * from that edge, and totalCoin decides whether the badge shows and what number it carries.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPlunderPKParticipation
import com.sysavik.showme.av.R

/**
 * PK宝箱
 */
@Composable
fun PlunderBox(
    viewModel: VMPlunderPKParticipation = viewModel()
) {
    // observeAsState with no initial value yields null until the LiveData emits, so the early
    // return draws nothing until the first state arrives. Each later emission recomposes with the
    // new state.
    val state = viewModel.stateLiveData.observeAsState().value ?: return
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)) {
        val (box, count) = createRefs()
        // Used only for START and END placement while punishing. For example, START while
        // punishing puts the chest's left edge 53dp in from the parent's start instead of flush
        // against it.
        val punishingMargin = 53.dp
        Image(
            painter = painterResource(id = R.drawable.icon_plunder_box),
            contentDescription = "掠夺宝箱",
            modifier = Modifier
                .constrainAs(box) {
                    top.linkTo(parent.top, margin = 1.dp)
                    // CENTER links both sides, so the chest is centred. START and END link just
                    // one side, so the chest hugs that edge, inset by the punishing margin when it
                    // applies.
                    when (state.location) {
                        Gravity.CENTER -> {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        Gravity.START  -> {
                            start.linkTo(parent.start,
                                         margin = if (state.isPunishing) punishingMargin else 0.dp)
                        }
                        Gravity.END    -> {
                            end.linkTo(parent.end, margin = if (state.isPunishing) punishingMargin else 0.dp)
                        }
                    }
                }
                .width(60.dp)
                .height(36.dp)
        )

        // The badge is emitted only for a positive totalCoin. At zero the chest shows alone, and
        // the count ref stays unused.
        if (state.totalCoin > 0) {
            val brush = Brush.horizontalGradient(listOf(AppColors.purple, AppColors.slate))
            Row(modifier = Modifier
                .constrainAs(count) {
                    bottom.linkTo(parent.bottom, margin = 4.dp)
                    start.linkTo(box.start)
                    end.linkTo(box.end)
                }
                .widthIn(min = 36.dp, max = 60.dp)
                .height(14.dp)
                .border(1.dp, AppColors.translucentWhite, RoundedCornerShape(7.dp))
                .background(brush, RoundedCornerShape(7.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(3.dp))
                Image(painter = painterResource(id = R.drawable.elecoin_icon3),
                      contentDescription = "象币",
                      modifier = Modifier
                          .width(10.dp)
                          .height(10.dp))
                Spacer(modifier = Modifier.width(2.dp))
                // The number goes through toInt before display, so any fractional part is dropped,
                // for example 12.9 shows as 12.
                Text(text = "${state.totalCoin.toInt()}",
                     modifier = Modifier,
                     overflow = TextOverflow.Visible,
                     maxLines = 1,
                     style = TextStyle(color = Color.White, fontSize = 12.sp,
                                       fontFamily = FontFamily(Font(R.font.bebas_neue_num_eng))))
                Spacer(modifier = Modifier.width(5.dp))
            }
        }
    }
}
