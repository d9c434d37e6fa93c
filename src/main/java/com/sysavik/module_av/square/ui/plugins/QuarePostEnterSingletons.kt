/*
 * Holds the composable used inside the entry overlay's AnimatedVisibility, a 56dp icon. Tapping
 * it, with no ripple, opens the create-topic route.
 */
package com.sysavik.module_av.square.ui.plugins

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.showme.av.R
import net.weltevo.runtime.Router

object QuarePostEnterSingletons {
  val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    val context = LocalContext.current
    Image(painterResource(R.drawable.square_post_icon), contentDescription = null,
        modifier = Modifier.width(56.dp).height(56.dp).clickableWithoutRipple {
        // The context comes from LocalContext at composition time, so navigation starts from the
        // screen hosting the overlay.
        Router("showme://square_create_topic", context).navigate()
      })
  }
}
