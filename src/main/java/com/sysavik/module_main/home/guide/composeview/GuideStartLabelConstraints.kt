/*
 * Places a label 25 dp from the parent's start and 6 dp above its bottom.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 *說明:  left: 25px;
bottom: 6px;
 */
internal object GuideStartLabelConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // No width or height is set, so the label keeps its own measured size.
        scope.start.linkTo(scope.parent.start, margin = 25.dp)

        scope.bottom.linkTo(scope.parent.bottom, margin = 6.dp)
    }
}
