/*
 * Semantics block that sets the ConstraintLayout measurer as the node's designInfoProvider,
 * exposing layout design info through semantics.
 */
package com.sysavik.module_main.home.openliveenter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) :
  (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = measurer
  }
}
