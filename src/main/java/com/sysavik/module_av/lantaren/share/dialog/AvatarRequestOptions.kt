/*
 * Holds one stateless Glide request transform that every avatar image can share.
 */
package com.sysavik.module_av.lantaren.share.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.sysavik.commonlib.R

/**
 * Glide 请求配置 Lambda。
 */
internal object AvatarRequestOptions : ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>) {
    override fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // The same drawable serves as both the loading placeholder and the failure image.
        return it.placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
    }
}
