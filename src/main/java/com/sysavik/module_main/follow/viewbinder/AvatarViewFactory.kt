/*
 * Builds a new AvatarWithLiving on each call; LiveItemContent passes it as the factory of
 * AndroidViewWithLiving.
 */
package com.sysavik.module_main.follow.viewbinder

import android.content.Context
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

object AvatarViewFactory : kotlin.Function1<Context, AvatarWithLiving> {
        override operator fun invoke(context: Context): AvatarWithLiving {
            return AvatarWithLiving(context)
        }
    }
