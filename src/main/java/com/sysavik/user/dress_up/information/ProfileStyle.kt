package com.sysavik.user.dress_up.information

import com.sysavik.lib_common.bean.CardUserEntityDetail

/** The user's own card as others see it, with the avatar frame, name card and medals worn. */
data class ProfileStyle(val detail: CardUserEntityDetail?)
