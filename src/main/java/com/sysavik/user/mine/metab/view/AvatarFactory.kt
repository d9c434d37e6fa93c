/*
 * Creates avatar views whose width and height are both widthPx.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import android.view.ViewGroup
import com.sysavik.lib_showme.view.widget.UserPendantAvatar

internal class AvatarFactory(private val widthPx: Int) : Function1<Context, UserPendantAvatar> {
    override fun invoke(ctx: Context): UserPendantAvatar {
        return UserPendantAvatar(ctx)
            .apply {
                // 9f / 11f is about 0.818, and it is fixed for every avatar this factory makes.
                setRadio(9f / 11f)
                // A widthPx of 110 gives a 110 x 110 view.
                layoutParams = ViewGroup.LayoutParams(
                    widthPx,
                    widthPx
                )
            }
    }
}
