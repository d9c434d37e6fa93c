/*
 * Click handler that clears the dialog's image state in a new main-dispatcher coroutine of the
 * given scope.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClearInputLaunchAction(
    private val scope: CoroutineScope, private val dialog: LantaRenAutoSayHiEditDialog
) : () -> Unit {
    override operator fun invoke() {
        scope.launch(Dispatchers.Main) {
            // The cleared value is an empty string, not null.
            dialog.imageState.value = ""
        }
    }
}
