/*
 * Holds mutable slots for the fans, medal, bubble, background and suffix skins, with no logic of
 * its own.
 */
package com.sysavik.user.dress_up.chat_bubble

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo

/**
 * 评论气泡装扮的各项皮肤配置及粉丝团信息。
 */
class ChatBubbleState {
    var fansSkin: SkinInfo? = null
    var medalSkin: SkinInfo? = null
    var bubbleSkin: SkinInfo? = null
    var backgroundSkin: SkinInfo? = null
    var suffixSkin: SkinInfo? = null
    var fansMemberDetail: CyvaLiaMemberDetail? = null
    /**
     * The list reference is fixed, so callers change its contents in place.
     */
    val skinList: MutableList<SkinInfo> = mutableListOf()
}
