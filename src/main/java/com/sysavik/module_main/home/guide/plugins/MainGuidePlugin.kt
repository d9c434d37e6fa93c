/*
 * Shows a one-time guide overlay on the home fragment once it is ready, gated by a preference
 * flag. Two full-size ComposeViews are stacked into a FrameLayout found in the fragment's root
 * view. The first places one guide at the bottom end, runs a ten-second timer and takes taps
 * across its whole surface. The second places the other guide at the bottom start. Both read the
 * same visibility state, so a tap or the timer hides both guides together.
 */
package com.sysavik.module_main.home.guide.plugins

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
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.module_main.R
import com.sysavik.module_main.home.HomeFragmentNew
import com.sysavik.module_main.home.guide.composeview.MainPageGuide
import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin
import kotlinx.coroutines.delay

class MainGuidePlugin(fragment: HomeFragmentNew) : BaseHomeFragmentNewPlugin(fragment) {

    override fun onReady() {
        // The guide is shown only once
        if (!PrefUtils.getBoolean("MainGuidePluginIsShow", false)) {
            // The flag is written before the views are added, so a later onReady call skips this
            // block even while this overlay is still on screen.
            PrefUtils.putBoolean("MainGuidePluginIsShow", true)
            // A single state object shared by both ComposeViews; setting it to false recomposes
            // each view to empty content.
            val stateVisible = mutableStateOf(true)
            val parent =
                fragment.getRootView().findViewById<FrameLayout>(R.id.openlive_dialog_level_area)
            parent.addView(ComposeView(fragment.requireContext()).apply {
                setContentScreenFit {
                    if (stateVisible.value) {
                        // Hide both guides automatically after 10 seconds
                        LaunchedEffect(Unit) {
                            delay(10000)
                            stateVisible.value = false
                        }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .clickableWithoutRipple {
                                    // The full-screen box catches a tap anywhere on this layer and
                                    // dismisses both guides.
                                    stateVisible.value = false
                                }
                        ) {
                            MainPageGuide().OpenLiveGuide(
                                md = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 16.dp, bottom = 70.dp)
                            )
                        }
                    }
                }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

            // This layer has no timer or tap handler of its own and disappears only when the first
            // layer changes the shared state.
            parent.addView(ComposeView(fragment.requireContext()).apply {
                setContentScreenFit {
                    if (stateVisible.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                        ) {
                            MainPageGuide().FollowGuide(
                                md = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(start = 36.dp, end = 1.dp)
                            )
                        }
                    }
                }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }
}
