/*
 * Shows a tappable new-user task banner with a live countdown held in four Compose state strings
 * for days, hours, minutes and seconds. countDown starts a coroutine keyed on the task data. The
 * coroutine works out the seconds left from the data's end time minus the server time, rewrites
 * the four values every second and calls onFinish when it reaches zero. mainPage draws the
 * background, the reward image and a TextView that formats the four values into a string resource.
 * Both composables use the same instance, so the banner shows "00" in each field until countDown
 * has run.
 */
package com.sysavik.user.mine.metab.view

import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.toPx
import com.sysavik.user.R
import com.sysavik.user.mine.metab.http.data.QueryNewUserTaskRespData
import kotlinx.coroutines.delay

/**
 * Description : 新用户任务首页Item
 */
@Stable
class NewUserTaskBannerItem {

    /**
     * These start at "00". Only countDown writes them and only mainPage reads them.
     */
    private val days = mutableStateOf("00")
    private val hours = mutableStateOf("00")
    private val minutes = mutableStateOf("00")
    private val seconds = mutableStateOf("00")

    /**
     * 数字格式化，补齐两位
     */
    private fun formatDigits(value: Long): String {
        // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12".
        return if (value >= 10L) value.toString() else "0$value"
    }

    /**
     * 倒计时
     */
    @Composable
    fun countDown(
        stateNewUserTask: State<QueryNewUserTaskRespData?>,
        onFinish: () -> Unit
    ) {
        val newUserTaskRespData = stateNewUserTask.value
        // The effect is keyed on the data object, so a new value cancels the running loop and
        // restarts it from the new end time. A null time leaves the digits unchanged.
        LaunchedEffect(newUserTaskRespData) {
            val endTime = stateNewUserTask.value?.time ?: return@LaunchedEffect
            val currentServerTime = ServerTimeUtil.getInstance().getServerTime()
            // Converts milliseconds to whole seconds, dropping the remainder: 90,061,500 ms gives
            // 90,061 s.
            var totalSeconds = (endTime - currentServerTime) / 1000

            while (true) {
                // Worked example: 90,061 s is 25 total hours, giving days "01" and hours "01".
                // Then 90,061 % 3600 = 61, which gives minutes "01" and seconds "01".
                val tempTotalHours = totalSeconds / 3600
                days.value = formatDigits(tempTotalHours / 24)
                hours.value = formatDigits(tempTotalHours % 24)
                minutes.value = formatDigits((totalSeconds % 3600) / 60)
                seconds.value = formatDigits((totalSeconds % 60))
                // The digits are written before this check, so at zero the banner shows all zeros
                // before onFinish runs once and the loop ends.
                if (totalSeconds <= 0) {
                    onFinish.invoke()
                    break
                }
                // The loop counts down by decrementing instead of rereading the server time each
                // tick.
                delay(1000)
                totalSeconds--
            }
        }
    }

    /**
     * 首页Item
     */
    @Composable
    fun mainPage(
        onClick: () -> Unit
    ) {
        val ctx = LocalContext.current
        Box(
            modifier = Modifier.clickableNoClickEffect { onClick.invoke() },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                modifier = Modifier
                    .width(343.dp)
                    .height(64.dp),
                painter = painterResource(id = R.drawable.bg_new_user_task),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Column(
                Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    modifier = Modifier
                        .width(183.dp)
                        .height(40.dp)
                        .padding(bottom = 10.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.icon_new_user_reward),
                    contentDescription = null
                )
                // Converts 8 dp to pixels here and applies it with COMPLEX_UNIT_PX, so the
                // TextView text matches 8 dp.
                val dp8px = toPx(8.dp)
                // factory builds the TextView once. update reads the four state values, so Compose
                // reruns it whenever a digit changes, and the text is parsed as HTML so the
                // resource can carry markup.
                AndroidView(
                    factory = {
                        TextView(it).apply {
                            this.setTextColor(Color.White.toArgb())

                            this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp8px)
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    update = {
                        val text = ctx.resources.getString(
                            R.string.new_user_task_end_time,
                            days.value, hours.value, minutes.value, seconds.value
                        )
                        it.text = Html.fromHtml(text)
                    }
                )
            }
        }
    }
}
