/*
 * Creates a new SafeLiveData of Int on every call, starting at 200.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.util.SafeLiveData

/**
 * IntLiveData工厂类
 */
internal object IntLiveDataFactory : Function0<SafeLiveData<Int>> {
    override fun invoke(): SafeLiveData<Int> = SafeLiveData(200)
}
