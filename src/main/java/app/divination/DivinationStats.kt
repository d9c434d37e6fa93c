/*
 * Packs three counts into a map under fixed keys and posts it to one of three observable holders
 * chosen by type.
 */
package app.divination

import com.sysavik.lib_common.util.SafeLiveData

/**
 * 魔法占卜次数统计。
 */
object DivinationStats {

    val oneConsumeLiveData = SafeLiveData<Map<String, Int>>()
    val tenConsumeLiveData = SafeLiveData<Map<String, Int>>()
    val divinationLiveData = SafeLiveData<Map<String, Int>>()

    /** type: 1=oneConsume 2=tenConsume 3=divination */
    fun postCounts(type: Int, oneConsume: Int, tenConsume: Int, divinationNum: Int) {
        // Every post carries all three counts whatever the type, and types outside 1 to 3 post
        // nothing.
        val map = HashMap<String, Int>()
        map["oneConsume"] = oneConsume
        map["tenConsume"] = tenConsume
        map["divinationNum"] = divinationNum
        when (type) {
            1 -> oneConsumeLiveData.postValue(map)
            2 -> tenConsumeLiveData.postValue(map)
            3 -> divinationLiveData.postValue(map)
        }
    }
}
