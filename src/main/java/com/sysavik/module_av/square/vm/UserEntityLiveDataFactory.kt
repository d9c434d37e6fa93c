/*
 * Creates a new SafeLiveData for a SimpleUserEntity on every call, using its no-argument
 * constructor.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.util.SafeLiveData

/**
 * 用户实体LiveData工厂类
 */
internal object UserEntityLiveDataFactory : Function0<SafeLiveData<SimpleUserEntity>> {
    override fun invoke(): SafeLiveData<SimpleUserEntity> = SafeLiveData()
}
