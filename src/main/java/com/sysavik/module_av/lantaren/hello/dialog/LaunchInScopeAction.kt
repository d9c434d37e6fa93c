/*
 * Non-suspending click handler that starts the dialog's save routine in a new main-dispatcher
 * coroutine and returns before it finishes.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchInScopeAction(
    private val scope: CoroutineScope, private val dialog: LantaRenAutoSayHiEditDialog
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(Dispatchers.Main) {
            dialog.onClickSave()
        }
    }
}
