/*
 * Creates a new SafeLiveData of Long on every call, starting at zero.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData

/**
 * Long类型LiveData工厂类
 */
internal object ZeroLongLiveDataFactory : Function0<SafeLiveData<Long>> {
    override fun invoke(): SafeLiveData<Long> = SafeLiveData(0)
}
