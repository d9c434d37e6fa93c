/*
 * Maps each pendant name to an integer id, kept in a list of name/id pairs searched by linear
 * scan. The counter only grows, so a removed name asked for again gets a new id.
 */
package com.sysavik.lib_showme.view.widget

import log.Logger

class PendantHelper {


    companion object

    private val pendants: MutableList<PendantNamePair> = ArrayList()
    private var lastPendantId = 0


    //获取挂件的id
    fun getPendantId(pendantName: String): Int {
        for (item in pendants) {
            if (item.pendantName == pendantName) {
                return item.pendantId
            }
        }
        // Ids start at 1, since the first call yields 0 + 1.
        val id = lastPendantId + 1

        pendants.add(PendantNamePair(pendantName, id))
        lastPendantId = id
        Logger.d("PendantHelper", "创建${pendantName}对应id:$id")
        return id
    }

    //移除挂件的id
    fun removePendant(pendantName: String) {
        for (item in pendants) {
            if (item.pendantName == pendantName) {
                Logger.d("PendantHelper", "移除${pendantName}对应id:${item.pendantId}")
                pendants.remove(item)
                // Stopping right after the removal keeps the loop from advancing its iterator over
                // the changed list.
                break
            }
        }

    }

    data class PendantNamePair(val pendantName: String, val pendantId: Int)
}
