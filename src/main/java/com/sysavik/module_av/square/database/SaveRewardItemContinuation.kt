/*
 * Suspend task that inserts one reward through rewardDao and then runs the optional callback,
 * returning its result. When MsgSquareDB.database is null, the insert is skipped but the callback
 * still runs.
 */
package com.sysavik.module_av.square.database

import square.SquareRewardEntity

internal class SaveRewardItemContinuation(
    private val item: SquareRewardEntity,
    private val callback: (() -> Unit)?
) : suspend () -> Unit? {

    override suspend fun invoke(): Unit? {
        MsgSquareDB.database?.rewardDao()?.insert(item)
        return callback?.invoke()
    }
}
