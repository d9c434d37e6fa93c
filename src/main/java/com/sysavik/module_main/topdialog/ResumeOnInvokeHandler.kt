/*
 * Zero-argument callback that resumes the waiting coroutine with Unit.
 */
package com.sysavik.module_main.topdialog

import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnInvokeHandler(private val contin: CancellableContinuation<Unit>) :
    Function0<Unit> {
    override fun invoke() {
        contin.resumeWith(Result.success(Unit))
    }
}
