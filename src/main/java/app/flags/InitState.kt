/*
 * Keeps one private process-wide flag in a singleton; markInitialized sets it to true, and no
 * member clears it.
 */
package app.flags

import androidx.annotation.RestrictTo

/**
 * 初始化状态管理
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object InitState {

    private val tag = InitState::class.java.canonicalName
    
    private var initialized = false

    /**
     * 标记初始化完成
     */
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
