/*
 * Task that MsgChatDB.openDb runs inside its mutex. It closes any current database and builds a
 * Room database at dbPath, using the module's application context. It registers the migrations
 * from version 1 to 5 and a callback that only logs, then stores the result in MsgChatDB.database.
 */
package com.sysavik.communicate.msgchat.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sysavik.communicate.msgchat.MsgChatModule
import log.Logger

internal class MsgChatDBOpenDbClosure(
    private val dbPath: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // If build throws after this close, database still points at the closed handle, because
        // the assignment never happens.
        MsgChatDB.database?.close()
        MsgChatDB.database = Room.databaseBuilder(
            MsgChatModule.application,
            ChatDataBase::class.java,
            dbPath
        )
            .addCallback(object : RoomDatabase.Callback() {

                override fun onCreate(db: SupportSQLiteDatabase) {
                    Logger.d("MsgChatDB", "onCreate")
                }

                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    Logger.d("MsgChatDB", "onDestructiveMigration")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    Logger.d("MsgChatDB", "onOpen")
                }
            })
            .addMigrations(
                MsgChatDB.chatMigration1To2,
                MsgChatDB.chatMigration2To3,
                MsgChatDB.chatMigration3To4,
                MsgChatDB.chatMigration4To5
            )
            .build()
    }
}
