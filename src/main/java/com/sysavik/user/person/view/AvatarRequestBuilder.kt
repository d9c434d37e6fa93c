/*
 * Glide request decorator that crops avatars to a circle and shows ic_avatar while the image loads
 * and when loading fails.
 */
package com.sysavik.user.person.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sysavik.user.R

internal object AvatarRequestBuilder : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // optionalTransform skips the crop for resource types it cannot transform, where transform
        // would throw instead.
        return builder.optionalTransform(CircleCrop())//圆形裁剪
            .placeholder(R.drawable.ic_avatar)//占位图
            .error(R.drawable.ic_avatar)//错误图
    }

}
