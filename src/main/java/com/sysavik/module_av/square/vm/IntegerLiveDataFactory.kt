/*
 * Supplies a new Int SafeLiveData from the no-argument constructor on each call.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData

internal object IntegerLiveDataFactory : () -> SafeLiveData<Int> {
    override fun invoke(): SafeLiveData<Int> {
        return SafeLiveData()
    }
}
