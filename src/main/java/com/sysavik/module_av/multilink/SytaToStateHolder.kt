/*
 * Process-wide state for the current link session: its id, its type and an observable map of
 * SytaToInfo entries. The linkerUid values in that map answer which users are linked. Callers read
 * the id or the map to tell whether a session or link exists. reset runs on the main thread and
 * clears the id and the map.
 */
package com.sysavik.module_av.multilink

import androidx.annotation.MainThread
import app.sytato.SytaToInfo
import app.log.ensureMainThread
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.util.ObservableMap
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlin.jvm.Volatile

object SytaToStateHolder {

    /**
     * 当前连麦会话的标识。
     */
    @Volatile
    var sessionId: String? = null

    /**
     * 当前连麦类型。
     *
     * @see [SytaToType]
     */
    @Volatile
    var sytaToType: SytaToType? = null

    /**
     * 互动状态映射。
     */
    val linkInfoMap: ObservableMap<String, SytaToInfo> = ObservableMap()

    /**
     * 判断当前用户是否互动中。
     */
    fun isCurrentUserLinked(): Boolean {
        // The user id is userId2 from the profile cache, compared with each entry's linkerUid.
        return containsUser(UserProfileCache.instance.userId2)
    }

    /**
     * 是否有非空的 sessionId。
     */
    fun hasSessionId(): Boolean {
        // A null or an empty id both count as no session.
        return sessionId?.isNotEmpty() == true
    }

    /**
     * 是否正在互动中。
     */
    fun hasLinkInfo(): Boolean {
        return linkInfoMap.isNotEmpty()
    }

    /**
     * 是否包含指定用户。
     */
    @MainThread
    fun containsUser(userId: String?): Boolean {
        // Linear scan over the values; the keys are ignored. A null userId matches only entries
        // whose linkerUid is null.
        for ((_, info) in linkInfoMap) {
            if (info.linkerUid != userId) continue
            return true
        }
        return false
    }

    @MainThread
    fun reset() {
        ensureMainThread("must call in mainthread")
        // sytaToType is not cleared here and keeps its last value after a reset.
        sessionId = null
        // After this, hasSessionId, hasLinkInfo and containsUser all return false.
        linkInfoMap.clear()
    }
}
