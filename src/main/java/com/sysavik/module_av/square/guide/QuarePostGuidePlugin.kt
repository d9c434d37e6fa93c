/*
 * Shows a one-time guide overlay on the square post page, but only for whitelisted users. On
 * entering, the plugin watches the module service's whitelist value for the fragment's view
 * lifecycle. The first time that value is true, a preference flag is checked and set. If the flag
 * was not already set, a full-screen ComposeView is added to the guide container; it hides its
 * content after five seconds or on any tap.
 */
package com.sysavik.module_av.square.guide

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.common.kt.observeUntil
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.module_av.avModuleService
import com.sysavik.module_av.square.guide.composeview.SquarePostGuideView
import com.sysavik.module_av.square.ui.fragment.SquarePostMainFragment
import com.sysavik.module_av.square.ui.plugins.BaseSquarePostMainFragmentPlugin
import com.sysavik.showme.av.R
import kotlinx.coroutines.delay

/**
 * 广场动态页面引导层
 */
class QuarePostGuidePlugin(
    fragment: SquarePostMainFragment,
) : BaseSquarePostMainFragmentPlugin(fragment) {

    override fun onEnter() {
        val data = avModuleService.get().whiteListData
        // The callback's result tells the observer whether to stop observing
        data.observeUntil(fragment.viewLifecycleOwner) { isWhite ->
            if (isWhite == true) {
                // The flag is set before the overlay is built, so even an overlay dismissed at
                // once is never shown again.
                if (!PrefUtils.getBoolean("QuarePostGuidePluginIsShow", false)) {
                    PrefUtils.putBoolean("QuarePostGuidePluginIsShow", true)
                    val container =
                        fragment.rootView.findViewById<FrameLayout>(R.id.guide_level_container)

                    val layer = ComposeView(fragment.requireContext()).apply {
                        // This state controls whether any content is composed; setting it to false
                        // removes the Box and cancels the pending timer.
                        val visibleState = mutableStateOf(true)
                        setContentScreenFit {
                            if (visibleState.value) {
                                // Keyed on Unit, so the 5000 ms timer starts once, when the
                                // content first enters composition.
                                LaunchedEffect(Unit) {
                                    delay(5000)
                                    visibleState.value = false
                                }
                                // Fills the whole overlay, so a tap anywhere dismisses it early,
                                // without a ripple.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .clickableWithoutRipple{
                                            visibleState.value = false
                                        }
                                ) {
                                    // The guide is anchored at bottom-right, 66dp in from the end
                                    // and 72dp up from the bottom.
                                    SquarePostGuideView().Home(
                                        md = Modifier
                                            .align(Alignment.BottomEnd)
                                            .padding(end = 66.dp, bottom = 72.dp)
                                    )
                                }
                            }
                        }
                    }
                    container.addView(layer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
                // Returning true stops observing once the user is whitelisted, whether or not the
                // guide was shown.
                true
            } else {
                // A false or null value keeps observing until whitelist data arrives as true.
                false
            }
        }
    }
}
