/*
 * Turns any exception thrown inside a coroutine that carries this handler into a generic message
 * on the result view model's message LiveData.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Pass CoroutineExceptionHandler's Key as the key so that coroutines look up this element as their
 * handler.
 */
class ResultExceptionHandler(key: CoroutineExceptionHandler.Key, private val result: VMPlunderPKResult) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        result.messageLiveData.postValue("Something goes wrong")
    }
}
