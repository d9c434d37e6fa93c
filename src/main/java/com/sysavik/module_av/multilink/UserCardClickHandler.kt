/*
 * Posts a UserCardClick interaction on the global event bus, carrying the clicked user id, which
 * may be null.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import rxbus.EventBus

// 用户卡片点击回调
internal object UserCardClickHandler : (String?) -> Unit {
    override fun invoke(userId: String?) {
        EventBus.getInstance().post(CommonDialogInteraction("UserCardClick").setContent(userId))
    }
}
