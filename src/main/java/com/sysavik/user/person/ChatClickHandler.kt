/*
 * Singleton click callback for a user entry. When the login check passes, it records a chat-click
 * tracking event with the viewer, source and target ids, then routes to the chat service to open a
 * private chat.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache

import app.aspect.LoginChecker

import router.RouterHolder

/**
 * Traces the chat click and opens the chat with the selected user
 */
object ChatClickHandler : (SimpleUserEntity) -> Unit {
    override fun invoke(it: SimpleUserEntity) {
        // If the check fails, neither the tracking nor the navigation runs.
        if (LoginChecker.ensureLoggedIn()) {
            PersonCenterActivity.trackEvent("ClickChatPage", mapOf(Pair("accessor_id", UserProfileCache.getInstance().getUserId()), Pair("source_from", "\u4e2a\u4eba\u4e3b\u9875"), Pair("target_id", it.userId)))
            (RouterHolder.getInstance().build("/chat/route")
                .navigation() as IChatRouteService).openPrivateChat(it.userId)
        }
    }
}
