/*
 * Room database that holds the praise, comment and reward entity tables at schema version 1. Room
 * generates the implementation of this class and its three DAO getters. The save tasks reach those
 * DAOs through MsgSquareDB.database.
 */
package com.sysavik.module_av.square.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.square.dao.CommentDao
import app.square.dao.PraiseDao
import app.square.dao.RewardDao
import square.SquareCommentEntity
import square.SquarePraiseEntity
import square.SquareRewardEntity

@Database(
    entities = [
        SquarePraiseEntity::class,
        SquareCommentEntity::class,
        SquareRewardEntity::class
    ], version = 1
)
internal abstract class SquareDatabase : RoomDatabase() {

    abstract fun praiseDao(): PraiseDao

    abstract fun commentDao(): CommentDao

    abstract fun rewardDao(): RewardDao


}
