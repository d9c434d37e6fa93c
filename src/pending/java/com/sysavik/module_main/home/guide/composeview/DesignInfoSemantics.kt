/*
 * Semantics block that stores the given ConstraintLayout Measurer as the node's designInfoProvider
 * property each time it is applied.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
