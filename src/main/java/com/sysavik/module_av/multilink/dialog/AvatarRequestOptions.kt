/*
 * Function object that applies the avatar drawable to a Glide drawable request builder.
 */
package com.sysavik.module_av.multilink.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.sysavik.commonlib.R

// Glide 请求配置：头像 placeholder + error 共用。
internal object AvatarRequestOptions : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Both states use one drawable, so a failed load looks the same as one still loading.
     */
    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        builder.placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
}
