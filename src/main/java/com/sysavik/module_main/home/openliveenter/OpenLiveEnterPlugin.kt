/*
 * Hosts the home page's floating live entry as Compose content inside a FrameLayout layer of the
 * fragment's root view. Two Compose states on the plugin drive it. onReady adds a full-size
 * ComposeView to that layer, copies the view model's showEnter flow into visibleState, and then
 * asks the view model for the flag. menuExpandedState holds whether the menu is open, and
 * closeMenu resets it. getEnterButton draws the two menu rows, and each row acts on its own tap.
 */
package com.sysavik.module_main.home.openliveenter

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.R
import com.sysavik.module_main.home.HomeFragmentNew
import com.sysavik.module_main.home.openliveenter.viewmodel.OpenLiveEnterPluginVM
import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin
import kotlinx.coroutines.launch

/**
 * The floating "go live" button of the home page, shown when the server enables the personal
 * party entry; it opens a small menu: start a live show, or enter one's own party (LantaRen) room.
 */
class OpenLiveEnterPlugin(fragment: HomeFragmentNew) : BaseHomeFragmentNewPlugin(fragment) {
    val menuExpandedState = mutableStateOf(false)
    /**
     * Mirrors the latest showEnter value from the view model; it starts false, so the entry stays
     * hidden until the first value arrives.
     */
    val visibleState = mutableStateOf(false)

    override fun onReady() {
        // MATCH_PARENT on both axes gives the composed ConstraintLayout the whole layer, so
        // content can be placed anywhere over the page.
        fragment.getRootView().findViewById<FrameLayout>(R.id.openlive_dialog_level_area)
            .addView(ComposeView(fragment.requireContext()).apply {
                setContentScreenFit {
                    ConstraintLayout(Modifier.fillMaxSize()) {
                        HomeContent(this, 0, {}, this@OpenLiveEnterPlugin, 0).invoke()
                    }
                }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The view model is scoped to the fragment, so anything else asking the same provider with
        // this fragment gets this same instance.
        val vm = ViewModelProvider(fragment)[OpenLiveEnterPluginVM::class.java]
        // The collector is launched before reqIsShowEnterShow is called, and the answer reaches
        // visibleState only through showEnter, never directly.
        scope.launch {
            vm.showEnter.collect { visibleState.value = it }
        }
        vm.reqIsShowEnterShow()
    }

    fun closeMenu() {
        menuExpandedState.value = false
    }

    @Composable
    fun getEnterButton(modifier: Modifier) {
        Column(modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            Text(
                stringResource(R.string.main_openlive_menu_live),
                Modifier.padding(12.dp).clickableWithoutRipple { scope.launch(block = CreateLiveShowCoroutine(this@OpenLiveEnterPlugin)) }
            )
            Text(
                stringResource(R.string.main_openlive_menu_party),
                Modifier.padding(12.dp).clickableWithoutRipple {
                    // The menu is closed before leaving. The room is opened for a user entity
                    // whose id is the current profile uid, so it is the signed-in user's own room.
                    closeMenu()
                    ShowMeNavigator.getInstance().openLiveRoomForUserWithConfig(
                        BasicUserEntity().apply { userId = UserProfileCache.getInstance().uid }, LiveRoomCallback
                    )
                }
            )
        }
    }
}
