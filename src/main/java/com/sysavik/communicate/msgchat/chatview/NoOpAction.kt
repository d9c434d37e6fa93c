package com.sysavik.communicate.msgchat.chatview

/**
 * A no-op action, for places that expect a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
