/*
 * Describes one emoji entry mapped from JSON keys through Gson, where duration and intervalTime
 * are nullable so a missing value can be told apart from zero.
 */
package app.emoji

import com.google.gson.annotations.SerializedName

data class LantaRenEmojiRespData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("weight") val weight: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("intervalTime") val intervalTime: Long? = null
) {
    override fun toString(): String {
        return "LantaRenEmojiRespData(id=$id, weight=$weight, icon=$icon, duration=$duration, intervalTime=$intervalTime)"
    }
}
