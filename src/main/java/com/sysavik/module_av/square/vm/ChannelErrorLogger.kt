/*
 * Logs each channel error it receives through the topic's logger.
 */
package com.sysavik.module_av.square.vm

internal class ChannelErrorLogger(private val topic: VMCreateTopic) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        topic.logger.error("channel error: $it")
    }
}
