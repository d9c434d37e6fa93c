/*
 * Holds the chat bubble state for the welcome screen, which may be null.
 */
package com.sysavik.user.dress_up.user_welcomme

import com.sysavik.user.dress_up.chat_bubble.ChatBubbleState

data class WelcomeInitBubble(val bubble: ChatBubbleState?)
