/*
 * Handles coroutine failures during topic creation: it turns off the topic's loading state, logs
 * the exception and shows the network error toast. It is a context element registered under the
 * given key, so it acts only for coroutines whose context includes it.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.SquareItem
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ui.toast.ToastUtils2

class CreateTopicExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val topic: VMCreateTopic,
    private val item: SquareItem
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        topic.loadingState.postValue(false)
        topic.logger.error("createTopic: error $exception")
        // For items of type 2, the video editor is also closed before the toast.
        if (item.type == 2) VideoEditManager.getInstance().closeEditor()
        ToastUtils2.showResource(R.string.network_error_tip)
    }
}
