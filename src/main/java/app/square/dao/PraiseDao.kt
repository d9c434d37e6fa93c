/*
 * Declares Room queries on the square_praise table: newest-first paging, unread counting and
 * marking, inserts that replace on conflict, and deletes by id or of every row.
 */
package app.square.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import square.SquarePraiseEntity

@Dao
interface PraiseDao {
    @Query("SELECT * FROM square_praise ORDER BY eventTime desc LIMIT :count OFFSET :offset")
    suspend fun getPage(count: Int, offset: Int): List<SquarePraiseEntity>

    @Query("SELECT COUNT(*) FROM square_praise WHERE hasRead=0")
    suspend fun countUnread(): Int

    @Query("UPDATE square_praise SET hasRead=1")
    suspend fun markAllRead()

    /**
     * On a key conflict, REPLACE removes the stored row and writes this entity in its place, so
     * inserting the same event twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SquarePraiseEntity)

    @Query("DELETE FROM square_praise WHERE id=:id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM square_praise")
    suspend fun deleteAll()
}
