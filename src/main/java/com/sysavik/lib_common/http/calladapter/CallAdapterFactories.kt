/*
 * Makes Retrofit call-adapter factories by wrapping RxJava 2's factory, which adds the envelope
 * transformer only to Observables of BaseResponse2 subtypes; the provider below gives a coroutine
 * factory instead.
 */
package com.sysavik.lib_common.http.calladapter

import app.rx.RxTransformers
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.sysavik.lib_common.http.BaseResponse2
import io.reactivex.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Call adapters of the Rx services: endpoints return RxJava 2 Observables; an Observable of an envelope
 * (BaseResponse2) reads its code through RxTransformers.responseTransformer, so a refusal reaches onError.
 */
object CallAdapterFactories {
    @JvmStatic
    fun create(): CallAdapter.Factory = object : CallAdapter.Factory() {
        private val rx = RxJava2CallAdapterFactory.create()

        @Suppress("UNCHECKED_CAST")
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // If RxJava's factory declines the return type, returning null lets Retrofit try the
            // next registered factory.
            val adapter = rx.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            // The ParameterizedType check must come before getParameterUpperBound; Observable<X>
            // with X extending BaseResponse2 is wrapped, while Observable<String> keeps the plain
            // adapter.
            if (getRawType(returnType) != Observable::class.java || returnType !is ParameterizedType
                || !BaseResponse2::class.java.isAssignableFrom(getRawType(getParameterUpperBound(0, returnType)))) return adapter
            return object : CallAdapter<Any, Any> {
                /**
                 * The body type is unchanged, so the converter parses exactly what RxJava's
                 * adapter asked for.
                 */
                override fun responseType(): Type = adapter.responseType()
                override fun adapt(call: Call<Any>): Any =
                    (adapter.adapt(call) as Observable<BaseResponse2>).compose(RxTransformers.responseTransformer())
            }
        }
    }
}

/** Call adapters of the coroutine service holders: endpoints return Deferred<Response<..>>. */
object CallAdapterFactoryProvider {
    object CallAdapterFactories {
        @JvmStatic
        fun create(): CallAdapter.Factory = CoroutineCallAdapterFactory()
    }

    /**
     * Inside this object the name resolves to the nested CallAdapterFactories, so this returns the
     * coroutine factory, not the Rx one.
     */
    @JvmStatic
    fun create(): CallAdapter.Factory = CallAdapterFactories.create()
}
