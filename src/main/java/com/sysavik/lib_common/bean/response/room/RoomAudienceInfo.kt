/*
 * Describes one audience member in a room and is parsed by a Moshi-generated adapter.
 * userAvatarPendant returns headSkin when it is set. Otherwise getClubSkin builds a pendant from
 * the monthly charm rank. Ranks 1–3 get an SVGA asset path, and ranks 4–30 get a drawable id
 * looked up by name through the application context.
 */
package com.sysavik.lib_common.bean.response.room

import com.squareup.moshi.JsonClass
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import activity.AppContext

@JsonClass(generateAdapter = true)
data class RoomAudienceInfo(
    val contributeValue: Long = 0,
    val fansMedal: CyvaLiaMemberDetail?,
    val headImage: String?,
    val medalList: List<SkinInfo>?,
    val userId: String?,
    val userLevel: Int = 0,
    val userName: String?,
    val headSkin: SkinInfo?,
    val clubExp: Double?,
    val monthRank: Int?
) {

    /**
     * 粉丝团徽章与魅力月榜
     */
    val userAvatarPendant: SkinInfo?
        get() = headSkin ?: getClubSkin()


    /**
     * 生成魅力值佩戴的对应的粉丝团头像
     *
     * @return 特效头像挂件信息
     */
    private fun getClubSkin(): SkinInfo? {
        // With no monthly rank there is no fallback pendant, so userAvatarPendant becomes null
        // when headSkin is also null.
        if (monthRank == null) {
            return null
        }
        val rankExpression = monthRank
        var skinInfo: SkinInfo? = null
        // Ranks above 3 drop into the nested when. For example, rank 7 matches 4..10 and gets the
        // charm_pendant_4_10 drawable.
        when (rankExpression) {
            1 -> {
                skinInfo = SkinInfo()
                skinInfo.svgaAsset = "svga/charm/charm_first.svga"
            }
            2 -> {
                skinInfo = SkinInfo()
                skinInfo.svgaAsset = "svga/charm/charm_second.svga"
            }
            3 -> {
                skinInfo = SkinInfo()
                skinInfo.svgaAsset = "svga/charm/charm_third.svga"
            }
            else -> when (rankExpression) {
                in 4..10 -> {
                    skinInfo = SkinInfo()
                    // getIdentifier resolves the resource by name at runtime and returns 0 when no
                    // such drawable exists.
                    skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier("charm_pendant_4_10", "drawable", AppContext.getContext().packageName)
                }
                in 11..20 -> {
                    skinInfo = SkinInfo()
                    skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier("charm_pendant_11_20", "drawable", AppContext.getContext().packageName)
                }
                in 21..30 -> {
                    skinInfo = SkinInfo()
                    skinInfo.drawableRes = AppContext.getContext().resources.getIdentifier("charm_pendant_21_30", "drawable", AppContext.getContext().packageName)
                }
            }
        }
        // Ranks of zero, negative ranks and ranks above 30 match no branch, so null is returned.
        return skinInfo
    }

}
