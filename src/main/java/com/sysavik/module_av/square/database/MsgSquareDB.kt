package com.sysavik.module_av.square.database

import androidx.room.Room
import com.sysavik.lib_common.util.CoroutineMutexTasker
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import sk.LoggerFactory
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
    private val runner = CoroutineMutexTasker()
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
    private var database: SquareDatabase? = null

    /**
     * 打开数据库
     */
    fun openDb(dbPath: String, afterOpen: (() -> Unit)?) {
        logger.l("openDb() called with: dbPath = $dbPath")

        // Returns at once: the database is assigned later, inside a coroutine on the main scope,
        // so callers that need it should wait for afterOpen.
        main {
            run {
                // The file name is derived from dbPath, so a dbPath of "42" opens "Square-Msg-42"
                // and each path gets its own store.
                database = Room.databaseBuilder(
                    Clue.context,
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
        logger.l("closeDb: ")
        main {
            // Runs on the main scope without taking the runner lock.
            database?.close()
            database = null
            // Runs after database is null, so later calls find no database.
            afterClose()
        }
    }

    suspend fun readAllComment() {
        logger.l("readAllComment: ")
        return run {
            // The result is discarded; only Unit is returned.
            database?.commentDao()?.read()
            Unit
        }
    }
    suspend fun readAllReward() {
        logger.l("readAllReward: ")
        return run {
            database?.rewardDao()?.read()
            Unit
        }
    }
    suspend fun readAllPraise() {
        logger.l("readAllPraise: ")
        return run {
            database?.praiseDao()?.read()
            Unit
        }
    }

    suspend fun saveCommentItem(item: SquareCommentEntity, callback: (() -> Unit)? = null) {
        logger.l("saveCommentItem() called with: item = $item")
        return run {
            database?.commentDao()?.insert(item)
            // Invoked inside the lock and even when database is null and nothing was written.
            callback?.invoke()
        }
    }
    suspend fun saveRewardItem(item: SquareRewardEntity, callback: (() -> Unit)?=null) {
        logger.l("saveRewardItem() called with: item = $item")
        return run {
            database?.rewardDao()?.insert(item)
            callback?.invoke()
        }
    }
    suspend fun savePraiseItem(item: SquarePraiseEntity, callback: (() -> Unit)?=null) {
        logger.l("saveLikeItem() called with: item = $item")
        return run {
            database?.praiseDao()?.insert(item)
            callback?.invoke()
        }
    }


    suspend fun clearCommentList(callback: (() -> Unit)? = null) {
        logger.l("clearCommentList: ")
        return run {
            database?.commentDao()?.clear()
            // Invoked inside the lock even when nothing was cleared because database is null.
            callback?.invoke()
        }
    }
    suspend fun clearRewardList(callback: (() -> Unit)? = null) {
        logger.l("clearRewardList: ")
        return run {
            database?.rewardDao()?.clear()
            callback?.invoke()
        }
    }
    suspend fun clearPraiseList(callback: (() -> Unit)? = null) {
        logger.l("clearPraiseList: ")
        return run {
            database?.praiseDao()?.clear()
            callback?.invoke()
        }
    }

    /**
     * count is the page size and offset the rows skipped: offset 0 gives the first 20 rows, offset
     * 20 the next 20. With no database an empty list is returned.
     */
    suspend fun loadCommentList(count: Int = 20, offset: Int = 0): List<SquareCommentEntity?> {
        logger.l("loadCommentList() called with: count = $count, offset = $offset")
        return run { database?.commentDao()?.load(count, offset) ?: emptyList() }
    }
    suspend fun loadPraiseList(count: Int = 20, offset: Int = 0): List<SquarePraiseEntity?> {
        logger.l("loadPraiseList() called with: count = $count, offset = $offset")
        return run { database?.praiseDao()?.load(count, offset) ?: emptyList() }
    }
    suspend fun loadRewardList(count: Int = 20, offset: Int = 0): List<SquareRewardEntity?> {
        logger.l("loadRewardList() called with: count = $count, offset = $offset")
        return run { database?.rewardDao()?.load(count, offset) ?: emptyList() }
    }


    suspend fun deleteCommentItem(id: Int, callback: (() -> Unit)? = null) {
        logger.l("deleteCommentItem() called with: id = $id")
        return run {
            // A null database makes this a no-op, yet the callback below still runs.
            database?.commentDao()?.delete(id)
            callback?.invoke()
        }
    }
    suspend fun deleteRewardItem(id: Int, callback: (() -> Unit)? = null) {
        logger.l("deleteRewardItem() called with: id = $id")
        return run {
            database?.rewardDao()?.delete(id)
            callback?.invoke()
        }
    }
    suspend fun deletePraiseItem(id: Int, callback: (() -> Unit)? = null) {
        logger.l("deletePraiseItem() called with: id = $id")
        return run {
            database?.praiseDao()?.delete(id)
            callback?.invoke()
        }
    }


    suspend fun getUnreadPraiseCount(): Int {
        logger.l("getUnreadPraiseCount: ")
        // Yields 0 when no database is open.
        return run { database?.praiseDao()?.count() ?: 0 }
    }
    suspend fun getUnreadCommentCount(): Int {
        logger.l("getUnreadCommentCount: ")
        return run { database?.commentDao()?.count() ?: 0 }
    }
    suspend fun getUnreadRewardCount(): Int {
        logger.l("getUnreadRewardCount: ")
        return run { database?.rewardDao()?.count() ?: 0 }
    }
}
