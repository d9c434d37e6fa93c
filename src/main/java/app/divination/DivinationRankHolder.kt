/*
 * Routes a divination user rank result to one of three observable holders picked by an integer
 * type, so each category's observers see only their own updates.
 */
package app.divination

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.MagicDivinationUserRankInfo

/**
 * 魔法占卜用户排行信息，按类型分发。
 */
object DivinationRankHolder {

    val oneConsumeRankData = SafeLiveData<MagicDivinationUserRankInfo?>()
    val tenConsumeRankData = SafeLiveData<MagicDivinationUserRankInfo?>()
    val divinationRankData = SafeLiveData<MagicDivinationUserRankInfo?>()

    /** type: 1=oneConsume 2=tenConsume 3=divination */
    fun postRank(type: Int, userInfo: MagicDivinationUserRankInfo?) {
        // Types outside 1 to 3 are silently dropped.
        when (type) {
            1 -> oneConsumeRankData.postValue(userInfo)
            2 -> tenConsumeRankData.postValue(userInfo)
            3 -> divinationRankData.postValue(userInfo)
        }
    }
}
