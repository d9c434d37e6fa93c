/*
 * Room row in table square_reward that adds nullable gift count, icon, amount and coin type to the
 * base columns.
 */
package square

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "square_reward")
class SquareRewardEntity : SquareNotificationEntity() {

    @ColumnInfo(name = "quantity")
    var quantity: Int? = null
    @ColumnInfo(name = "giftIcon")
    var giftIcon: String? = null

    @ColumnInfo(name = "amount")
    var amount: Double? = null
    @ColumnInfo(name = "coinType")
    var coinType: Int? = null

}
