/*
 * Declares Room queries on the square_comment table: newest-first paging, counting and clearing
 * unread rows, inserts that replace on conflict, and deletes by id or of every row.
 */
package app.square.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import square.SquareCommentEntity

@Dao
interface CommentDao {
    /**
     * Rows sort by eventTime, descending. With count 20 and offset 40, it returns the third page
     * of 20.
     */
    @Query("SELECT * FROM square_comment ORDER BY eventTime desc LIMIT :count OFFSET :offset")
    suspend fun getPage(count: Int, offset: Int): List<SquareCommentEntity>

    @Query("SELECT COUNT(*) FROM square_comment WHERE hasRead=0")
    suspend fun countUnread(): Int

    @Query("UPDATE square_comment SET hasRead=1")
    suspend fun markAllRead()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SquareCommentEntity)

    @Query("DELETE FROM square_comment WHERE id=:id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM square_comment")
    suspend fun deleteAll()
}
