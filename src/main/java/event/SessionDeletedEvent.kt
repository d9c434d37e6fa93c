package event

import app.chat.ChatSession

/** Posted after a chat session was deleted from the database. */
class SessionDeletedEvent(val session: ChatSession)
