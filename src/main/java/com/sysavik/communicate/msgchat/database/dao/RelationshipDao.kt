/*
 * Keeps the relationship table, with one row per userId. It supports single, multi and full reads,
 * replace-on-conflict inserts, a profile update, and deletion of one row or of all rows.
 */
package com.sysavik.communicate.msgchat.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysavik.lib_common.service.chatservice.data.Relationship

@Dao
interface RelationshipDao {
    @Query("select * from relationship where userId=:userId")
    suspend fun getRelationship(userId: String): Relationship?;

    /**
     * Ids with no stored row are simply left out, so the result can be shorter than userIds. Its
     * order is not tied to the order of the input.
     */
    @Query("select * from relationship where userId in (:userIds)")
    suspend fun getRelationships(userIds: List<String>): List<Relationship>;

    @Query("select * from relationship")
    suspend fun getAllRelationships(): List<Relationship>;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelationship(relationship: Relationship);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRelationships(relationshipList: List<Relationship>);

    @Query("delete from relationship where userId=:userId")
    suspend fun deleteRelationship(userId: String)

    /**
     * Changes only the image and nickName columns. If no row has this userId, nothing is inserted.
     */
    @Query("update relationship set image=:avatar, nickName=:nickname where userId = :userId")
    suspend fun updateRelationshipProfile(userId: String, nickname: String, avatar: String)

    /**
     * Empties the whole table. Inserts can then refill it with insertRelationships.
     */
    @Query("delete from relationship")
    suspend fun deleteAllRelationships()
}
