/*
 * Forwards to onRun; MsgChatDB.runInMutexSuspend passes it to mutex.runTask.
 */
package com.sysavik.communicate.msgchat.database

internal class RunInMutexSuspendCoroutine<T>(
    private val onRun: suspend () -> T
) : suspend () -> T {

    override suspend fun invoke(): T = onRun()
}
