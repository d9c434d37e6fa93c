package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData

/**
 * Each call builds a new SafeLiveData that starts at false.
 */
internal object BooleanLiveDataFactory : Function0<SafeLiveData<Boolean>> {
    override fun invoke(): SafeLiveData<Boolean> {
         return SafeLiveData(false)
    }

}
