/*
 * Suspend task that inserts one comment through commentDao and then runs the optional callback,
 * returning its result. When MsgSquareDB.database is null, the insert is skipped but the callback
 * still runs.
 */
package com.sysavik.module_av.square.database

import square.SquareCommentEntity

internal class SaveCommentItemContinuation(
    private val item: SquareCommentEntity,
    private val callback: (() -> Unit)?
) : suspend () -> Unit? {

    override suspend fun invoke(): Unit? {
        MsgSquareDB.database?.commentDao()?.insert(item)
        return callback?.invoke()
    }
}
