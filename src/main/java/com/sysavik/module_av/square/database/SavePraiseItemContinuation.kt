/*
 * Suspend task that inserts one praise through praiseDao and then runs the optional callback,
 * returning its result. When MsgSquareDB.database is null, the insert is skipped but the callback
 * still runs.
 */
package com.sysavik.module_av.square.database

import square.SquarePraiseEntity

internal class SavePraiseItemContinuation(
    private val item: SquarePraiseEntity,
    private val callback: (() -> Unit)?
) : suspend () -> Unit? {

    override suspend fun invoke(): Unit? {
        MsgSquareDB.database?.praiseDao()?.insert(item)
        return callback?.invoke()
    }
}
