/*
 * Builds a new AvatarWithLiving view on each call, loading the entity's avatar and choosing its
 * live style from whether this user is a winner.
 */
package com.sysavik.module_av.mlvb.ui.compose

import android.content.Context
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

class LivingAvatarFactory(val entity: SimpleUserEntity, val isWinner: Boolean) : Function1<Context, AvatarWithLiving> {
    override fun invoke(context: Context): AvatarWithLiving {
        return AvatarWithLiving(context).apply {
            setAvatar(entity.avatar,
                false, "style/2x")
            setLiveStyle(isWinner)
        }
    }
}
