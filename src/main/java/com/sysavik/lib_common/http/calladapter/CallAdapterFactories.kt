package com.sysavik.lib_common.http.calladapter

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Call adapters of the Rx services: endpoints return RxJava 2 Observables. */
object CallAdapterFactories {
    @JvmStatic
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}

/** Same factories, under the name some service holders use. */
object CallAdapterFactoryProvider {
    val CallAdapterFactories = com.sysavik.lib_common.http.calladapter.CallAdapterFactories

    @JvmStatic
    fun create(): CallAdapter.Factory = CallAdapterFactories.create()
}
