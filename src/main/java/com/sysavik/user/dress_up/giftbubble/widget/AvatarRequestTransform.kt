/*
 * Adds round-avatar styling to a Glide drawable request and returns the chained builder, so a
 * caller can apply it before starting the load.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sysavik.user.R

// Round avatar with the default avatar as placeholder and error image
internal object AvatarRequestTransform : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(request: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // The transforms run in the order listed, center crop first and then circle crop; the
        // placeholder and error drawables are set apart from these transforms.
        return request.transform(
            CenterCrop(),
            CircleCrop()
        ).placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)
    }
}
