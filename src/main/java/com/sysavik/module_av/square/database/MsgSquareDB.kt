package com.sysavik.module_av.square.database

import activity.AppContext
import androidx.room.Room
import com.sysavik.lib_common.util.CoroutineMutexTasker
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import logging.LoggerFactory
import square.SquareCommentEntity
import square.SquarePraiseEntity
import square.SquareRewardEntity

/**
 *
 * 注意：对数据库的增删改查需要加锁，包裹在 `runner.runTask{}` 里
 *
 */
object MsgSquareDB {

    private val logger = LoggerFactory.getLogger("MsgSquareDB")
    internal val runner = CoroutineMutexTasker()
    private fun main(block: suspend () -> Unit) {
        getMainScope().launch { block.invoke() }
    }
    /**
     * Every read and write goes through this one lock, so database operations run one at a time.
     */
    private suspend fun <R> run(block: suspend () -> R): R {
        return runner.runTask { block() }
    }

    /**
     * Written from a main-scope coroutine and read from callers' coroutines, so every thread sees
     * the latest instance.
     */
    @Volatile
    internal var database: SquareDatabase? = null

    /**
     * 打开数据库
     */
    fun openDb(dbPath: String, afterOpen: (() -> Unit)?) {
        logger.log("openDb() called with: dbPath = $dbPath")

        // Returns at once: the database is assigned later, inside a coroutine on the main scope,
        // so callers that need it should wait for afterOpen.
        main {
            run {
                // The file name is derived from dbPath, so a dbPath of "42" opens "Square-Msg-42"
                // and each path gets its own store.
                database = Room.databaseBuilder(
                    AppContext.getContext(),
                    SquareDatabase::class.java, "Square-Msg-$dbPath"
                ).build()
                // Runs while the lock is still held and only after database is assigned, so work
                // started here sees the open instance.
                afterOpen?.invoke()
            }
        }
    }

    /**
     * 关闭数据库
     */
    fun closeDb(afterClose: () -> Unit) {
        logger.log("closeDb: ")
        main {
            // Runs on the main scope without taking the runner lock.
            database?.close()
            database = null
            // Runs after database is null, so later calls find no database.
            afterClose()
        }
    }

    suspend fun readAllComment() {
        logger.log("readAllComment: ")
        return run {
            // The result is discarded; only Unit is returned.
            database?.commentDao()?.markAllRead()
            Unit
        }
    }
    suspend fun readAllReward() {
        logger.log("readAllReward: ")
        return run {
            database?.rewardDao()?.markAllRead()
            Unit
        }
    }
    suspend fun readAllPraise() {
        logger.log("readAllPraise: ")
        return run {
            database?.praiseDao()?.markAllRead()
            Unit
        }
    }

    suspend fun saveCommentItem(item: SquareCommentEntity, callback: (() -> Unit)? = null) {
        logger.log("saveCommentItem() called with: item = $item")
        return run {
            database?.commentDao()?.insert(item)
            // Invoked inside the lock and even when database is null and nothing was written.
            callback?.invoke()
        }
    }
    suspend fun saveRewardItem(item: SquareRewardEntity, callback: (() -> Unit)?=null) {
        logger.log("saveRewardItem() called with: item = $item")
        return run {
            database?.rewardDao()?.insert(item)
            callback?.invoke()
        }
    }
    suspend fun savePraiseItem(item: SquarePraiseEntity, callback: (() -> Unit)?=null) {
        logger.log("saveLikeItem() called with: item = $item")
        return run {
            database?.praiseDao()?.insert(item)
            callback?.invoke()
        }
    }


    suspend fun clearCommentList(callback: (() -> Unit)? = null) {
        logger.log("clearCommentList: ")
        return run {
            database?.commentDao()?.deleteAll()
            // Invoked inside the lock even when nothing was cleared because database is null.
            callback?.invoke()
        }
    }
    suspend fun clearRewardList(callback: (() -> Unit)? = null) {
        logger.log("clearRewardList: ")
        return run {
            database?.rewardDao()?.deleteAll()
            callback?.invoke()
        }
    }
    suspend fun clearPraiseList(callback: (() -> Unit)? = null) {
        logger.log("clearPraiseList: ")
        return run {
            database?.praiseDao()?.deleteAll()
            callback?.invoke()
        }
    }

    /**
     * count is the page size and offset the rows skipped: offset 0 gives the first 20 rows, offset
     * 20 the next 20. With no database an empty list is returned.
     */
    suspend fun loadCommentList(count: Int = 20, offset: Int = 0): List<SquareCommentEntity> {
        logger.log("loadCommentList() called with: count = $count, offset = $offset")
        return run { database?.commentDao()?.getPage(count, offset) ?: emptyList() }
    }
    suspend fun loadPraiseList(count: Int = 20, offset: Int = 0): List<SquarePraiseEntity> {
        logger.log("loadPraiseList() called with: count = $count, offset = $offset")
        return run { database?.praiseDao()?.getPage(count, offset) ?: emptyList() }
    }
    suspend fun loadRewardList(count: Int = 20, offset: Int = 0): List<SquareRewardEntity> {
        logger.log("loadRewardList() called with: count = $count, offset = $offset")
        return run { database?.rewardDao()?.getPage(count, offset) ?: emptyList() }
    }


    suspend fun deleteCommentItem(id: Int, callback: (() -> Unit)? = null) {
        logger.log("deleteCommentItem() called with: id = $id")
        return run {
            // A null database makes this a no-op, yet the callback below still runs.
            database?.commentDao()?.deleteById(id)
            callback?.invoke()
        }
    }
    suspend fun deleteRewardItem(id: Int, callback: (() -> Unit)? = null) {
        logger.log("deleteRewardItem() called with: id = $id")
        return run {
            database?.rewardDao()?.deleteById(id)
            callback?.invoke()
        }
    }
    suspend fun deletePraiseItem(id: Int, callback: (() -> Unit)? = null) {
        logger.log("deletePraiseItem() called with: id = $id")
        return run {
            database?.praiseDao()?.deleteById(id)
            callback?.invoke()
        }
    }


    suspend fun getUnreadPraiseCount(): Int {
        logger.log("getUnreadPraiseCount: ")
        // Yields 0 when no database is open.
        return run { database?.praiseDao()?.countUnread() ?: 0 }
    }
    suspend fun getUnreadCommentCount(): Int {
        logger.log("getUnreadCommentCount: ")
        return run { database?.commentDao()?.countUnread() ?: 0 }
    }
    suspend fun getUnreadRewardCount(): Int {
        logger.log("getUnreadRewardCount: ")
        return run { database?.rewardDao()?.countUnread() ?: 0 }
    }
}
