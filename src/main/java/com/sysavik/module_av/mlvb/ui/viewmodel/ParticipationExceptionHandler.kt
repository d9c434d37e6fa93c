/*
 * Turns any exception thrown inside a coroutine that carries this handler into a generic message
 * on the participation view model's message LiveData.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key must be CoroutineExceptionHandler's Key so that coroutines find this element as their
 * exception handler.
 */
class ParticipationExceptionHandler(key: CoroutineExceptionHandler.Key, private val participation: VMPlunderPKParticipation) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        participation.messageLiveData.postValue("Something goes wrong")
    }
}
