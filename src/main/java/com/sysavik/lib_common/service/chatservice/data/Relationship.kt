/*
 * A Room entity stored in the "relationship" table with userId as primary key, which Moshi also
 * parses through a generated adapter. Nullable text fields default to an empty string rather than
 * null.
 */
package com.sysavik.lib_common.service.chatservice.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
@Entity(tableName = "relationship")
class Relationship {
    @JvmField
    @PrimaryKey
    var userId: String = ""

    @JvmField
    @ColumnInfo(name = "nickName")
    var nickName: String? = ""

    @JvmField
    @ColumnInfo(name = "image")
    var image: String? = ""

    /**
     * This column is an ordinary int, separate from the userId primary key.
     */
    @JvmField
    @ColumnInfo(name = "id")
    var id: Int = 0

    @JvmField
    @ColumnInfo(name = "specialNum")
    var specialNum: String? = ""
}
