package com.sysavik.user.dress_up.user_welcomme

import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.user.dress_up.chat_bubble.ChatBubbleState

/** The enter effect list loaded; fansSkin holds the effect worn now (null when none). */
class ServerTimeHelper(val bubble: ChatBubbleState?)

/** A welcome was picked in the welcome list (null: the pick was dropped). */
class VodListPresenter(val skinInfo: SkinInfo?)

/** An enter effect was picked in the effect list (null: the pick was dropped). */
class LiveShowJoinPoint(val skinInfo: SkinInfo?)

/** Save was pressed on the entry page while the sub-page of this name shows. */
class ChatSessionManager(val fragmentName: String)
