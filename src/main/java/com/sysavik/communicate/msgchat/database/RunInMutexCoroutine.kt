/*
 * Launch block for MsgChatDB.runInMutex; it ignores its scope and runs onRun through
 * MsgChatDB.mutex.runTask.
 */
package com.sysavik.communicate.msgchat.database

import kotlinx.coroutines.CoroutineScope

internal class RunInMutexCoroutine(
    private val onRun: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MsgChatDB.mutex.runTask {
            onRun()
        }
    }
}
