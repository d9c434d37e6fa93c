/*
 * Constraint block that pins an element to the parent's bottom edge, with a 40 dp start inset and
 * a 6 dp end inset.
 */
package com.sysavik.module_av.square.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 40.dp)
        scope.end.linkTo(scope.parent.end, 6.dp)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
