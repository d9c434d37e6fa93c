/*
 * Composable lambda that draws one user's avatar through Glide as a 52 by 52 dp square, with
 * AvatarRequestOptions supplying the fallback drawable.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/**
 * 显示用户头像的内容 Lambda。
 */
internal class UserAvatarContent(
    private val data: LantaRenSharePluginVM.UserItem,
) : (@Composable () -> Unit) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun invoke() {
        // A missing avatar URL is replaced so that GlideImage always receives a non-null String
        // model.
        val url: String = this.data.getAvatarUrl() ?: ""
        GlideImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.width(52.dp).height(52.dp),
            contentScale = ContentScale.Crop,
            requestBuilderTransform = AvatarRequestOptions
        )
    }
}
