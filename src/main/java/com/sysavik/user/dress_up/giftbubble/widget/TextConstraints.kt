/*
 * Lays an element out between head and giftIcon horizontally and between the parent's top and
 * come's top vertically.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TextConstraints(
    private val head: ConstrainedLayoutReference,
    private val giftIcon: ConstrainedLayoutReference,
    private val come: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(head.end, margin = 6.dp)
        scope.end.linkTo(giftIcon.start)
        scope.top.linkTo(scope.parent.top)
        // No height is set, so it stays wrap content and the element centres in the band from the
        // parent's top to come's top.
        scope.bottom.linkTo(come.top)
        // Width spans from 6 dp past head's end to giftIcon's start.
        scope.width = Dimension.fillToConstraints
    }
}
