/*
 * Bottom constraint block for Compose ConstraintLayout: pins the element's bottom 32dp above its
 * parent's bottom.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomMarginConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom, margin = 32.dp)
        }
    }
}
