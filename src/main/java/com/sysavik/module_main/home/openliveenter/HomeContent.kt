/*
 * Composable lambda that lays out the home screen's open-live entry inside a ConstraintLayout
 * scope. It reads the plugin's menuExpandedState and visibleState, so it recomposes when either
 * changes. A fading 56dp icon sits at the bottom-end corner, and tapping it flips
 * menuExpandedState. While the menu is expanded, a full-size tap layer and the plugin's menu
 * button, anchored just above the icon, are also drawn.
 */
package com.sysavik.module_main.home.openliveenter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.module_main.R

class HomeContent(
  private val scope: ConstraintLayoutScope,
  changed: Int,
  private val onHelpersChanged: () -> Unit,
  private val plugin: OpenLiveEnterPlugin,
  dirty: Int
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Clears refs and constraints left from the previous pass before createRefs runs, so each
    // recomposition starts from a fresh set.
    scope.reset()
    with(scope) {
      val (enter, menu) = createRefs()
      // This layer is composed first, so it sits beneath the icon and the menu. Because it only
      // exists while the menu is expanded, tapping anywhere outside those two always collapses the
      // menu.
      if (plugin.menuExpandedState.value) {
        // Full-size layer behind the menu; tapping it toggles the menu
        Box(
          Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickableWithoutRipple(remember(plugin) {
              { plugin.menuExpandedState.value = !plugin.menuExpandedState.value }
            })
        )
      }
      val enterModifier = Modifier.constrainAs(enter) {
        end.linkTo(parent.end, 10.dp)
        bottom.linkTo(parent.bottom, 14.dp)
      }
      // Both the fade-in and the fade-out use the tween's default duration with linear easing.
      AnimatedVisibility(
        visible = plugin.visibleState.value,
        modifier = enterModifier,
        enter = fadeIn(tween(easing = LinearEasing)),
        exit = fadeOut(tween(easing = LinearEasing))
      ) {
        // The click lambda is remembered per plugin, so the same instance is reused across
        // recompositions. It flips the same state as the tap layer.
        Image(
          painter = painterResource(R.drawable.main_openlive_enter_icon),
          contentDescription = null,
          modifier = Modifier
            .width(56.dp)
            .height(56.dp)
            .clickableWithoutRipple(remember(plugin) {
              { plugin.menuExpandedState.value = !plugin.menuExpandedState.value }
            })
        )
      }
      if (plugin.menuExpandedState.value) {
        // Keyed on the enter ref so the block is not rebuilt on each pass. It sets the menu's end
        // 6dp in from the icon's end and its bottom 2dp above the icon's top.
        val menuConstraints = remember<ConstrainScope.() -> Unit>(enter) {
          {
            end.linkTo(enter.end, 6.dp)
            bottom.linkTo(enter.top, 2.dp)
          }
        }
        // The plugin supplies the menu content; this code only hands it the constrained modifier.
        plugin.getEnterButton(Modifier.constrainAs(menu, menuConstraints))
      }
    }
  }
}
