/*
 * Holds one square post's detail with the viewer's like state, counters, payment status and
 * author, and is Java-serializable. The praise snapshot is not serialized, so after
 * deserialization it is rebuilt from the like fields on read.
 */
package com.sysavik.lib_common.square.network.bean

import androidx.annotation.Keep
import com.sysavik.lib_common.bean.MomentPlaySignatureDTO
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.bean.SquareItem
import java.io.Serializable

@Keep
data class SquareItemDetail(
    val block: Boolean? = false,  // 是否屏蔽
    var commentNum: Long? = 0,
    var giftNum: Long? = 0,
    var like: Boolean? = false, // 是否喜欢
    var likeNum: Long? = 0,
    val locationName: String? = "",
    val mine: Boolean? = false,
    var moment: SquareItem? = null,
    var playSignature: MomentPlaySignatureDTO? = null,
    var payStatus: Int? = null,
    var playType: Int? = null,
    var userInfo: SimpleUserEntity? = null,
    var showAll: Boolean = false,
    var showRewardGuide: Boolean = true,
    var highlightContent: String? = null,
) : Serializable {

    // Falls back to a fresh snapshot built from the current fields when nothing has been set
    @Transient
    var praiseInfo: PostPraiseInfo? = null
        get() {
            // The fallback is not stored back into the field, so each read builds a new object
            // with a new fetchedAt. A null moment gives id "", and a null likeNum gives 0.
            return field ?: PostPraiseInfo(
                id = moment?.id ?: "",
                contentUserId = userInfo?.userId,
                like = like ?: false,
                likeNum = likeNum ?: 0L,
                fetchedAt = System.currentTimeMillis()
            )
        }

    /**
     * Both an unset status and 0 count as free. Any other value, for example 1, returns false.
     */
    fun isPlayFree(): Boolean = payStatus == null || payStatus == 0

}
