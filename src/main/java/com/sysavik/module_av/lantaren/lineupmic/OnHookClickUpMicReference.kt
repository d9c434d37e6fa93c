package com.sysavik.module_av.lantaren.lineupmic

// Bound reference to AudienceLantaRenLinUpMicPlugin.onHookClickUpMic
internal class OnHookClickUpMicReference(
    val receiver: Any?,
) : (Int) -> Boolean {
    /**
     * The receiver is typed Any? but is cast here, so anything other than an
     * AudienceLantaRenLinUpMicPlugin throws ClassCastException on call.
     */
    override operator fun invoke(index: Int): Boolean = (receiver as AudienceLantaRenLinUpMicPlugin).tryRequestLineUpMic(index)

    // As bound references are: equal to either reference class bound to the same plugin, so remove() finds the one added.
    override fun equals(other: Any?): Boolean =
        (other is OnHookClickUpMicCallable && other.receiver == receiver) || (other is OnHookClickUpMicReference && other.receiver == receiver)

    override fun hashCode(): Int = receiver.hashCode()
}
