package com.sysavik.communicate.msgchat.database

import com.sysavik.lib_common.util.Mutex
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.chat.ChatMessage

/**
 * Every read, write and reopen of database goes through mutex, so a reopen never swaps the
 * instance under a running query.
 */
object MsgChatDB {
    internal val mutex = Mutex()

    internal var database: ChatDataBase? = null

    /**
     * 初始化msg
     */
    fun openDb(dbPath: String) =
        runInMutex(MsgChatDBOpenDbClosure(dbPath))

    /**
     * Launches [onRun] without waiting for it; runs are serialized by [mutex].
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun runInMutex(onRun: suspend () -> Unit) {
        GlobalScope.launch(block = RunInMutexCoroutine(onRun))
    }

    /**
     * save chat msg
     */
    suspend fun saveImMsgSuspend(msg: ChatMessage) = runInMutexSuspend(SaveImMsgCoroutine(msg))

    /**
     * Returns null when no database is open; waits for any queued openDb to finish first.
     */
    internal suspend fun loadMsgChat(uid: String, beforeDate: Long, count: Int, offset: Int) =
        runInMutexSuspend(LoadMsgChatCoroutine(uid, beforeDate, count, offset))

    /**
     * Suspends the caller until the mutex is free, then returns the task's result.
     */
    private suspend fun <T> runInMutexSuspend(onRun: suspend () -> T): T =
        mutex.runTask(RunInMutexSuspendCoroutine(onRun))
}
