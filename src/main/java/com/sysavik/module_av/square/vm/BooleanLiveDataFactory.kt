/*
 * Supplies a new Boolean SafeLiveData that starts at false on each call.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData

internal object BooleanLiveDataFactory : () -> SafeLiveData<Boolean> {
    override fun invoke(): SafeLiveData<Boolean> {
        return SafeLiveData(false)
    }
}
