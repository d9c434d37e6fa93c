/*
 * Glide request decorator that shows the square avatar drawable both while the image loads and
 * when the load fails.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.sysavik.showme.av.R

internal object GlideAvatarPlaceholder : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override operator fun invoke(it: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return it.placeholder(R.drawable.ic_avatar_square).error(R.drawable.ic_avatar_square)
    }
}
