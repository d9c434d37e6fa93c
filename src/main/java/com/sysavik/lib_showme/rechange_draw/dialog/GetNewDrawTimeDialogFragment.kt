/*
 * Shows a dimmed modal dialog with a message that includes a draw count and a button that opens a
 * web page whose address comes from app config. DrawTimeDialogParams holds the order id and count,
 * and its showDialog creates and shows the fragment. The fragment's root view is a ComposeView
 * that renders MainPage, and MainPage reads the count back from that same builder. The button
 * opens the page, dismisses the dialog and then sends a click trace. The close image only
 * dismisses.
 */
package com.sysavik.lib_showme.rechange_draw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.rechange_draw.RechangeDrawService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import net.weltevo.runtime.Router
import router.RouterHolder

@Stable
class GetNewDrawTimeDialogFragment:
    BaseDialogFragment<GetNewDrawTimeDialogFragment.DrawTimeDialogParams>() {

    /**
     * Settings for one showing: tapping outside does not close the dialog, and the backdrop is
     * dimmed to 0.4.
     */
    class DrawTimeDialogParams : BaseDialogFragment.Builder() {
        override var cancelClickOutSide: Boolean = false
        override var windowDimAmount: Float = 0.4f
        var payOrderId: String = ""
        /**
         * Defaults to 0, so a caller that never sets it gets a message showing 0, not the 1
         * fallback used in MainPage.
         */
        var drawCount: Long = 0L

        /**
         * The order id goes to RechangeDrawService straight after the show call, so that call runs
         * whether or not the user then taps anything in the dialog.
         */
        override fun showDialog(activity: FragmentActivity) {
            GetNewDrawTimeDialogFragment().showInActivity(activity, this)
            RechangeDrawService.reqShowedDialogFinish(payOrderId)
        }

    }

    @Composable
    internal fun MainPage() {
        val context = LocalContext.current
        // The fallback of 1 applies only when builder is null; a builder whose drawCount is 3
        // formats the message with 3.
        val drawCount = builder?.drawCount ?: 1L
        // Uses the application context rather than the composable's context, and passes the count
        // as the format argument of the string resource.
        val congratulationsGetDraw = AppContext.applicationContext.resources.getString(R.string.congratulations_get_draw,drawCount)
        val goToDraw = AppContext.applicationContext.resources.getString(R.string.go_to_draw)
        val goToDraw2 = AppContext.applicationContext.resources.getString(R.string.go_to_draw2)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
        ) {
            // A white card with 16dp rounded corners holds the icon, the two text lines and the
            // action button; its size follows its content.
            Column(modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentWidth()
                .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top) {
                Image(
                    painterResource(id = R.drawable.av_recharge_draw_dialog_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .width(126.dp)
                        .height(126.dp))
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = congratulationsGetDraw,
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    )
                Text(text = goToDraw,
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    )
                Spacer(modifier = Modifier.height(27.dp))
                // A 247 by 44dp button whose 22dp corner radius is half its height, which gives it
                // fully rounded ends.
                Box(modifier = Modifier
                    .width(247.dp)
                    .height(44.dp)
                    .background(Color(0xFFFD085E), RoundedCornerShape(22.dp))
                    .clickableNoClickEffect {
                        // The page address is read from the config key recharge_draw_url each time
                        // the button is tapped, and the type parameter is the fixed value dialog.
                        Router("showme://live_web", context)
                            .withParams(
                                mapOf(
                                    "url" to AppConfig.instance.getConfig().getStringConfig("recharge_draw_url"),
                                    "type" to "dialog"
                                )
                            )
                            .navigate()
                        // The dialog is dismissed right after navigation starts. The
                        // allowing-state-loss variant avoids an exception if the host's state has
                        // already been saved.
                        dismissAllowingStateLoss()
                        // Report the click to the trace service
                        getMainScope().launch(Dispatchers.Main) {
                            // The trace payload is a single-entry map with a fixed banner type
                            // label, serialized to a JSON string with fastjson.
                            val map = HashMap<String, String>()
                            map["bannerType"] = "引导抽奖弹窗"
                            // The route result is cast to TraceRouteService, and the click is
                            // recorded under the id newUserRechargeDraw.
                            RouterHolder.getInstance().build("/trace/gameunion").navigation().let {
                                (it as TraceRouteService).tracePendantClick(
                                    "newUserRechargeDraw",
                                    JSON.toJSONString(map))
                            }
                        }
                    },
                    contentAlignment = Alignment.Center) {
                    Text(text = goToDraw2,
                        color = Color(0xFFF4F4F4),
                        fontSize = 14.sp,
                    )
                }
                Spacer(modifier = Modifier.height(27.dp))
            }
            // The close icon sits 29dp below the card, outside it.
            Spacer(modifier = Modifier.height(29.dp))
            Image(painterResource(id = R.drawable.av_recharge_dialog_close),
                contentDescription = null,
                modifier = Modifier
                    .width(35.dp)
                    .height(34.dp)
                    .clickableNoClickEffect {
                        // Closing this way skips both navigation and tracing.
                        dismissAllowingStateLoss()
                    })
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ComposeView uses the fragment's context, which requireContext only gives while the
        // fragment is attached, as it is during view creation.
        return ComposeView(requireContext()).apply {
            setContent {
                // MainPage is wrapped in composeScreenFit, so the fixed dp sizes above are laid
                // out inside that helper.
                composeScreenFit(content = { MainPage() })
            }
        }
    }

}
