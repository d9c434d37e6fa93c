/*
 * Sets the shared avatar drawable as both the placeholder and the error image on a Glide drawable
 * request, then returns the builder so callers can keep chaining.
 */
package com.sysavik.module_av.multilink.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.sysavik.commonlib.R

/**
 * 使用 invoke 工厂方法封装 Glide 请求的占位图 / 错误图配置
 */
object AvatarRequestTransform : (RequestBuilder<android.graphics.drawable.Drawable>) -> RequestBuilder<android.graphics.drawable.Drawable> {

    override fun invoke(
        request: RequestBuilder<android.graphics.drawable.Drawable>
    ): RequestBuilder<android.graphics.drawable.Drawable> {
        // One resource covers both states, so loading and failure look the same.
        val avatarRes = R.drawable.ic_avatar
        return request
            .placeholder(avatarRes)
            .error(avatarRes)
    }
}
