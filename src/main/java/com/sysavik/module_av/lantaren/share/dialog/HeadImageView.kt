/*
 * Draws one user's avatar in Compose with Glide, at a fixed square size and centre-cropped. The
 * Glide request is shaped by AvatarRequestOptions.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/** A user's avatar, square of [sizeDp] dp, cropped; a missing url shows the error drawable. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun HeadImageView(data: LantaRenSharePluginVM.UserItem, sizeDp: Float) {
    // A null url becomes an empty string, so GlideImage always receives a String model.
    GlideImage(
        model = data.getAvatarUrl() ?: "",
        contentDescription = null,
        modifier = Modifier.size(sizeDp.dp),
        contentScale = ContentScale.Crop,
        requestBuilderTransform = AvatarRequestOptions
    )
}
