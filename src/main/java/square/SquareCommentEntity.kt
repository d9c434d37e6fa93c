/*
 * Room row in table square_comment, shared by comment and reply notifications, which adds comment
 * columns to the inherited base columns.
 */
package square

import android.text.SpannableStringBuilder
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "square_comment")
class SquareCommentEntity : SquareNotificationEntity() {

    @ColumnInfo(name = "commentId")
    var commentId: String? = null
    @ColumnInfo(name = "comment")
    var comment: String? = null

    /**
     * Only toReplyEntity fills these target columns; a plain comment row leaves them null.
     */
    @ColumnInfo(name = "targetCommentId")
    var targetCommentId: String? = null
    @ColumnInfo(name = "targetComment")
    var targetComment: String? = null
    @ColumnInfo(name = "targetUserId")
    var targetUserId: String? = null
    @ColumnInfo(name = "targetNickname")
    var targetNickname: String? = null
    @ColumnInfo(name = "targetAvatar")
    var targetAvatar: String? = null

    @Ignore
    var commentText: SpannableStringBuilder? = null
    @Ignore
    var targetCommentText: SpannableStringBuilder? = null

}
