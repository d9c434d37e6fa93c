/*
 * Fixes an element as a 40 by 40 dp square 121 dp from the parent's start, centred vertically
 * because both its top and bottom are linked to the parent.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object HeadConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 121.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.value(40.dp)
        scope.height = Dimension.value(40.dp)
    }
}
