package com.sysavik.module_av.lantaren.lineupmic

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AudienceLantaRenLinUpMicPlugin.onHookClickUpMic
internal class OnHookClickUpMicReference(
    receiver: Any?,
) : (Int) -> Boolean, FunctionReferenceImpl(1, receiver, AudienceLantaRenLinUpMicPlugin::class.java, "onHookClickUpMic", "onHookClickUpMic(I)Z", 0) {
    /**
     * The receiver is typed Any? but is cast here, so anything other than an
     * AudienceLantaRenLinUpMicPlugin throws ClassCastException on call.
     */
    override operator fun invoke(p1: Int): Boolean = (receiver as AudienceLantaRenLinUpMicPlugin).onHookClickUpMic(p1)
}
