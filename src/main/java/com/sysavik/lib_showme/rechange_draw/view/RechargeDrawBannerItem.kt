/*
 * A promotional banner whose countdown timer sits over a background image and which opens a web
 * page when tapped. The class keeps hours, minutes and seconds as separate Compose states.
 * countDown must be called from composition to start a coroutine that rewrites these states once
 * per second. mainPage reads the same states, so each write makes it recompose with the new time.
 * If countDown is never called, the banner shows 00:00:00.
 */
package com.sysavik.lib_showme.rechange_draw.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_showme.R
import kotlinx.coroutines.delay
import net.weltevo.runtime.Router

@Stable
class RechargeDrawBannerItem {
    /**
     * Hours are not wrapped at 24, so 90000 seconds left shows as "25".
     */
    private val hours = mutableStateOf("00")
    private val minutes = mutableStateOf("00")
    private val seconds = mutableStateOf("00")

    /**
     * Values 0 to 9 get a leading zero and larger values are kept as they are, so an hour count of
     * 100 or more shows three digits.
     */
    private fun formatTwoDigits(value: Long): String = if (value >= 10L) "$value" else "0$value"

    // Counts down to the end date against server time, updating hh:mm:ss once per second.
    @Composable
    fun countDown(stateEndDate: State<Long>, onCountDownFinish: () -> Unit) {
        // The effect is keyed on the end date. A new end date cancels the running countdown and
        // starts again from the current server time. Leaving composition also cancels it.
        LaunchedEffect(stateEndDate.value) {
            // Integer division turns milliseconds into whole seconds, rounding toward zero. For
            // example, 3725400 ms left gives 3725, which shows as 01:02:05.
            var diff = (stateEndDate.value - ServerTimeUtil.getInstance().serverTime) / 1000
            if (diff <= 0) {
                onCountDownFinish()
                return@LaunchedEffect
            }
            hours.value = formatTwoDigits(diff / 3600)
            minutes.value = formatTwoDigits((diff % 3600) / 60)
            seconds.value = formatTwoDigits(diff % 60)
            if (diff <= 0) {
                onCountDownFinish()
                return@LaunchedEffect
            }
            // Each tick subtracts exactly one second and does not read the server time again, so a
            // delay that runs late is not corrected.
            while (diff > 0) {
                delay(1000)
                diff -= 1
                hours.value = formatTwoDigits(diff / 3600)
                minutes.value = formatTwoDigits((diff % 3600) / 60)
                seconds.value = formatTwoDigits(diff % 60)
                // The callback runs once, right after 00:00:00 has been written.
                if (diff <= 0) {
                    onCountDownFinish()
                    break
                }
            }
        }
    }

    @Composable
    fun mainPage(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
        val context = LocalContext.current
        // The URL is read from config at tap time. Navigation happens before the caller's optional
        // onClick.
        Box(modifier = modifier.clickableNoClickEffect {
            val url = AppConfig.getInstance().getConfig("recharge_draw_url")
            Router("showme://live_web", context).withParams(mapOf("url" to url, "type" to "dialog")).navigate()
            onClick?.invoke()
        }) {
            Image(
                painter = painterResource(R.drawable.av_recharge_draw_banner),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
            // The timer strip has a fixed size and is pinned to the bottom-end corner of the
            // banner.
            Box(
                modifier = Modifier
                    .padding(end = 50.dp, bottom = 8.dp)
                    .width(170.dp)
                    .height(18.dp)
                    .align(Alignment.BottomEnd)
            ) {
                Image(
                    painter = painterResource(R.drawable.av_recharge_draw_time_bk),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
                // Reading the three states here subscribes this composable to every tick.
                Text(
                    text = "${hours.value}:${minutes.value}:${seconds.value}",
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = Color(0xffffffff),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        )
                    )
                )
            }
        }
    }
}
