package event

import app.chat.ChatSession

/** Posted after chat sessions were changed and saved (e.g. marked read). */
class SessionsRefreshedEvent(val sessions: List<ChatSession>)
