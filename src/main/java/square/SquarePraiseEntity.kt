package square

import androidx.room.Entity

/**
 * Square 系统通知 - SquarePraiseNotificationEvent 事件实体
 */
@Entity(tableName = "square_praise")
class SquarePraiseEntity : SquareNotificationEntity()
