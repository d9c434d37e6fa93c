/*
 * Reads and writes friend_request rows. It offers newest-first paging, the latest request, and a
 * count of status-0 requests since a date. Both inserts replace any row with the same key.
 */
package com.sysavik.communicate.msgchat.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.FriendRequest

@Dao
interface FriendRequestDao {
    /**
     * Matches requests received at or before beforeDate, newest first. For example, count 20 with
     * offset 40 returns the third page.
     */
    @Query("select * from friend_request where :beforeDate >= receiveDate order by receiveDate desc limit :count offset :offset")
    suspend fun getRequestPage(beforeDate:Long,count:Int,offset:Int):List<FriendRequest>

    /**
     * Returns null on an empty table. If several requests share the newest receiveDate, all of
     * them match the subquery.
     */
    @Query("select * from friend_request where receiveDate = (select max(receiveDate) from friend_request)")
    suspend fun getLatestRequest(): FriendRequest?

    @Query("SELECT COUNT(*) FROM friend_request WHERE status = 0 and receiveDate >= :beforeDate")
    suspend fun countPendingRequests(beforeDate:Long): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequest(data: FriendRequest)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequests(dataList:List<FriendRequest>)
}
