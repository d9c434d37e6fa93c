/*
 * Moshi's generated adapter maps a noble user's JSON fields onto this data class.
 * getUserAvatarPendant picks the avatar frame: the server-supplied headSkin when present,
 * otherwise one derived from monthRank by getClubSkin. That derived frame is either a bundled SVGA
 * asset path or a drawable looked up by name at runtime through the app context.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.SkinInfo
import activity.AppContext

@JsonClass(generateAdapter = true)
data class UserNobleInfo(
    @Json(name = "userId") val userId: String,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "nobleCoin") val nobleCoin: Float?,
    @Json(name = "nobleLevel") val nobleLevel: Int?,
    @Json(name = "nobleType") val nobleType: String?,
    @Json(name = "specialNum") val specialNum: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "logoUrl") val logoUrl: String?,
    val headSkin: SkinInfo?, // 贵族头像框
    val monthRank: Int?, // 月魅力榜排名，1-30 则有对应头像框
    @Json(name = "nobleMedalUrl") val nobleMedalUrl: String?,
) {

    /**
     * 若 monthRank 是前3名，则显示对应的流光头像框，若是 4~30，则显示 drawable 图片
     */
    private fun getClubSkin(): SkinInfo? {

        // With no rank there is no derived frame, so the pendant is null unless headSkin is set.
        if (monthRank == null) {
            return null
        }

        val skinInfo = SkinInfo()
        if (monthRank == 1) {
            skinInfo.svgaAsset = "svga/charm/charm_first.svga"
        } else if (monthRank == 2) {
            skinInfo.svgaAsset = "svga/charm/charm_second.svga"
        } else if (monthRank == 3) {
            skinInfo.svgaAsset = "svga/charm/charm_third.svga"
        } else if (monthRank < 11 && monthRank >= 4) {
            // getIdentifier returns 0 when no drawable has that name, leaving drawableRes as 0.
            skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier(
                "charm_pendant_4_10", "drawable", AppContext.getContext().packageName
            )
        } else if (monthRank < 21 && monthRank >= 11) {
            skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier(
                "charm_pendant_11_20", "drawable", AppContext.getContext().packageName
            )
        } else if (monthRank < 31 && monthRank >= 21) {
            skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier(
                "charm_pendant_21_30", "drawable", AppContext.getContext().packageName
            )
        } else {
            return null
        }
        return skinInfo
    }

    fun getUserAvatarPendant(): SkinInfo? {
        // headSkin takes priority even when monthRank would yield a frame.
        return this.headSkin ?: getClubSkin()
    }

}
