package com.sysavik.user.dress_up.user_welcomme

import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.bean.userwelcome.UserWelCome

object WelcomeComposables {

    /** The welcome line as the live room shows it: the welcome image behind the user's badge, medal and name. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun WelcomeContent(state: State<UserWelCome?>) {
        val welcome = state.value ?: return
        Box(contentAlignment = Alignment.CenterStart) {
            GlideImage(
                model = welcome.bkUrl ?: "",
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The span holds image spans (badge, medal), which only a TextView draws
            AndroidView(
                factory = { TextView(it) },
                update = { it.text = welcome.span },
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    }
}
