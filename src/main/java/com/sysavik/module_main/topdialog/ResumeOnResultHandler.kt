/*
 * Callback taking a rich-text node; it ignores the node and resumes the waiting coroutine with
 * Unit.
 */
package com.sysavik.module_main.topdialog

import kotlinx.coroutines.CancellableContinuation
import richtext.RichTextCodec

internal class ResumeOnResultHandler(private val contin: CancellableContinuation<Unit>) :
    Function1<RichTextCodec.RichTextNode, Unit> {
    override fun invoke(node: RichTextCodec.RichTextNode) {
        contin.resumeWith(Result.success(Unit))
    }
}
