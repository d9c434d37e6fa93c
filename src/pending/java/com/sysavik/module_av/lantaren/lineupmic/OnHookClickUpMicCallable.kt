package com.sysavik.module_av.lantaren.lineupmic

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AudienceLantaRenLinUpMicPlugin.onHookClickUpMic
internal class OnHookClickUpMicCallable(
    receiver: Any?,
) : (Int) -> Boolean, FunctionReferenceImpl(1, receiver, AudienceLantaRenLinUpMicPlugin::class.java, "onHookClickUpMic", "onHookClickUpMic(I)Z", 0) {
    /**
     * The receiver is cast on every call; a null or non-plugin receiver throws here, not at
     * construction.
     */
    override operator fun invoke(p1: Int): Boolean = (receiver as AudienceLantaRenLinUpMicPlugin).onHookClickUpMic(p1)
}
