/*
 * Declares the Room database holding chat messages, sessions, friend requests and relationships,
 * and exposes one DAO for each.
 */
package com.sysavik.communicate.msgchat.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.chat.ChatMessage
import app.chat.ChatSession
import app.chat.FriendRequest
import com.sysavik.communicate.msgchat.database.dao.ChatSessionDao
import com.sysavik.communicate.msgchat.database.dao.FriendRequestDao
import com.sysavik.communicate.msgchat.database.dao.MsgChatDao
import com.sysavik.communicate.msgchat.database.dao.RelationshipDao
import com.sysavik.lib_common.service.chatservice.data.Relationship

/**
 * Room checks this version against the stored schema, so changing any listed entity needs a
 * version bump plus a migration or destructive fallback.
 */
@Database(
    entities = [ChatMessage::class, ChatSession::class, FriendRequest::class, Relationship::class],
    version = 5
)
abstract class ChatDataBase : RoomDatabase() {
    /**
     * Room generates the implementations of these abstract DAO getters.
     */
    abstract val chatSessionDao: ChatSessionDao
    abstract val relationshipDao: RelationshipDao
    abstract val msgChatDao: MsgChatDao
    abstract val friendRequestDao: FriendRequestDao
}
