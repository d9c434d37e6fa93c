/*
 * Pins an element as a fixed 32 by 32 dp square, 4 dp in from the parent's start, and centres it
 * vertically by linking both its top and bottom to the parent.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AvatarConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 4.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.value(32.dp)
        scope.height = Dimension.value(32.dp)
    }
}
