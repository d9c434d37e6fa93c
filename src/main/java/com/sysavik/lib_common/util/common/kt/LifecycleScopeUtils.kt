/*
 * Suspends the caller and runs the block while the owner's lifecycle is at least RESUMED.
 */
package com.sysavik.lib_common.util.common.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed

suspend fun launchWhenResumed(owner:LifecycleOwner,invoker: () -> Unit) {
    owner.lifecycle.whenResumed {
        invoker()
    }
}
