package com.sysavik.lib_common.http.calladapter

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Call adapters of the Rx services: endpoints return RxJava 2 Observables. */
object CallAdapterFactories {
    @JvmStatic
    fun create(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
}

/** Call adapters of the coroutine service holders: endpoints return Deferred<Response<..>>. */
object CallAdapterFactoryProvider {
    object CallAdapterFactories {
        @JvmStatic
        fun create(): CallAdapter.Factory = CoroutineCallAdapterFactory()
    }

    @JvmStatic
    fun create(): CallAdapter.Factory = CallAdapterFactories.create()
}
